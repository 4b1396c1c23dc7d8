/*
 * Backs an expandable list in which each header entry is a group with exactly one child. The group
 * row shows the entry's description, a status image and expand or collapse arrows; the child row
 * shows value, item text and two dates, all read from the same header entry through getGroup.
 * Dates arrive as text with a number between parentheses, which is parsed as milliseconds and
 * formatted as day/month/year. Both lists are copied in the constructor, and later changes to the
 * caller's lists are not seen.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.AppNativa.Financiero.Model_ArrayFinanciero_WS;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class Adapter_Listado_Vista_Financiero extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<Model_ArrayFinanciero_WS> _listDataHeader;
    private ArrayList<Model_ArrayFinanciero_WS> _listDataChildItem;
    private LayoutInflater vi;
    /**
     * These strings, tokenizers and date objects are scratch state overwritten by each child row
     * or conversion, not per-row data.
     */
    private String valFecha1ConvertLanzamiento, valFecha1ConvertVencimiento;
    private String valFechaConvertLanzamiento, valFechaConvertVencimiento;
    private StringTokenizer st, st2;
    private long valMiliLanzamiento;
    private SimpleDateFormat sdf;
    private Date dateLanzamiento;
    private String fechaConvertidaLanzamiento, fechaConvertidaVencimiento;

    static class ViewHolder {

        public ImageView img_selector_estado;

        public TextView txt_titulo;
        public TextView txt_valor;
        public TextView txt_lanzamiento;
        public TextView txt_vencimiento;
        public TextView txt_val_valor;
        public TextView txt_val_descripcion;
        public TextView txt_fecha_izq_superior;
        public TextView txt_fecha_der_superior;

        public ImageView iconExpand;
        public ImageView iconCollapse;

    }

    /**
     * Only the header list's size sets the number of groups; the child list is read solely by
     * getChild.
     */
    public Adapter_Listado_Vista_Financiero(Context context,
                                            List<Model_ArrayFinanciero_WS> listDataHeader,
                                            List<Model_ArrayFinanciero_WS> listDataChildItem) {

        this.context = context;
        this._listDataHeader = new ArrayList<>();
        this._listDataChildItem = new ArrayList<>();
        this._listDataHeader.addAll(listDataHeader);
        this._listDataChildItem.addAll(listDataChildItem);
        this.vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child-list entry at the group's index and ignores childPosition, matching
        // the one child per group.
        return _listDataChildItem.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, so every group can expand.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return _listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return _listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and hasStableIds is false, so the list cannot track rows across data
        // changes by id.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows take no selection or click events.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh group row is inflated on each call and convertView is not reused.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.row_item_list_financiero, null);

        try {
            ViewHolder holder = new ViewHolder();
            final Model_ArrayFinanciero_WS row = _listDataHeader.get(groupPosition);

            holder.txt_titulo = (TextView) view.findViewById(R.id.txt_titulo);
            Funciones.setFont(context, holder.txt_titulo);

            holder.img_selector_estado = (ImageView) view.findViewById(R.id.img_selector_estado);
            // The status image is made visible only when id_tipo_recebimento differs from the text
            // "null"; otherwise it keeps the layout's default visibility.
            if (!row.getId_tipo_recebimento().equals("null")) {
                holder.img_selector_estado.setVisibility(View.VISIBLE);
            }

            if (holder.txt_titulo != null) {
                holder.txt_titulo.setText(row.getDs_recebimiento().toUpperCase());
            }

            holder.iconExpand = (ImageView) view.findViewById(R.id.img_flecha_list);
            holder.iconCollapse = (ImageView) view.findViewById(R.id.img_flecha_list_collapse);

            // Exactly one arrow is shown: collapse while expanded, expand while collapsed.
            if (isExpanded) {
                holder.iconExpand.setVisibility(View.GONE);
                holder.iconCollapse.setVisibility(View.VISIBLE);
            } else {
                holder.iconExpand.setVisibility(View.VISIBLE);
                holder.iconCollapse.setVisibility(View.GONE);
            }

            if (getChildrenCount(groupPosition) == 0) {
                holder.iconExpand.setVisibility(View.GONE);
                holder.iconCollapse.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isExpandad, View convertView, ViewGroup parent) {

        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.row_item_list_financiero_childitems, null);
        try {

            ViewHolder holder = new ViewHolder();
            // The child's data comes from the header entry at the same group position, not from
            // the child list.
            final Model_ArrayFinanciero_WS row = (Model_ArrayFinanciero_WS) getGroup(groupPosition);

            holder.txt_valor = (TextView) view.findViewById(R.id.txt_valor);
            Funciones.setFont(context, holder.txt_valor);

            holder.txt_val_valor = (TextView) view.findViewById(R.id.txt_val_valor);
            Funciones.setFont(context, holder.txt_val_valor);

            holder.txt_val_descripcion = (TextView) view.findViewById(R.id.txt_val_descripcion);
            Funciones.setFont(context, holder.txt_val_descripcion);

            holder.txt_fecha_izq_superior = (TextView) view.findViewById(R.id.txt_fecha_izq_superior);
            Funciones.setFont(context, holder.txt_fecha_izq_superior);

            holder.txt_lanzamiento = (TextView) view.findViewById(R.id.txt_lanzamiento);
            Funciones.setFont(context, holder.txt_lanzamiento);

            holder.txt_fecha_der_superior = (TextView) view.findViewById(R.id.txt_fecha_der_superior);
            Funciones.setFont(context, holder.txt_fecha_der_superior);

            holder.txt_vencimiento = (TextView) view.findViewById(R.id.txt_vencimiento);
            Funciones.setFont(context, holder.txt_vencimiento);

            // Value and description are set before the date parsing, so a bad date does not blank
            // them.
            if (holder.txt_val_valor != null) {
                holder.txt_val_valor.setText(row.getValor());
            }

            if (holder.txt_val_descripcion != null) {
                holder.txt_val_descripcion.setText(row.getVendas_itens());
            }

            // This inner try makes a date failure leave only the two date fields empty while the
            // rest of the row stays filled.
            try {
                // The milliseconds value is the text between the parentheses
                st2 = new StringTokenizer(row.getDt_lancamento(), "()");
                // For "X(1000)Y" the tokens are "X", "1000" and "Y", so the second token is 1000;
                // input such as "(1000)" yields a single token, the second nextToken throws, and
                // both dates stay empty.
                valFechaConvertLanzamiento = st2.nextToken();
                valFecha1ConvertLanzamiento = st2.nextToken();

                st = new StringTokenizer(row.getDt_vencimento(), "()");
                valFechaConvertVencimiento = st.nextToken();
                valFecha1ConvertVencimiento = st.nextToken();

                if (holder.txt_fecha_izq_superior != null) {
                    holder.txt_fecha_izq_superior.setText(convertMiliToString(valFecha1ConvertLanzamiento));
                }

                if (holder.txt_fecha_der_superior != null) {
                    holder.txt_fecha_der_superior.setText(convertMiliToString(valFecha1ConvertVencimiento));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

    /**
     * Parses the text as a long millisecond count and formats it as dd/MM/yyyy in the default
     * locale and time zone; non-numeric text or null is caught and gives an empty string.
     */
    private String convertMiliToString(String valFecha){
        String resultado = "";
        try {
            valMiliLanzamiento = Long.valueOf(valFecha);
            sdf = new SimpleDateFormat("dd/MM/yyyy");
            dateLanzamiento = new Date(valMiliLanzamiento);
            resultado = sdf.format(dateLanzamiento);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultado;
    }
}
