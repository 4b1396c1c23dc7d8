/*
 * Shows the detail of one reward and its history, taking both from the launching Intent. onCreate
 * only inflates the layout, binds the toolbar, looks up and styles every widget and creates empty
 * lists. onResume then reads the two lists and calls cargarDatos. cargarDatos fills the image,
 * title, description, start date, a read-only progress bar with bronze, silver and gold icons, and
 * the redeem button, then builds the history ListView and wires the button. The first reward in
 * the list drives every view. The whole list is forwarded to Activity_RecompensaConseguida when
 * the user redeems.
 */
package com.Zaltalin.TgApp.Premios.Recompensa;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Adapter.Adapter_ListadoHistoricoRecompensas_Premios;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayRecompensa_WS;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.loopj.android.image.SmartImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

public class FichaDetalleRecompensaId31 extends TgBaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; setToolbar runs after that call because it
     * dereferences this field.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Application context, used for fonts and drawables.
     */
    private Context context;

    private ScrollView scrollView_TabSubPestana1;
    private SmartImageView img_ListadoGenerico;
    private TextView txt_TituloRecompensa;
    private TextView txt_PuntuacionRecompensa;
    private TextView txt_FechaRecompensa;
    private SeekBar seekbar_progreso;

    private TextView txt_tituloBronce;
    private TextView txt_valorBronce;
    private TextView txt_tituloPlata;
    private TextView txt_valorPlata;
    private TextView txt_tituloOro;
    private TextView txt_valorOro;
    private TextView txt_tituloDescripcion;

    private TextView txt_ValorDescripcion;

    private ImageView ic_seekbar_bronce;
    private ImageView ic_seekbar_plata;
    private ImageView ic_seekbar_oro;

    private Button btn_CanjearRecompensa;

    private ListView listview_historico_recompensa;


    /**
     * Reward list read from the Intent; only element 0 is displayed, but the whole list is passed
     * on when redeeming.
     */
    private ArrayList listObjetoRecompensa;
    /**
     * Rows given to the history adapter: one header section followed by the history entries;
     * rebuilt on every cargarDatosListview call.
     */
    private ArrayList listHistoricoRecompensa;
    /**
     * History entries read from the Intent, appended after the header row.
     */
    private ArrayList listObjetoHistoricoRecompensa;

    private Adapter_ListadoHistoricoRecompensas_Premios adapter;

    /**
     * Progress value parsed from the reward; it sets the bar and selects the tier text and icons.
     */
    private int porcentaje = 0;

    private SimpleDateFormat sdf;
    private long valMiliLanzamiento;
    private Date dateLanzamiento;


    /**
     * Tokens of the reward's start date string; only the second, holding milliseconds, is
     * displayed.
     */
    private String fechaInicioLogro1 = "";
    private String fechaInicioLogro2 = "";


    /**
     * Thumb offset in pixels, computed from 5 dp at load time.
     */
    private int pixels;

    private StringTokenizer st;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding and before any findViewById call.
        setContentView(R.layout.fragment_activity_ficha_detalle_recompensa_id31);
        try {
            context = getApplicationContext();
            ButterKnife.bind(this,this);
            setToolbar();
            initWidgetPrincipales();
            // Lists start empty and are replaced in onResume with the Intent's lists.
            listObjetoRecompensa = new ArrayList();
            listObjetoHistoricoRecompensa = new ArrayList();
            listHistoricoRecompensa = new ArrayList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Styles the framework action bar, found through the system identifier "action_bar_title",
     * using getActionBar rather than the support toolbar that setToolbar installs.
     */
    private void cabecera() {
        int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
        TextView titleActionBar = (TextView) findViewById(titleId);
        titleActionBar.setTextColor(getResources().getColor(R.color.t_Cabecera));
        Funciones.setFont(context, titleActionBar);
        String title = getResources().getString(R.string.txt_cabecera_activity_recompensa);
        getActionBar().setTitle(title);
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Puts the uppercase title in the toolbar's own TextView and blanks the toolbar title so it is
     * not shown twice, then installs the toolbar as the support action bar with a back arrow whose
     * clicks reach onOptionsItemSelected as android.R.id.home.
     */
    private void  setToolbar() {
        final TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this,titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_activity_recompensa).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }

    }

    /**
     * Looks up and fonts every widget; the seek bar is disabled so the user cannot drag it and it
     * only shows the stored progress.
     */
    private void initWidgetPrincipales() {
        try {
            scrollView_TabSubPestana1 = (ScrollView) findViewById(R.id.scrollView_TabSubPestana1);
            img_ListadoGenerico = (SmartImageView) findViewById(R.id.img_ListadoGenerico);

            txt_TituloRecompensa = (TextView) findViewById(R.id.txt_TituloRecompensa);
            Funciones.setFont(context, txt_TituloRecompensa);
            txt_PuntuacionRecompensa = (TextView) findViewById(R.id.txt_PuntuacionRecompensa);
            Funciones.setFont(context, txt_PuntuacionRecompensa);
            txt_FechaRecompensa = (TextView) findViewById(R.id.txt_FechaRecompensa);
            Funciones.setFont(context, txt_FechaRecompensa);
            seekbar_progreso = (SeekBar) findViewById(R.id.seekbar_progreso);
            seekbar_progreso.setEnabled(false);

            txt_tituloBronce = (TextView) findViewById(R.id.txt_tituloBronce);
            Funciones.setFont(context, txt_tituloBronce);
            txt_valorBronce = (TextView) findViewById(R.id.txt_valorBronce);
            Funciones.setFont(context, txt_valorBronce);
            txt_tituloPlata = (TextView) findViewById(R.id.txt_tituloPlata);
            Funciones.setFont(context, txt_tituloPlata);
            txt_valorPlata = (TextView) findViewById(R.id.txt_valorPlata);
            Funciones.setFont(context, txt_valorPlata);
            txt_tituloOro = (TextView) findViewById(R.id.txt_tituloOro);
            Funciones.setFont(context, txt_tituloOro);
            txt_valorOro = (TextView) findViewById(R.id.txt_valorOro);
            Funciones.setFont(context, txt_valorOro);
            txt_tituloDescripcion = (TextView) findViewById(R.id.txt_tituloDescripcion);
            Funciones.setFont(context, txt_tituloDescripcion);

            txt_ValorDescripcion = (TextView) findViewById(R.id.txt_ValorDescripcion);
            Funciones.setFont(context, txt_ValorDescripcion);

            ic_seekbar_bronce = (ImageView) findViewById(R.id.ic_seekbar_bronce);
            ic_seekbar_plata = (ImageView) findViewById(R.id.ic_seekbar_plata);
            ic_seekbar_oro = (ImageView) findViewById(R.id.ic_seekbar_oro);

            listview_historico_recompensa = (ListView) findViewById(R.id.listview_historico_recompensa);

            btn_CanjearRecompensa = (Button) findViewById(R.id.btn_CanjearRecompensa);
            Funciones.setFont(context, btn_CanjearRecompensa);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Fills the screen from listDatos; any exception stops the remaining steps, so a failure
     * before the history call leaves the list empty and the button without a listener.
     */
    private void cargarDatos(ArrayList listDatos) {
        try{
            // An empty or null list throws here and nothing is filled.
            Model_ArrayRecompensa_WS item = (Model_ArrayRecompensa_WS) listDatos.get(0);

            img_ListadoGenerico.setImageUrl(item.getRutaFoto());
            txt_TituloRecompensa.setText(item.getTitulo().toUpperCase());
            txt_ValorDescripcion.setMovementMethod(new ScrollingMovementMethod());
            txt_ValorDescripcion.setText(item.getDescripcion());

            // El segundo token (entre paréntesis) son los milisegundos de la fecha
            st  = new StringTokenizer(item.getFechaInicioLogro(),"()");
            // Splitting on both parentheses, "/Date(1500000000000)/" gives "/Date",
            // "1500000000000" and "/", so the second token is the number; a value starting with
            // "(" yields the number first and the second nextToken call throws.
            fechaInicioLogro1 = st.nextToken();
            fechaInicioLogro2 = st.nextToken();
            // Non-numeric text makes convertMiliToString return an empty string, leaving the date
            // blank.
            txt_FechaRecompensa.setText(convertMiliToString(fechaInicioLogro2));

            // Non-numeric text throws NumberFormatException and skips everything below.
            porcentaje = Integer.parseInt(item.getPorcentaje());

            // Example: 5 dp on a density of 2.0 gives 10 px.
            pixels = convertDiptoPixels(5);
            seekbar_progreso.setThumbOffset(pixels);

            Drawable thumb = seekbar_progreso.getThumb();
            // mutate gives this bar its own thumb drawable, so setting alpha 0 hides only this
            // thumb and not others sharing the resource.
            thumb.mutate().setAlpha(0);

            seekbar_progreso.setProgress(porcentaje);

            // Ranges do not overlap, so at most one branch runs. Example: 70 shows the silver text
            // and marks the bronze and silver icons. Below 33 no branch runs and the text and
            // icons keep their layout state.
            if(porcentaje >= 33 && porcentaje <= 65){
                txt_PuntuacionRecompensa.setText(getResources().getString(R.string.txt_titulo_bronce));
                ic_seekbar_bronce.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_seekbar_final_copa_bg_rojo));
            }
            if(porcentaje >= 66 && porcentaje <= 99){
                txt_PuntuacionRecompensa.setText(getResources().getString(R.string.txt_titulo_plata));
                ic_seekbar_bronce.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_seekbar_final_copa_bg_rojo));
                ic_seekbar_plata.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_seekbar_final_copa_bg_rojo));
            }
            // Covers 100 and above, so every value above 99 marks all three icons.
            if(porcentaje == 100 || porcentaje >= 100){
                txt_PuntuacionRecompensa.setText(getResources().getString(R.string.txt_titulo_oro));
                ic_seekbar_bronce.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_seekbar_final_copa_bg_rojo));
                ic_seekbar_plata.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_seekbar_final_copa_bg_rojo));
                ic_seekbar_oro.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_seekbar_final_copa_bg_rojo));
            }
            // Only the exact string "true" shows the button; any other value leaves its visibility
            // unchanged, and null throws, skipping the history and listener steps.
            if(item.getConPremio().equals("true")){
                btn_CanjearRecompensa.setVisibility(View.VISIBLE);
            }

            cargarDatosListview();
            listener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing first keeps repeated onResume calls from stacking extra headers and duplicate
     * entries. The header row carries the date, category and position column titles.
     */
    private void cargarDatosListview() {
        listHistoricoRecompensa.clear();
        listHistoricoRecompensa.add(new SeccionListadoHistoricoRecompensa(getResources().getString(R.string.txt_fecha),getResources().getString(R.string.txt_categoria),getResources().getString(R.string.txt_puesto)));
        // A null history list makes addAll throw; the exception is caught in cargarDatos and the
        // button listener is not attached.
        listHistoricoRecompensa.addAll(listObjetoHistoricoRecompensa);

        adapter = new Adapter_ListadoHistoricoRecompensas_Premios(this,listHistoricoRecompensa);
        listview_historico_recompensa.setAdapter(adapter);
        Funciones.justifyListViewHeightBasedOnChildren(listview_historico_recompensa);

        scrollView_TabSubPestana1.smoothScrollBy(0,0);
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this on every resume still
     * leaves a single handler.
     */
    private void listener() {
        btn_CanjearRecompensa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent intent = new Intent(FichaDetalleRecompensaId31.this,Activity_RecompensaConseguida.class);
                    // Sends the same list under the same key this screen reads, so the next screen
                    // receives the same reward data.
                    intent.putParcelableArrayListExtra("ObjetoRecompensa", listObjetoRecompensa);
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Parses milliseconds since the epoch and formats them as dd/MM/yyyy in the device time zone.
     * Example: "86400000" gives "02/01/1970" in UTC. Parse failures print the stack trace and
     * return "".
     */
    private String convertMiliToString(String valFecha){
        String resultado = "";
        try{
            valMiliLanzamiento = Long.valueOf(valFecha);
            sdf = new SimpleDateFormat("dd/MM/yyyy");
            dateLanzamiento = new Date(valMiliLanzamiento);
            resultado = sdf.format(dateLanzamiento);
        } catch (Exception e){
            e.printStackTrace();
        }
        return resultado;
    }

    /**
     * Multiplies by the display density and truncates, so 5 dp at density 1.5 gives 7 px.
     */
    private  int convertDiptoPixels(float dip) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        return (int) (dip * density);
    }



    /**
     * Home finishes with right_in/right_out, the opposite of the left_in/left_out used when a
     * detail screen is opened.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean select;
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            select = true;
        } else {
            select = super.onOptionsItemSelected(item);
        }
        return select;
    }

    /**
     * Finishes directly without calling super and without the custom transition.
     */
    @Override
    public void onBackPressed() {
        try{
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every resume, so returning from the redeem screen reads the Intent again and
     * rebuilds all views from the same data.
     */
    @Override
    public void onResume() {
        super.onResume();
        try{
            listObjetoRecompensa = getIntent().getStringArrayListExtra("ObjetoRecompensa");
            listObjetoHistoricoRecompensa = getIntent().getStringArrayListExtra("ObjetoHistoricoRecompensa");
            cargarDatos(listObjetoRecompensa);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
