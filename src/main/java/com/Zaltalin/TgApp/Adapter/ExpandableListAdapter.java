/*
 * Supplies an expandable list whose groups come from a list of Grupo, with one child per group
 * taken from a ChildItem list at the same index. getGroupView shows a group's title, calorie text
 * and status image, plus expand or collapse icons. getChildView fills a detail row with a
 * question, a description and four colored status blocks, each holding an image, a legend and a
 * value. Group 0 reports no children, so it never expands and its paired ChildItem is never read.
 * Both view methods reuse convertView when one is given.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Model.ChildItem;
import com.Zaltalin.TgApp.Model.Grupo;
import com.Zaltalin.TgApp.R;

import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    protected TextView customFont;

    private Context _context;
    private List<Grupo> _listDataHeader; // header titles
    /**
     * Indexed by group position, not child position: entry n is the only child of group n, so it
     * needs an entry for every group beyond 0 that can be expanded.
     */
    private List<ChildItem> _listDataChildItem;
    /**
     * Each holds the last typeface loaded from assets and is overwritten on every view request.
     */
    private Typeface helveticaNeue;
    private Typeface tradeGothicFont;
    private LayoutInflater vi;

    public ExpandableListAdapter(Context context, List<Grupo> listDataHeader, List<ChildItem> listDataChildItem) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChildItem = listDataChildItem;


        this.vi = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);


    }


    /**
     * childPosition is not used. With groups [A, B, C] and children [x, y, z], group B's child is
     * y and C's is z, while x is never requested because group 0 has no children.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChildItem.get(groupPosition);

    }

    /**
     * Ids are plain positions, consistent with hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        helveticaNeue = Typeface.createFromAsset(_context.getAssets(), "fonts/HelveticaNeue.ttf");

        final ChildItem childItem = (ChildItem) getChild(groupPosition, childPosition);

        // Inflates only when no recycled row is given; every field below is then overwritten, so
        // values from a previously shown child never remain.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);
        txtListChild.setText(childItem.getPregunta());

        Funciones.setFont(this._context, txtListChild);

        TextView txtListChildDescripcion = (TextView) convertView.findViewById(R.id.txt_descripcion);
        txtListChildDescripcion.setText(childItem.getDescripcion());


        // The four status blocks repeat one pattern with drawables and strings taken straight from
        // the ChildItem; a null drawable leaves the ImageView empty.
        ImageView img_estado_azul = (ImageView) convertView.findViewById(R.id.img_estado_azul);
        Drawable imgAzul = childItem.getImgEstado();
        img_estado_azul.setImageDrawable(imgAzul);

        TextView txt_leyenda_azul = (TextView) convertView.findViewById(R.id.txt_leyenda_azul);
        txt_leyenda_azul.setText(childItem.getEstado());
        Funciones.setFont(this._context, txt_leyenda_azul);

        TextView txt_valor_leyenda_azul = (TextView) convertView.findViewById(R.id.txt_valor_leyenda_azul);
        txt_valor_leyenda_azul.setText(childItem.getValEstado());
        Funciones.setFont(this._context, txt_valor_leyenda_azul);


        ImageView img_estado_verde = (ImageView) convertView.findViewById(R.id.img_estado_verde);
        Drawable imgVerde = childItem.getImgEstadoVerde();
        img_estado_verde.setImageDrawable(imgVerde);

        TextView txt_leyenda_verde = (TextView) convertView.findViewById(R.id.txt_leyenda_verde);
        txt_leyenda_verde.setText(childItem.getEstadoVerde());
        Funciones.setFont(this._context, txt_leyenda_verde);

        TextView txt_valor_leyenda_verde = (TextView) convertView.findViewById(R.id.txt_valor_leyenda_verde);
        txt_valor_leyenda_verde.setText(childItem.getValEstadoVerde());
        Funciones.setFont(this._context, txt_valor_leyenda_verde);


        ImageView img_estado_naranja = (ImageView) convertView.findViewById(R.id.img_estado_naranja);
        Drawable imgNaranja = childItem.getImgEstadoNaranja();
        img_estado_naranja.setImageDrawable(imgNaranja);

        TextView txt_leyenda_naranja = (TextView) convertView.findViewById(R.id.txt_leyenda_naranja);
        txt_leyenda_naranja.setText(childItem.getEstadoNaranja());
        Funciones.setFont(this._context, txt_leyenda_naranja);

        TextView txt_valor_leyenda_naranja = (TextView) convertView.findViewById(R.id.txt_valor_leyenda_naranja);
        txt_valor_leyenda_naranja.setText(childItem.getValEstadoNaranja());
        Funciones.setFont(this._context, txt_valor_leyenda_naranja);


        ImageView img_estado_rojo = (ImageView) convertView.findViewById(R.id.img_estado_rojo);
        Drawable imgRojo = childItem.getImgEstadoRojo();
        img_estado_rojo.setImageDrawable(imgRojo);

        TextView txt_leyenda_rojo = (TextView) convertView.findViewById(R.id.txt_leyenda_rojo);
        txt_leyenda_rojo.setText(childItem.getEstadoRojo());
        Funciones.setFont(this._context, txt_leyenda_rojo);

        TextView txt_valor_leyenda_rojo = (TextView) convertView.findViewById(R.id.txt_valor_leyenda_rojo);
        txt_valor_leyenda_rojo.setText(childItem.getValEstadoRojo());
        Funciones.setFont(this._context, txt_valor_leyenda_rojo);


        return convertView;


    }

    /**
     * Group 0 has no children and every other group exactly one, whatever the lists contain.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        Grupo itemHeader = (Grupo) getGroup(groupPosition);
        View view = null;

        // A recycled view skips inflation entirely; only a null convertView inflates list_group.
        LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            view = inflater.inflate(R.layout.list_group, null);
        } else {
            view = convertView;
        }

        // Loaded from assets on every call and applied in bold to both the title and the calorie
        // text.
        tradeGothicFont = Typeface.createFromAsset(_context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

        TextView textTitle = (TextView) view.findViewById(R.id.title);
        textTitle.setTypeface(tradeGothicFont, Typeface.BOLD);
        textTitle.setText(itemHeader.getTitle());


        TextView textCalorias = (TextView) view.findViewById(R.id.txtcalorias);
        textCalorias.setTypeface(tradeGothicFont, Typeface.BOLD);
        textCalorias.setText(itemHeader.getCalorias());

        ImageView imgEstado = (ImageView) view.findViewById(R.id.img_estado);
        Drawable imgT = itemHeader.getImgEstado();
        imgEstado.setImageDrawable(imgT);

        ImageView iconExpand = (ImageView) view.findViewById(R.id.icon_expand);
        ImageView iconCollapse = (ImageView) view.findViewById(R.id.icon_collapse);

        // An expanded group shows the collapse icon and a collapsed group shows the expand icon.
        if (isExpanded) {
            iconExpand.setVisibility(View.GONE);
            iconCollapse.setVisibility(View.VISIBLE);
        } else {
            iconExpand.setVisibility(View.VISIBLE);
            iconCollapse.setVisibility(View.GONE);
        }

        // groups without children show neither icon
        if (this.getChildrenCount(groupPosition) == 0) {
            iconExpand.setVisibility(View.GONE);
            iconCollapse.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Tells the list not to rely on ids staying attached to the same data, which fits ids that are
     * only positions.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Returning true lets taps on child rows reach the list's child click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
