/*
 * Builds PAR-Q question rows, each showing a numbered label, the question text in upper case and a
 * switch for the stored answer. getView inflates a new row for each position and fills it from the
 * item returned by getItem. The item's answered flag decides whether the switch shows a fixed yes
 * or no, or is hidden. Exceptions raised while filling a row are printed, and the row is returned
 * as far as it was filled.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.Model_ListadoPreguntasParQ;

import java.util.ArrayList;

/**
 * A data adapter used for implement a listView of PAR-Q questions
 */
public class Adapter_Listado_Preguntas_ParQ extends ArrayAdapter<Model_ListadoPreguntasParQ> {
    private Context context;
    private LayoutInflater vi;
    /**
     * Copy of the items taken in the constructor; rows are read through getItem from the list
     * given to super, not from this copy.
     */
    private ArrayList<Model_ListadoPreguntasParQ> _items;

    //region Constructor

    /**
     * Adapter constructor
     *
     * @param context Context used to inflate the rows
     * @param items   ListView items
     */
    public Adapter_Listado_Preguntas_ParQ(Context context, ArrayList<Model_ListadoPreguntasParQ> items) {
        super(context, 0, items);
        this.context = context;
        _items = new ArrayList<Model_ListadoPreguntasParQ>();
        _items.addAll(items);
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //endregion Constructor

    //region Override

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = vi.inflate(R.layout.item_list_preguntas_parq, null);
        Adapter_Listado_Preguntas_ParQ.ViewHolder holder = new Adapter_Listado_Preguntas_ParQ.ViewHolder();
        try {


            Model_ListadoPreguntasParQ row = getItem(position);


            holder.txt_num_pregunta = (TextView) v.findViewById(R.id.txt_num_pregunta);
            Funciones.setFont(context, holder.txt_num_pregunta);
            // The label is the localized question string, a space, then the number, so question 3
            // reads as that string followed by " 3".
            holder.txt_num_pregunta.setText(context.getResources().getString(R.string.txt_cuestion_num) + " " + row.getNumPregunta());


            holder.txt_pregunta = (TextView) v.findViewById(R.id.txt_pregunta);
            Funciones.setFont(context, holder.txt_pregunta);
            holder.txt_pregunta.setText(row.getPregunta().toUpperCase());

            holder.switch_val_CampoForm = (SwitchCompat) v.findViewById(R.id.switch_val_CampoForm);
            Funciones.setFont(context, holder.switch_val_CampoForm);

            //Si "0"= el switch es de solo lectura con la respuesta guardada, en otro caso se oculta
            if (row.getTieneRespuesta() == 0) {
                //Preguntas no modificables
                if (row.getRespuesta().equals("true")) {
                    // Only the exact text "true" checks the switch and labels it yes; "TRUE", "1"
                    // or any other text gives unchecked and no. A null answer throws, is caught
                    // below, and leaves the switch in its layout state and still clickable.
                    holder.switch_val_CampoForm.setChecked(true);
                    holder.switch_val_CampoForm.setText(context.getResources().getString(R.string.txt_si));
                } else {
                    holder.switch_val_CampoForm.setChecked(false);
                    holder.switch_val_CampoForm.setText(context.getResources().getString(R.string.txt_no));
                }
                //No modificables
                holder.switch_val_CampoForm.setClickable(false);
            } else {
                // INVISIBLE hides the switch but keeps its space in the row, unlike GONE.
                holder.switch_val_CampoForm.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }//getView

    //endregion Override

    //region Clases

    static class ViewHolder {
        public SwitchCompat switch_val_CampoForm;
        public TextView txt_num_pregunta;
        public TextView txt_pregunta;
    }

    //endregion Clases

}//Clase
