/*
 * Builds list rows for reward entries, choosing one of two row layouts by the entry's template id
 * ("30" or "31") and an empty view for any other id. getView inflates a new row and fills a
 * ViewHolder through the matching createViewHolder method. It stores that holder in the shared
 * holder field, and only then calls asignarDatosComunes and the template-specific method, which
 * all read that field. The common step turns the entry's start value into a dd/MM/yyyy date. The
 * template steps load the percentage into a disabled seek bar, and template 31 also recolours
 * medal icons by threshold.
 */
package com.Zaltalin.TgApp.Adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayRecompensa_WS;
import com.Zaltalin.TgApp.R;
import com.loopj.android.image.SmartImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

public class Adapter_Listado_Recompensa_Premios extends BaseAdapter {

    private Context context;
    /**
     * Private copy of the list handed to the constructor; getCount and getView both read this
     * copy, so later changes to the caller's list do not reach the adapter.
     */
    private ArrayList<Model_ArrayRecompensa_WS> _items;
    private LayoutInflater inflater;
    /**
     * The row currently being built: getView assigns it before calling the asignarDatos methods,
     * which read it instead of taking it as a parameter, so create-then-assign order in getView
     * must be kept.
     */
    ViewHolder holder = null;
    private Handler handler = new Handler();
    /**
     * Scratch values overwritten on every row; after a call they hold only the last row's date
     * tokens, parsed time and percentage.
     */
    private String fechaInicioLogro1 = "";
    private String fechaInicioLogro2 = "";
    private SimpleDateFormat sdf;
    private StringTokenizer st;
    private Date dateLanzamiento;
    private long valMiliLanzamiento;
    private int porcentaje = 0;


    /**
     * The context is later cast to Activity in convertDiptoPixels, so it must be an Activity for
     * rows to get their progress set.
     */
    public Adapter_Listado_Recompensa_Premios(Context context, ArrayList<Model_ArrayRecompensa_WS> items) {
        this.context = context;
        _items = new ArrayList<Model_ArrayRecompensa_WS>();
        _items.addAll(items);
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the model object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every branch replaces v, so convertView is returned only when an exception fires before
        // a branch assigns it, for example a null template id failing equals.
        View v = convertView;

        try {

            Model_ArrayRecompensa_WS row = _items.get(position);

            // Any other template id gets an empty view, so no null or recycled row is returned.
            if (row.getIdPremioPlantilla().equals("30")) {

                // A new row is inflated on every call, so convertView's layout never has to match
                // the template.
                v = inflater.inflate(R.layout.row_item_recompensa_premios, null);
                holder = createViewHolderId30(v);
                v.setTag(holder);

                // Must come after the holder assignment above, since both asignarDatos calls act
                // on the holder field just set.
                asignarDatosComunes(row);
                asignarDatosIdRecompensa30(row);

            } else if (row.getIdPremioPlantilla().equals("31")) {

                v = inflater.inflate(R.layout.row_item_recompensa_premios_clasificacion_medallas, null);
                holder = createViewHolderId31(v);
                v.setTag(holder);

                asignarDatosComunes(row);
                asignarDatosIdRecompensa31(row);

            } else {

                v = new View(context);

            }
        } catch (Exception e) {
            // Añadir el error al LOG
            e.printStackTrace();
        }

        return v;
    }

    /**
     * Each view is null-checked because createViewHolder can stop partway through after an
     * exception and leave later fields null.
     */
    private void asignarDatosComunes(Model_ArrayRecompensa_WS row) {

        if (holder.img_ListadoGenerico != null) {
            holder.img_ListadoGenerico.setImageUrl(row.getRutaFoto());
        }

        if (holder.txt_TituloRecompensa != null) {
            holder.txt_TituloRecompensa.setText(row.getTitulo().toUpperCase());
        }

        if (holder.txt_PuntuacionRecompensa != null) {
            holder.txt_PuntuacionRecompensa.setText(row.getCuenta());
        }

        if (holder.txt_FechaRecompensa != null) {

            // Splits on '(' and ')' and keeps the second token: "A(0)B" yields "A", "0", "B", so
            // "0" is formatted. Fewer than two tokens makes nextToken throw, and getView's catch
            // then leaves the rest of the row unset.
            st = new StringTokenizer(row.getFechaInicioLogro(), "()");
            fechaInicioLogro1 = st.nextToken();
            fechaInicioLogro2 = st.nextToken();

            holder.txt_FechaRecompensa.setText(convertMiliToString(fechaInicioLogro2));
        }

    }

