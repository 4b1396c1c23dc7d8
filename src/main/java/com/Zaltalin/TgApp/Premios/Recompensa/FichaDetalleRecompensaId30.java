/*
 * Shows the detail of a reward in progress: its image, title, current count, goal, description,
 * start date, a read-only progress bar, and a redeem button that appears only when the model's
 * getConPremio is "true". Setup in onCreate matches the obtained-reward screen; each onResume
 * reads the list under "ObjetoRecompensa" and fills the views from its first element, cast to
 * Model_ArrayRecompensa_WS. The redeem button passes that same list, under the same key, to
 * Activity_RecompensaConseguida. The start date arrives as text with its milliseconds inside
 * parentheses and is shown as dd/MM/yyyy.
 */
package com.Zaltalin.TgApp.Premios.Recompensa;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayRecompensa_WS;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.loopj.android.image.SmartImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

public class FichaDetalleRecompensaId30 extends TgBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TextView txt_TituloRecompensa,txt_PuntuacionRecompensa,txt_FechaRecompensa,txt_PuntosActuales,txt_ValorPuntosActuales,
            txt_ObjetivoFinal,txt_ValorObjetivoFinal, txt_tituloDescripcion, txt_ValorDescripcion;
    private Button btn_CanjearRecompensa;
    private SmartImageView img_ListadoGenerico;
    /**
     * Parsing state shared by cargarDatos and convertMiliToString; these fields hold only the
     * values from the latest load.
     */
    private StringTokenizer st;

    private ArrayList listObjetoRecompensa;
    private Context context;
    private String fechaInicioLogro1 = "", fechaInicioLogro2 = "";
    private SimpleDateFormat sdf;
    private Date dateLanzamiento;
    private long valMiliLanzamiento;
    private SeekBar seekbar_progreso;
    /**
     * pixels is the thumb offset computed from 5 dp; porcentaje is the parsed progress value given
     * to the seek bar.
     */
    private int pixels, porcentaje = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind and the findViewById calls.
        setContentView(R.layout.fragment_activity_ficha_detalle_recompensa_id30);
        try {
            //Context
            context = getApplicationContext();
            //Butter
            ButterKnife.bind(this, this);
            setToolbar();
            initWidgetPrincipales();
            // Placeholder that onResume replaces. The click listener reads this field when it
            // runs, so it forwards whatever list onResume stored last.
            listObjetoRecompensa = new ArrayList();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void cabecera(){

        //Obtenemos el id de la action bar
        int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
        //le pasamos el valor a un txt
        TextView title = (TextView) findViewById(titleId);
        //Asignamos el estilo al txt
        title.setTextColor(getResources().getColor(R.color.t_Cabecera));
        //Asignamos la fuente
        Funciones.setFont(context, title);
        String tituloView= getResources().getString(R.string.txt_cabecera_activity_recompensa);
        //Cambiamos el texto
        getActionBar().setTitle(tituloView);
        //Quitamos el icono por defecto.
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        //Done - Hecho button
        getActionBar().setHomeButtonEnabled(true);
        // Setting home button enabled
        getActionBar().setDisplayShowHomeEnabled(true);
        //Asignamos el color a la action
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        //Icono sack up
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }
    public void setToolbar(){
        //Toolbar
        final TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this,titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_activity_recompensa).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab!=null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }


    private void initWidgetPrincipales(){
        try{
            img_ListadoGenerico = (SmartImageView) findViewById(R.id.img_ListadoGenerico);
            txt_TituloRecompensa = (TextView) findViewById(R.id.txt_TituloRecompensa);
            Funciones.setFont(context,txt_TituloRecompensa);

            txt_PuntuacionRecompensa = (TextView) findViewById(R.id.txt_PuntuacionRecompensa);
            Funciones.setFont(context,txt_PuntuacionRecompensa);

            txt_FechaRecompensa = (TextView) findViewById(R.id.txt_FechaRecompensa);
            Funciones.setFont(context,txt_FechaRecompensa);

            txt_PuntosActuales =  (TextView) findViewById(R.id.txt_PuntosActuales);
            Funciones.setFont(context,txt_PuntosActuales);

            txt_ValorPuntosActuales =  (TextView) findViewById(R.id.txt_ValorPuntosActuales);
            Funciones.setFont(context,txt_ValorPuntosActuales);

            txt_ObjetivoFinal =  (TextView) findViewById(R.id.txt_ObjetivoFinal);
            Funciones.setFont(context, txt_ObjetivoFinal);

            txt_ValorObjetivoFinal =  (TextView) findViewById(R.id.txt_ValorObjetivoFinal);
            Funciones.setFont(context,txt_ValorObjetivoFinal);

            txt_tituloDescripcion =  (TextView) findViewById(R.id.txt_tituloDescripcion);
            Funciones.setFont(context,txt_tituloDescripcion);

            txt_ValorDescripcion = (TextView) findViewById(R.id.txt_ValorDescripcion);
            Funciones.setFont(context,txt_ValorDescripcion);

            btn_CanjearRecompensa = (Button) findViewById(R.id.btn_CanjearRecompensa);
            Funciones.setFont(context,btn_CanjearRecompensa);

            seekbar_progreso = (SeekBar) findViewById(R.id.seekbar_progreso);
            // Disabled so the user cannot drag it; it only displays progress.
            seekbar_progreso.setEnabled(false);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * A first element of another type throws ClassCastException, and nothing is filled. The steps
     * run in order, so a failure partway, such as a bad date or percentage, skips everything after
     * it, including showing the button and attaching its listener.
     */
    private void cargarDatos(ArrayList listDatos){
        try{
            Model_ArrayRecompensa_WS objRecompensa_Premios = (Model_ArrayRecompensa_WS) listDatos.get(0);

            img_ListadoGenerico.setImageUrl(objRecompensa_Premios.getRutaFoto());
            txt_TituloRecompensa.setText(objRecompensa_Premios.getTitulo().toUpperCase());
            // The same count fills both the header score and the current-points value.
            txt_PuntuacionRecompensa.setText(objRecompensa_Premios.getCuenta());
            txt_ValorPuntosActuales.setText(objRecompensa_Premios.getCuenta());
            txt_ValorObjetivoFinal.setText(objRecompensa_Premios.getObjetivo());
            // Lets a long description scroll inside its own TextView.
            txt_ValorDescripcion.setMovementMethod(new ScrollingMovementMethod());
            txt_ValorDescripcion.setText(objRecompensa_Premios.getDescripcion());
            //Los milisegundos de la fecha de inicio van entre paréntesis
            String entrada = objRecompensa_Premios.getFechaInicioLogro();
            // Both '(' and ')' act as delimiters, so "abc(123)def" yields "abc", "123", "def" and
            // the second token holds the milliseconds. Text with fewer than two tokens, such as
            // "(123)", makes the second nextToken throw NoSuchElementException.
            st = new StringTokenizer(entrada, "()");
            fechaInicioLogro1 = st.nextToken();
            fechaInicioLogro2 = st.nextToken();
            txt_FechaRecompensa.setText(convertMiliToString(fechaInicioLogro2));

            //porcentaje para progress
            porcentaje = Integer.parseInt(objRecompensa_Premios.getPorcentaje());
            // With a density of 2.0 this gives 10 px.
            pixels = convertDiptoPixels(5);
            seekbar_progreso.setThumbOffset(pixels);
            // SeekBar clamps the value to its range, so a percentage above the bar's max shows as
            // full.
            seekbar_progreso.setProgress(porcentaje);

            // Only the exact text "true" shows the button; any other value leaves its layout
            // visibility.
            if(objRecompensa_Premios.getConPremio().equals("true")){
                btn_CanjearRecompensa.setVisibility(View.VISIBLE);
            }

            // The listener is attached only when every earlier step has succeeded, so the button
            // has no click action after a failure.
            listener();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Each call replaces the previous click listener. A click opens the obtained-reward screen
     * with a left-slide transition.
     */
    private void listener() {
        btn_CanjearRecompensa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent intent = new Intent(FichaDetalleRecompensaId30.this,Activity_RecompensaConseguida.class);
                    // This key must match the one Activity_RecompensaConseguida reads in its
                    // onResume.
                    intent.putParcelableArrayListExtra("ObjetoRecompensa", listObjetoRecompensa);
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Parses the text as epoch milliseconds and formats it in the device's default time zone and
     * locale; text that cannot be parsed is printed and returns "".
     */
    private String convertMiliToString(String valFecha){
        String resultado= "";
        try{
            valMiliLanzamiento = Long.valueOf(valFecha);
            sdf = new SimpleDateFormat("dd/MM/yyyy");
            dateLanzamiento = new Date(valMiliLanzamiento);
            resultado = sdf.format(dateLanzamiento);
        }catch (Exception e){
            e.printStackTrace();
        }
        return  resultado;
    }
    /**
     * Multiplies by the screen density and truncates, so 5 dp at a density of 1.5 gives 7.5, which
     * becomes 7 px.
     */
    private int convertDiptoPixels(float dip){
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float logicalPixelDensity = metrics.density;
        return (int) (dip * logicalPixelDensity);
    }
    /**
     * The up arrow finishes the screen and then overrides the exit with the right-slide
     * animations.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // esta línea corresponde al id del sack up de la action bar
        if (item.getItemId() == android.R.id.home) {
            finish();
            //Animacion para actividades
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back only finishes, without the slide animation used by up.
     */
    @Override
    public void onBackPressed() {
        try{
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        try{
            // Reloaded on every resume, so the views are refilled and the button listener is set
            // again each time the screen returns.
            listObjetoRecompensa = getIntent().getStringArrayListExtra("ObjetoRecompensa");
            cargarDatos(listObjetoRecompensa);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
