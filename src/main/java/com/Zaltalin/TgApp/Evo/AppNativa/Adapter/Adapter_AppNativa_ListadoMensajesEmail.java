/*
 * Lists messages, one row each with the sender name in upper case, the date, the message and the
 * body. Each getView call inflates a fresh row and reads its data with getItem from the list given
 * to super. Any exception while filling a row is printed and the partly filled row is returned.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.AppNativa.Email.Model_ListMensajesEntradaSalida;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

public class Adapter_AppNativa_ListadoMensajesEmail extends ArrayAdapter<Model_ListMensajesEntradaSalida> {

    /**
     * Static, so every instance uses the context of the most recently constructed adapter.
     */
    private static Context context;
    private ArrayList<Model_ListMensajesEntradaSalida> items;
    private LayoutInflater inflater;

    public Adapter_AppNativa_ListadoMensajesEmail(Context context, ArrayList<Model_ListMensajesEntradaSalida> items) {
        super(context, 0, items);
        this.context = context;
        this.items = new ArrayList<Model_ListMensajesEntradaSalida>();
        this.items.addAll(items);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Ignores convertView and inflates a new row without a parent on every call.
        View v = inflater.inflate(R.layout.row_item_list_mensajes_email, null);

        try{
            ViewHolder holder = new ViewHolder();
            Model_ListMensajesEntradaSalida row = getItem(position);

            holder.txt_nombre = (TextView)v.findViewById(R.id.txt_nombre);
            Funciones.setFont(context, holder.txt_nombre);

            holder.txt_fecha = (TextView)v.findViewById(R.id.txt_fecha);
            Funciones.setFont(context, holder.txt_fecha);

            holder.txt_mensaje = (TextView)v.findViewById(R.id.txt_mensaje);
            Funciones.setFont(context, holder.txt_mensaje);

            holder.txt_body = (TextView)v.findViewById(R.id.txt_body);
            Funciones.setFont(context, holder.txt_body);


            if (holder.txt_nombre != null) {
                // A null name throws here, and the catch then leaves the date, message and body
                // with their layout defaults.
                holder.txt_nombre.setText(row.getNombre().toUpperCase());
            }

            if (holder.txt_fecha != null) {
                holder.txt_fecha.setText(row.getFecha());
            }

            if (holder.txt_mensaje != null) {
                holder.txt_mensaje.setText(row.getMensaje());
            }

            if (holder.txt_body != null) {
                holder.txt_body.setText(row.getBody());
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
        return v;
    }

    static class ViewHolder{

        TextView txt_nombre;
        TextView txt_fecha;
        TextView txt_mensaje;
        TextView txt_body;

    }
}
