/*
 * Renders survey answer options as rows with a checkbox. Type "0" shows a title; type "1" also
 * shows an editable text field whose content is written back to the item. A single
 * selected_position means at most one row is drawn checked. Clicking a box sets the item's
 * respuestaSelect and the selection, then notifyDataSetChanged rebuilds every row from that state.
 * Each getView call builds a fresh holder and, for the two known types, a fresh row. A 200 ms
 * delayed post puts focus back on the text field whose position is recorded in
 * lastFocussedPosition.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.Zaltalin.TgApp.Encuestas.Model_ArrayRespuestas_WS;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

public class Adapter_List_Respuestas_Encuestas_Genericas_Tipo_Cero extends ArrayAdapter<Model_ArrayRespuestas_WS> {
    private LayoutInflater vi;
    private ArrayList<Model_ArrayRespuestas_WS> _items;
    /**
     * Second list with the same elements as _items, visible to subclasses.
     */
    protected ArrayList<Model_ArrayRespuestas_WS> respuestas;
    private Context context;
    /**
     * Position whose checkbox is drawn checked; -1 means no row is selected.
     */
    private int selected_position = -1;
    /**
     * Position of the text field that last took focus; -1 when none has it. The delayed refocus
     * runs only if this is -1 or the field's own position.
     */
    private int lastFocussedPosition = -1;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * adapter; the delayed refocus runs there.
     */
    private Handler handler = new Handler();

    public Adapter_List_Respuestas_Encuestas_Genericas_Tipo_Cero(Context context, ArrayList<Model_ArrayRespuestas_WS> items) {
        super(context, 0, items);
        this.context = context;
        this._items = new ArrayList<Model_ArrayRespuestas_WS>();
        this._items.addAll(items);
        this.respuestas = new ArrayList<Model_ArrayRespuestas_WS>();
        this.respuestas.addAll(items);
        vi = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // v starts as the recycled view. Only types "0" and "1" replace it with a newly inflated
        // row.
        View v = convertView;
        try {
            // A new holder on every call; it is never stored as a tag, so no holder state survives
            // between calls.
            final ViewHolder holder = new ViewHolder();
            final Model_ArrayRespuestas_WS row = _items.get(position);
            // A null type throws here. The catch logs it and returns the view passed in.
            String tipoRespuesta = row.getTipoRespuesta();
            if (tipoRespuesta.equals("0")) {
                v = vi.inflate(R.layout.row_item_listado_encuestas_respuestas_tipo_cero, null);
                holder.txt_titulo = (TextView) v
                        .findViewById(R.id.txt_titulo);
                Funciones.setFont(context, holder.txt_titulo);
                holder.checkEstado = (CheckBox) v.findViewById(R.id.checkEstado);
                // The checked state comes from selected_position, not from the item's
                // respuestaSelect, so after a redraw only the selected row shows a tick.
                if (selected_position == position) {
                    holder.checkEstado.setChecked(true);
                } else {
                    holder.checkEstado.setChecked(false);
                }
                holder.checkEstado.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onClick runs after the box has toggled, so isChecked is the new state.
                        // For example, if row 2 is selected and the user taps row 4,
                        // selected_position becomes 4 and the redraw unchecks row 2.
                        if (holder.checkEstado.isChecked()) {
                            row.setRespuestaSelect("true");
                            selected_position = position;
                        } else {
                            row.setRespuestaSelect("false");
                            selected_position = -1;
                        }
                        Adapter_List_Respuestas_Encuestas_Genericas_Tipo_Cero.this.notifyDataSetChanged();
                    }
                });
                if (holder.txt_titulo != null) {
                    holder.txt_titulo.setText(row.getRespuesta().toUpperCase());
                }
            } else if (tipoRespuesta.equals("1")) {
                v = vi.inflate(R.layout.row_item_listado_encuestas_respuestas_tipo_respuesta_uno, null);
                holder.txt_titulo_encuesta_tipo_uno = (TextView) v
                        .findViewById(R.id.txt_titulo_encuesta_tipo_uno);
                Funciones.setFont(context, holder.txt_titulo_encuesta_tipo_uno);
                holder.edit_valor_campo_texto = (EditText) v.findViewById(R.id.edit_valor_campo_texto);
                Funciones.setFont(context, holder.edit_valor_campo_texto);
                holder.checkEstado = (CheckBox) v.findViewById(R.id.checkEstado);
                if (selected_position == position) {
                    holder.checkEstado.setChecked(true);
                } else {
                    holder.checkEstado.setChecked(false);
                }
                holder.checkEstado.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.checkEstado.isChecked()) {
                            row.setRespuestaSelect("true");
                            selected_position = position;
                        } else {
                            row.setRespuestaSelect("false");
                            selected_position = -1;
                        }
                        Adapter_List_Respuestas_Encuestas_Genericas_Tipo_Cero.this.notifyDataSetChanged();
                    }
                });
                if (holder.edit_valor_campo_texto != null) {
                    // The saved text is set before the watcher is attached, so filling the field
                    // does not call onTextChanged and write the same value back.
                    holder.edit_valor_campo_texto.setText(row.getCampoTexto());
                    holder.edit_valor_campo_texto.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                // Give the focus back to the field after the list redraws
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // With -1 or the same position the field takes focus back.
                                        // A field at another position does not, so it cannot pull
                                        // focus from the field the user is typing in. Losing focus
                                        // resets the value to -1.
                                        if (lastFocussedPosition == -1 || lastFocussedPosition == position) {
                                            lastFocussedPosition = position;
                                            holder.edit_valor_campo_texto.requestFocus();
                                        }
                                    }
                                }, 200);

                            } else
                                lastFocussedPosition = -1;
                        }
                    });
                    holder.edit_valor_campo_texto.addTextChangedListener(new android.text.TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            try {
                                // Each keystroke is stored on the item, so the text survives the
                                // row being rebuilt and is restored from getCampoTexto by the
                                // setText above.
                                row.setCampoTexto(s.toString());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                }
                if (holder.txt_titulo_encuesta_tipo_uno != null) {
                    holder.txt_titulo_encuesta_tipo_uno.setText(row.getRespuesta().toUpperCase());
                }
            } else {
                // Any other type uses the view passed in without inflating one. If that view is
                // null, findViewById throws, the catch logs it, and null is returned.
                holder.txt_titulo = (TextView) v
                        .findViewById(R.id.txt_titulo);
                Funciones.setFont(context, holder.txt_titulo);
                holder.checkEstado = (CheckBox) v.findViewById(R.id.checkEstado);
                if (selected_position == position) {
                    holder.checkEstado.setChecked(true);
                } else {
                    holder.checkEstado.setChecked(false);
                }
                holder.checkEstado.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.checkEstado.isChecked()) {
                            row.setRespuestaSelect("true");
                            selected_position = position;
                        } else {
                            row.setRespuestaSelect("false");
                            selected_position = -1;
                        }
                        Adapter_List_Respuestas_Encuestas_Genericas_Tipo_Cero.this.notifyDataSetChanged();
                    }
                });
                if (holder.txt_titulo != null) {
                    holder.txt_titulo.setText(row.getRespuesta().toUpperCase());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The result is the new row for types "0" and "1", otherwise the view that was passed in.
        return v;
    }

    /**
     * Type "0" rows set txt_titulo and checkEstado. Type "1" rows set
     * txt_titulo_encuesta_tipo_uno, edit_valor_campo_texto and checkEstado.
     */
    public static class ViewHolder {
        TextView txt_titulo;
        TextView txt_titulo_encuesta_tipo_uno;
        EditText edit_valor_campo_texto;
        CheckBox checkEstado;
    }
}