    /**
     * Template 30: sets current and target texts, then the progress; the seek bar is not
     * null-checked, so a missing one throws into getView's catch.
     */
    private void asignarDatosIdRecompensa30(Model_ArrayRecompensa_WS row) {

        if (holder.txt_ValorPuntosActuales != null) {
            holder.txt_ValorPuntosActuales.setText(row.getCuenta());
        }

        if (holder.txt_ValorObjetivoFinal != null) {
            holder.txt_ValorObjetivoFinal.setText(row.getObjetivo());
        }

        // A non-numeric percentage throws NumberFormatException here, after the two texts above
        // are already set.
        porcentaje = Integer.parseInt(row.getPorcentaje());

        // The thumb offset is 5 dp in whole pixels; setProgress clamps to the bar's 0..max range,
        // so a value above max shows as full.
        int pixel = convertDiptoPixels(5.0F);
        holder.seekbar_progreso.setThumbOffset(pixel);
        holder.seekbar_progreso.setProgress(porcentaje);

    }


    /**
     * mutate() gives this bar its own thumb drawable state, so setting alpha 0 hides only this
     * thumb and not others sharing the same drawable.
     */
    private void asignarDatosIdRecompensa31(Model_ArrayRecompensa_WS row) {

        holder.seekbar_progreso.getThumb().mutate().setAlpha(0);
        porcentaje = Integer.parseInt(row.getPorcentaje());

        int pixel = convertDiptoPixels(5.0F);
        holder.seekbar_progreso.setThumbOffset(pixel);
        holder.seekbar_progreso.setProgress(porcentaje);

        // Thresholds are cumulative: 33–65 recolours bronze, 66–99 bronze and silver, 100 or more
        // all three, below 33 none, leaving layout defaults. For 70 only the second block runs.
        if (porcentaje >= 33 && porcentaje <= 65) {
            holder.ic_seekbar_bronce.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seekbar_final_copa_bg_rojo));
        }

        if (porcentaje >= 66 && porcentaje <= 99) {
            holder.ic_seekbar_bronce.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seekbar_final_copa_bg_rojo));
            holder.ic_seekbar_plata.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seekbar_final_copa_bg_rojo));
        }

        if (porcentaje == 100 || porcentaje >= 100) {
            holder.ic_seekbar_bronce.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seekbar_final_copa_bg_rojo));
            holder.ic_seekbar_plata.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seekbar_final_copa_bg_rojo));
            holder.ic_seekbar_oro.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seekbar_final_copa_bg_rojo));
        }

    }

    /**
     * On an exception the holder is still returned, with every field after the failing lookup left
     * null.
     */
    private ViewHolder createViewHolderId30(View v) {

        ViewHolder holder = new ViewHolder();
        try{

            holder.img_ListadoGenerico = (SmartImageView) v.findViewById(R.id.img_ListadoGenerico);

            holder.txt_TituloRecompensa = (TextView) v.findViewById(R.id.txt_TituloRecompensa);
            Funciones.setFont(context, holder.txt_TituloRecompensa);

            holder.txt_PuntuacionRecompensa = (TextView) v.findViewById(R.id.txt_PuntuacionRecompensa);
            Funciones.setFont(context, holder.txt_PuntuacionRecompensa);

            holder.txt_FechaRecompensa = (TextView) v.findViewById(R.id.txt_FechaRecompensa);
            Funciones.setFont(context, holder.txt_FechaRecompensa);

            holder.seekbar_progreso = (SeekBar) v.findViewById(R.id.seekbar_progreso);
            holder.seekbar_progreso.setEnabled(false);

            holder.txt_PuntosActuales = (TextView) v.findViewById(R.id.txt_PuntosActuales);
            Funciones.setFont(context, holder.txt_PuntosActuales);

            holder.txt_ValorPuntosActuales = (TextView) v.findViewById(R.id.txt_ValorPuntosActuales);
            Funciones.setFont(context, holder.txt_ValorPuntosActuales);

            holder.txt_ObjetivoFinal = (TextView) v.findViewById(R.id.txt_ObjetivoFinal);
            Funciones.setFont(context, holder.txt_ObjetivoFinal);

            holder.txt_ValorObjetivoFinal = (TextView) v.findViewById(R.id.txt_ValorObjetivoFinal);
            Funciones.setFont(context, holder.txt_ValorObjetivoFinal);

        }catch(Exception e){
            e.printStackTrace();
        }

        return holder;

    }


    private ViewHolder createViewHolderId31(View v) {

        ViewHolder holder = new ViewHolder();
        try {

            holder.img_ListadoGenerico = (SmartImageView) v.findViewById(R.id.img_ListadoGenerico);

            holder.txt_TituloRecompensa = (TextView) v.findViewById(R.id.txt_TituloRecompensa);
            Funciones.setFont(context, holder.txt_TituloRecompensa);

            holder.txt_PuntuacionRecompensa = (TextView) v.findViewById(R.id.txt_PuntuacionRecompensa);
            Funciones.setFont(context, holder.txt_PuntuacionRecompensa);

            holder.txt_FechaRecompensa = (TextView) v.findViewById(R.id.txt_FechaRecompensa);
            Funciones.setFont(context, holder.txt_FechaRecompensa);

            holder.seekbar_progreso = (SeekBar) v.findViewById(R.id.seekbar_progreso);
            holder.seekbar_progreso.setEnabled(false);

            holder.ic_seekbar_bronce = (ImageView) v.findViewById(R.id.ic_seekbar_bronce);
            holder.ic_seekbar_plata = (ImageView) v.findViewById(R.id.ic_seekbar_plata);
            holder.ic_seekbar_oro = (ImageView) v.findViewById(R.id.ic_seekbar_oro);

            holder.txt_tituloOro = (TextView) v.findViewById(R.id.txt_tituloOro);
            Funciones.setFont(context, holder.txt_tituloOro);

            holder.txt_valorOro = (TextView) v.findViewById(R.id.txt_valorOro);
            Funciones.setFont(context, holder.txt_valorOro);

            holder.txt_tituloPlata = (TextView) v.findViewById(R.id.txt_tituloPlata);
            Funciones.setFont(context, holder.txt_tituloPlata);

            holder.txt_valorPlata = (TextView) v.findViewById(R.id.txt_valorPlata);
            Funciones.setFont(context, holder.txt_valorPlata);

            holder.txt_tituloBronce = (TextView) v.findViewById(R.id.txt_tituloBronce);
            Funciones.setFont(context, holder.txt_tituloBronce);

            holder.txt_valorBronce = (TextView) v.findViewById(R.id.txt_valorBronce);
            Funciones.setFont(context, holder.txt_valorBronce);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return holder;

    }



    /**
     * Parses the text as epoch milliseconds and formats it as dd/MM/yyyy in the device's default
     * time zone; "0" gives 01/01/1970 when that zone is UTC. A parse failure is printed and yields
     * "".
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


    // get pixels from density independent pixels
    private int convertDiptoPixels(float dip) {

        // A non-Activity context throws ClassCastException here, caught in getView. The cast to
        // int truncates: 5 dp at density 1.5 is 7.5, returned as 7.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ( (Activity)context ).getWindowManager().getDefaultDisplay().getMetrics( displayMetrics );

        float density = displayMetrics.density;
        return (int)( dip * density );

    }


    /**
     * Template 30 fills the shared views plus the points and target texts; template 31 fills the
     * shared views plus the medal group, so the other group's fields stay null.
     */
    private static class ViewHolder {

        SmartImageView img_ListadoGenerico;

        // Id 30
        TextView txt_TituloRecompensa;
        TextView txt_PuntuacionRecompensa;
        TextView txt_FechaRecompensa;
        SeekBar    seekbar_progreso;
        TextView txt_PuntosActuales;
        TextView txt_ValorPuntosActuales;
        TextView txt_ObjetivoFinal;
        TextView txt_ValorObjetivoFinal;

        // Id 31
        ImageView ic_seekbar_bronce;
        ImageView ic_seekbar_plata;
        ImageView ic_seekbar_oro;

        TextView txt_tituloOro;
        TextView txt_valorOro;

        TextView txt_tituloPlata;
        TextView txt_valorPlata;

        TextView txt_tituloBronce;
        TextView txt_valorBronce;


    }


}
