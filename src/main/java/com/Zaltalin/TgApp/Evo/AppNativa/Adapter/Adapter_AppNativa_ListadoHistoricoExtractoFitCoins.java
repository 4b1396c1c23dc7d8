/*
 * Shows a flat list of statement entries, each with a sale-rule title, a date, a multiplier and a
 * total. getView reuses recycled rows through a ViewHolder stored as the view's tag, which
 * createViewHolder builds once per inflated row. The date is the second parenthesis-separated
 * token of the record's data string, formatted by Funciones.convertMiliFecha.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil.Model_ExtractoHistorico_WS;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class Adapter_AppNativa_ListadoHistoricoExtractoFitCoins extends ArrayAdapter<Model_ExtractoHistorico_WS> {

    private Context context;
    private ArrayList<Model_ExtractoHistorico_WS> _items;
    /**
     * Holder and the tokenizer fields below are scratch state that every getView call overwrites,
     * not per-row data.
     */
    private ViewHolder holder = null;
    private LayoutInflater inflater;

    private StringTokenizer st;
    private String valFechaConvert;
    private String valFecha1Convert;

    public Adapter_AppNativa_ListadoHistoricoExtractoFitCoins(Context context, ArrayList<Model_ExtractoHistorico_WS> itemsExtracto){
        super(context, 0, itemsExtracto);
        this.context = context;
        this._items = new ArrayList<Model_ExtractoHistorico_WS>();
        // Row count and row data come from this copy, not from the list handed to super.
        this._items.addAll(itemsExtracto);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates and builds the holder only when there is no recycled view; otherwise the holder
        // cached in the tag is reused.
        if (convertView == null){
            convertView =   inflater.inflate(R.layout.row_item_list_extracto_historico_fitcoins, null);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        if(holder.txt_titulo != null){
            holder.txt_titulo.setText(_items.get(position).getRegra_Venda());
        }

        if (holder.txt_valorFecha != null) {
            try{
                // Splits on both '(' and ')': for a value like x(1500000000000)y the tokens are x,
                // 1500000000000 and y, and the second becomes the date. With fewer than two tokens
                // or null data, the exception is caught and an empty string is passed to the
                // formatter.
                st = new StringTokenizer(_items.get(position).getData(), "()");
                valFechaConvert = st.nextToken();
                valFecha1Convert = st.nextToken();
            }catch (Exception ex){
                ex.printStackTrace();
                valFecha1Convert= "";
            }

            holder.txt_valorFecha.setText(Funciones.convertMiliFecha(valFecha1Convert));
        }

        if(holder.txt_valorMultiplicador != null){
            holder.txt_valorMultiplicador.setText(_items.get(position).getValor_Multiplicador());
        }
        if(holder.txt_valorTotal != null){
            holder.txt_valorTotal.setText(_items.get(position).getTotal());
        }

        return convertView;
    }

    /**
     * Finds each view and applies the font; if a lookup throws, the remaining fields stay null,
     * and getView's null checks then skip those fields. The label views are only styled here and
     * never get text.
     */
    private ViewHolder createViewHolder(View v){

        ViewHolder holder = new ViewHolder() ;

        try{

            holder.txt_titulo = (TextView)v.findViewById(R.id.txt_titulo);
            Funciones.setFont(context, holder.txt_titulo);

            holder.txt_fecha = (TextView)v.findViewById(R.id.txt_fecha);
            Funciones.setFont(context, holder.txt_fecha);

            holder.txt_valorFecha = (TextView)v.findViewById(R.id.txt_valorFecha);
            Funciones.setFont(context, holder.txt_valorFecha);

            holder.txt_multiplicador = (TextView)v.findViewById(R.id.txt_multiplicador);
            Funciones.setFont(context, holder.txt_multiplicador);

            holder.txt_valorMultiplicador = (TextView)v.findViewById(R.id.txt_valorMultiplicador);
            Funciones.setFont(context, holder.txt_valorMultiplicador);

            holder.txt_total = (TextView)v.findViewById(R.id.txt_total);
            Funciones.setFont(context, holder.txt_total);

            holder.txt_valorTotal = (TextView)v.findViewById(R.id.txt_valorTotal);
            Funciones.setFont(context, holder.txt_valorTotal);

        }catch (Exception ex){
            ex.printStackTrace();
        }

        return holder;
    }

    private static class ViewHolder{
        TextView txt_titulo;
        TextView txt_fecha;
        TextView txt_valorFecha;
        TextView txt_multiplicador;
        TextView txt_valorMultiplicador;
        TextView txt_total;
        TextView txt_valorTotal;
    }
}
