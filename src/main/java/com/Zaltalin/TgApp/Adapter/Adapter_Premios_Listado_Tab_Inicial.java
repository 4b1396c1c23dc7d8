/*
 * Builds the rows of a sectioned list that mixes header rows with four kinds of reward-related
 * items, choosing a layout and filling it according to each item's runtime type. getView reads the
 * item at the requested position from the list given to the constructor and inflates a fresh row
 * for it. It then sets an icon and a title, and for history entries a date that
 * convertMiliToString builds from a millisecond value embedded in the item's date text. Each
 * branch catches and prints its own exceptions, so a bad item yields a partly filled or unchanged
 * row instead of stopping the list.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayConcurso_WS;
import com.Zaltalin.TgApp.Premios.Model_ArrayHistorialCicloVida_WS;
import com.Zaltalin.TgApp.Premios.Model_ArrayLogros_WS;
import com.Zaltalin.TgApp.Premios.Model_ArrayRanking_WS;
import com.Zaltalin.TgApp.Premios.TabListadoInicial.Seccion_Cabecera;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Data.Item;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

public class Adapter_Premios_Listado_Tab_Inicial extends ArrayAdapter<Item> {

    private Context context = null;
    /**
     * Same list reference handed to the superclass, so the row count ArrayAdapter reports and the
     * lookups in getView see the same entries.
     */
    private ArrayList<Item> items;

    private LayoutInflater vi;
    /**
     * Scratch value overwritten for every achievement row; it only means something during one
     * getView call.
     */
    private int porcentaje;

    /**
     * Hold the two tokens of the last history date parsed; only the second feeds the displayed
     * text.
     */
    private String fechaInicioLogro1 = "";
    private String fechaInicioLogro2 = "";

    /**
     * Scratch objects reassigned by convertMiliToString on every call; nothing in them carries
     * over from one row to the next.
     */
    private Date dateLanzamiento;
    private SimpleDateFormat sdf;
    private long valMiliLanzamiento;
    private StringTokenizer st;

    public Adapter_Premios_Listado_Tab_Inicial(Context context, ArrayList<Item> items) {

        super(context, 0, items);
        this.context = context;
        this.items = items;
        this.vi = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Resolves the item at position, then tests its type in a fixed order: header rows first, then
     * achievements, contests, rankings and lifecycle history.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        try {
            final Item i = items.get(position);

            // The holder only gathers view references for the current call; it is never attached
            // to the row, so nothing is reused on a later call.
            ViewHolder holder = new ViewHolder();

            // Header rows must be Seccion_Cabecera instances; any other type fails the cast, the
            // exception is printed and convertView is returned as passed in.
            if (i.isSecction()) {
                try {
                    Seccion_Cabecera sc = (Seccion_Cabecera) i;
                    // Every branch inflates a new row and ignores convertView, so the recycled
                    // view comes back only when no branch matches or a branch fails before
                    // inflating.
                    v = vi.inflate(R.layout.xml_item_section, null);
                    v.setOnClickListener(null);
                    v.setOnLongClickListener(null);
                    v.setLongClickable(false);
                    holder.seccionCabecera = (TextView) v.findViewById(R.id.layout_item_section_text);
                    holder.seccionCabecera.setText(sc.getTitle());

                    Funciones.setFont(context, holder.seccionCabecera);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (i instanceof Model_ArrayLogros_WS) {
                    try {
                        Model_ArrayLogros_WS logros = (Model_ArrayLogros_WS) i;

                        v = vi.inflate(R.layout.item_list_group_premios_tab_inicial, null);


                        // Parsing happens after inflation. For "100" the trophy is shown on, and
                        // for "99" it stays off. For non-numeric text the NumberFormatException is
                        // caught, and the blank layout is returned without icon or title.
                        porcentaje = Integer.parseInt(logros.getPorcentaje());

                        holder.img_selector = (ImageView) v.findViewById(R.id.img_selector);
                        if (porcentaje == 100) {
                            holder.img_selector.setBackgroundResource(R.drawable.img_copa_small_on);
                        } else {
                            holder.img_selector.setBackgroundResource(R.drawable.img_copa_small_off);
                        }


                        holder.txt_titulo = (TextView) v.findViewById(R.id.txt_titulo);
                        Funciones.setFont(context, holder.txt_titulo);
                        holder.txt_titulo.setText(logros.getTitulo().toUpperCase());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {

                    // Contests and rankings share one layout and the red ranking icon; they differ
                    // only in which model supplies the title.
                    if (i instanceof Model_ArrayConcurso_WS) {
                        try {
                            Model_ArrayConcurso_WS concurso = (Model_ArrayConcurso_WS) i;

                            v = vi.inflate(R.layout.item_list_group_premios_tab_inicial, null);

                            holder.img_selector = (ImageView) v.findViewById(R.id.img_selector);
                            holder.img_selector.setBackgroundResource(R.drawable.img_ranking_rojo);


                            holder.txt_titulo = (TextView) v.findViewById(R.id.txt_titulo);
                            Funciones.setFont(context, holder.txt_titulo);
                            holder.txt_titulo.setText(concurso.getTitulo().toUpperCase());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        if (i instanceof Model_ArrayRanking_WS) {
                            try {
                                Model_ArrayRanking_WS ranking = (Model_ArrayRanking_WS) i;

                                v = vi.inflate(R.layout.item_list_group_premios_tab_inicial, null);

                                holder.img_selector = (ImageView) v.findViewById(R.id.img_selector);
                                holder.img_selector.setBackgroundResource(R.drawable.img_ranking_rojo);


                                holder.txt_titulo = (TextView) v.findViewById(R.id.txt_titulo);
                                Funciones.setFont(context, holder.txt_titulo);
                                holder.txt_titulo.setText(ranking.getTitulo().toUpperCase());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            // Items of none of the four types fall through with no row inflated
                            // and get back convertView unchanged.
                            if (i instanceof Model_ArrayHistorialCicloVida_WS) {
                                try {
                                    Model_ArrayHistorialCicloVida_WS historial = (Model_ArrayHistorialCicloVida_WS) i;

                                    // History entries use their own layout, which carries a date
                                    // field, and the green achievements icon.
                                    v = vi.inflate(R.layout.row_item_list_group_premios_tab_inicial_recompensas, null);

                                    holder.img_selector = (ImageView) v.findViewById(R.id.img_selector);
                                    holder.img_selector.setBackgroundResource(R.drawable.img_logros_verde);


                                    holder.txt_titulo = (TextView) v.findViewById(R.id.txt_titulo);
                                    Funciones.setFont(context, holder.txt_titulo);
                                    holder.txt_titulo.setText(historial.getLogroConseguido().toUpperCase());

                                    holder.txt_fecha = (TextView) v.findViewById(R.id.txt_fecha);
                                    Funciones.setFont(context, holder.txt_fecha);

                                    // The date is only filled when the inflated layout provides
                                    // txt_fecha.
                                    if (holder.txt_fecha != null) {
                                        // the date arrives wrapped in parentheses; the second token holds the milliseconds
                                        st = new StringTokenizer(historial.getFecha(), "()");

                                        // Tokens are the non-empty runs between parentheses, so
                                        // "abc(86400000)" yields "abc" and then "86400000". With
                                        // fewer than two tokens, nextToken throws
                                        // NoSuchElementException, which is caught, leaving the
                                        // layout's default date text.
                                        fechaInicioLogro1 = st.nextToken();
                                        fechaInicioLogro2 = st.nextToken();

                                        holder.txt_fecha.setText(convertMiliToString(fechaInicioLogro2));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }


                }
            }
        } catch (Exception ad) {
            ad.printStackTrace();
        }

        return v;
    }

    /**
     * Turns a decimal string of milliseconds since the epoch into dd/MM/yyyy in the device's
     * default time zone; "86400000" gives 02/01/1970 where that zone is UTC. Non-numeric input
     * makes Long.valueOf throw, the exception is printed and an empty string is returned.
     */
    private String convertMiliToString(String valFecha) {
        String resultado = "";

        try {
            valMiliLanzamiento = Long.valueOf(valFecha).longValue();
            sdf = new SimpleDateFormat("dd/MM/yyyy");
            dateLanzamiento = new Date(valMiliLanzamiento);
            resultado = sdf.format(dateLanzamiento);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultado;
    }


    /**
     * Groups the views of one row for a single getView call; each call creates a new instance.
     */
    static class ViewHolder {
        TextView seccionCabecera;
        ImageView img_selector;
        TextView txt_titulo;
        TextView txt_fecha;
    }
}
