/*
 * Shows a list of survey answers as rows with a checkbox and a title, and keeps one row checked at
 * a time. selected_position names the checked row and getView checks only that row. A click stores
 * the new position and calls notifyDataSetChanged, so the visible rows are rebuilt and the other
 * boxes clear. Each bind also writes "true" or "false" into the row's model through
 * setRespuestaSelect, so a model holds its final value only after its row has been drawn.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.AppNativa.Wod.Model_ListEncuestaFinEntrenoWod;
import com.Zaltalin.TgApp.Evo.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

public class Adapter_AppNativa_ListEncuestaFinEntrenoWod extends ArrayAdapter<Model_ListEncuestaFinEntrenoWod> {
    private ArrayList<Model_ListEncuestaFinEntrenoWod> _items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public Adapter_AppNativa_ListEncuestaFinEntrenoWod(Context context, ArrayList<Model_ListEncuestaFinEntrenoWod> items) {
        super(context, 0, items);
        this._items.addAll(items);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    static class ViewHolder {
        CheckBox checkEstado;
        TextView txt_titulo;
    }

    /**
     * Starting at 0 means the first row shows as checked before any click.
     */
    private int selected_position = 0;

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A new row is inflated on every call and convertView is never reused, so no checkbox
        // state carries over between rows.
        View vi = inflater.inflate(R.layout.row_item_list_encuesta_fin_entreno_wod, null);
        ViewHolder holder;

        try {
            holder = new ViewHolder();
            final Model_ListEncuestaFinEntrenoWod row = getItem(position);

            holder.checkEstado = vi.findViewById(R.id.checkEstado);
            // The box is checked only at the stored position, and the model gets the matching
            // "true" or "false" answer.
            if (selected_position == position) {
                holder.checkEstado.setChecked(true);
                row.setRespuestaSelect("true");
            } else {
                row.setRespuestaSelect("true");
                holder.checkEstado.setChecked(false);
                row.setRespuestaSelect("false");
            }

            holder.checkEstado.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CheckBox toggles itself before onClick runs, so isChecked already holds the
                    // state after the click.
                    if (holder.checkEstado.isChecked()) {
                        row.setRespuestaSelect("true");
                        // The position is captured per row, so clicking row 2 stores 2 and the
                        // refresh then checks only row 2.
                        selected_position = position;
                    } else {
                        row.setRespuestaSelect("false");
                        // Unchecking resets the selection to 0 rather than to none; for example,
                        // unchecking row 3 leaves row 0 checked after the refresh.
                        selected_position = 0;
                    }
                    // Redraws all visible rows so each one reads the new selected_position and
                    // updates its checkbox and model.
                    notifyDataSetChanged();
                }
            });

            holder.txt_titulo = vi.findViewById(R.id.txt_titulo);
            Funciones.setFont(context, holder.txt_titulo);
            if (holder.txt_titulo != null) {
                holder.txt_titulo.setText(row.getTitulo());
            }

        } catch (Exception e) {
            // Any binding failure is only printed, and the row is returned in whatever state it
            // reached.
            e.printStackTrace();
        }
        return vi;
    }
}
