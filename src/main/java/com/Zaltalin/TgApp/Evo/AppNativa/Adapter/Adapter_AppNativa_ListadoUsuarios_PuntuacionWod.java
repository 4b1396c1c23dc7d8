/*
 * Builds an expandable ranking list in which each group row is one participant and its single
 * child row shows that participant's workout details. getGroupView shows the rank from the group
 * position plus one, the name in upper case, the repetitions and an avatar loaded through the
 * app's shared Volley ImageLoader, with a placeholder when no bitmap arrives. getChildView reads
 * the same header item to show rounds and the workout text. Both views are inflated fresh on every
 * call, and the holders are plain field bags that are never stored as view tags.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.AppNativa.PuntuacionWod.Model_ArrayPlacar_PuntuacionWod;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class Adapter_AppNativa_ListadoUsuarios_PuntuacionWod extends BaseExpandableListAdapter {


    /**
     * Header and child lists are copied from the constructor's lists and matched by index, so
     * child item N belongs to header N.
     */
    private ArrayList<Model_ArrayPlacar_PuntuacionWod> _listHeaderItem;
    private ArrayList<Model_ArrayPlacar_PuntuacionWod> _listChildItem;
    private Context context;

    private LayoutInflater vi;

    public Adapter_AppNativa_ListadoUsuarios_PuntuacionWod(Context context, ArrayList<Model_ArrayPlacar_PuntuacionWod> listHeaderItem,
                                                           ArrayList<Model_ArrayPlacar_PuntuacionWod> _listChildItem) {
        this.context = context;

        this._listHeaderItem = new ArrayList<Model_ArrayPlacar_PuntuacionWod>();
        this._listChildItem = new ArrayList<Model_ArrayPlacar_PuntuacionWod>();

        this._listHeaderItem.addAll(listHeaderItem);
        this._listChildItem.addAll(_listChildItem);

        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        // The group count comes only from the header list; the child list is never used to size
        // the list.
        return this._listHeaderItem.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each header has exactly one detail child
        int intCont = 0;

        intCont = 1;

        return intCont;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listHeaderItem.get(groupPosition);//HEADER
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexed by group position, so this needs the child list to be at least as long as the
        // header list; getChildView does not call it.
        return this._listChildItem.get(groupPosition);//CHILD
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group this is always 0 for every group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows only show details and cannot be selected.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        vi = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The recycled convertView is discarded and a new row is inflated every time, so no
        // earlier state carries over.
        convertView = vi.inflate(R.layout.row_item_header_list_usuarios_puntuacion_wod, null);

        try{
            ViewHolder holder = new ViewHolder();//CLASE ViewHolder - OBTIENE LOS IDs
            Model_ArrayPlacar_PuntuacionWod row = this._listHeaderItem.get(groupPosition);//SE OBTIENE LA POSICIÓN
            holder.img_usuario = (ImageView) convertView.findViewById(R.id.img_usuario);

            holder.txt_posListado = (TextView) convertView.findViewById(R.id.txt_posListado);
            Funciones.setFont(context, holder.txt_posListado);

            holder.txt_nombre = (TextView) convertView.findViewById(R.id.txt_nombre);
            Funciones.setFont(context, holder.txt_nombre);

            holder.txt_num_identificativo = (TextView) convertView.findViewById(R.id.txt_num_identificativo);
            Funciones.setFont(context, holder.txt_num_identificativo);

            holder.txt_etiqueta_repeticoes = (TextView) convertView.findViewById(R.id.txt_etiqueta_repeticoes);
            Funciones.setFont(context, holder.txt_etiqueta_repeticoes);

            if (holder.txt_posListado != null){
                // Rank is the list order: group 0 shows "1", group 4 shows "5".
                holder.txt_posListado.setText(String.valueOf(groupPosition+1));
            }
            if (holder.txt_nombre != null){
                holder.txt_nombre.setText(row.getCliente().toUpperCase());
            }
            if (holder.txt_num_identificativo != null){
                // The repetitions value fills the view named for an identifier number.
                holder.txt_num_identificativo.setText(row.getRepeticoes());
            }

            //********************************************************//
            //*************IMAGEN************************************//
            try{
                ImageLoader imageLoader = com.Zaltalin.TgApp.V2.Application.ClassApplication.getInstance().getImageLoader();
                // The callback captures this holder's ImageView; since every call inflates a new
                // row, a late image lands in that row's view.
                imageLoader.get(row.getImagem(), new ImageLoader.ImageListener() {

                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        holder.img_usuario.setImageResource(R.drawable.nofotousuario);
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                        // Volley's ImageLoader can call this first with a null bitmap while the
                        // image is still loading, so the placeholder is shown until a bitmap
                        // arrives.
                        if (response.getBitmap() != null){
                            holder.img_usuario.setImageBitmap(response.getBitmap());
                        }else{
                            holder.img_usuario.setImageResource(R.drawable.nofotousuario);
                        }
                    }
                });
            }catch (Exception e){e.printStackTrace();}
            //********************************************************//


            holder.iconExpand = (ImageView)convertView.findViewById(R.id.img_flecha_list);
            holder.iconCollapse = (ImageView)convertView.findViewById(R.id.img_flecha_list_collapse);


            // Only one arrow is shown at a time: the collapse arrow while the group is open, the
            // expand arrow while it is closed.
            if (isExpanded){
                holder.iconExpand.setVisibility(View.GONE);
                holder.iconCollapse.setVisibility(View.VISIBLE);
            }else{

                holder.iconExpand.setVisibility(View.VISIBLE);

                holder.iconCollapse.setVisibility(View.GONE);
            }

            //VERIFICAR SI ALGUN HEADER SIN ITEMS HIJOS, PARA OCULTAR EL ICONO - iconExpand/iconCollapse
            if (getChildrenCount(groupPosition) == 0){
                holder.iconExpand.setVisibility(View.GONE);
                holder.iconCollapse.setVisibility(View.GONE);
            }
        }catch (Exception e){e.printStackTrace();}

        return convertView;
    }



    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        vi = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The child row is also built from scratch on every call instead of reusing convertView.
        convertView = vi.inflate(R.layout.row_childitem_list_usuarios_puntuacion_wod, null);

        try{
            ViewHolder holder_child_list = new ViewHolder();//CLASE ViewHolder - OBTIENE LOS IDs

            // Details come from the header item at this group position, not from the child list.
            Model_ArrayPlacar_PuntuacionWod row = (Model_ArrayPlacar_PuntuacionWod) getGroup(groupPosition);//SE OBTIENE LA POSICIÓN ARRAY PADRE

            holder_child_list.txt_valRondas = (TextView) convertView.findViewById(R.id.txt_valRondas);
            Funciones.setFont(context, holder_child_list.txt_valRondas);

            holder_child_list.txt_rondas = (TextView) convertView.findViewById(R.id.txt_rondas);
            Funciones.setFont(context, holder_child_list.txt_rondas);

            holder_child_list.txt_valTituloDetalle = (TextView) convertView.findViewById(R.id.txt_valTituloDetalle);
            Funciones.setFont(context, holder_child_list.txt_valTituloDetalle);

            if (holder_child_list.txt_valRondas != null){
                // Rounds and workout text are passed to setText as the model returns them, with no
                // conversion.
                holder_child_list.txt_valRondas.setText(row.getRounds());
            }
            if (holder_child_list.txt_valTituloDetalle != null){
                holder_child_list.txt_valTituloDetalle.setText(row.getTreino());
            }

            //********************************************************//
        }catch (Exception e){e.printStackTrace();}

        return convertView;
    }





    /**
     * One class serves both row types; group rows fill the top fields and child rows the three
     * detail fields, with the others left null.
     */
    static class ViewHolder {
        TextView txt_posListado;
        ImageView img_usuario;
        TextView txt_nombre;
        TextView txt_num_identificativo;
        TextView txt_etiqueta_repeticoes;

        //**************************************//
        //**********CONTENEDOR_CHILD***********//
        TextView txt_valRondas;
        TextView txt_rondas;
        TextView txt_valTituloDetalle;

        /**Control de iconoCollapse/iconoExpand**/
        ImageView iconCollapse;
        ImageView iconExpand;
    }
}
