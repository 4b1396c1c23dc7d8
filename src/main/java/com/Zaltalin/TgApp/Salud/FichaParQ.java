/*
 * Shows one ParQ record as a list of twelve rows, each pairing a text with its answer. onCreate
 * logs an analytics view event and reads the record list and test title from the intent. It then
 * sets the title view, binds and configures the toolbar, and calls cargarListado. cargarListado
 * turns the first record's seven questions and five further text and value pairs into rows for the
 * adapter. The up arrow closes the screen with a reverse slide.
 */
package com.Zaltalin.TgApp.Salud;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Adapter.Adapter_Listado_Preguntas_ParQ;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.ArrayList;

public class FichaParQ extends TgBaseActivity {

    private Context context;
    private Typeface tradegothic;
    private TextView txt_titulo_test;
    private String tituloTest;
    /**
     * Parcelables from the ListaParQ extra. Only the first element is read, and it is cast to
     * Model_ArrayParQ_WS.
     */
    private ArrayList listaParQ;
    /**
     * Rows for the adapter. The list is created once in onCreate and cleared at the start of each
     * cargarListado call.
     */
    private ArrayList items;
    private ListView list_parq;
    private Adapter_Listado_Preguntas_ParQ adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedStateInstance) {
        super.onCreate(savedStateInstance);
        setContentView(R.layout.fragment_activity_ficha_parq);
        // The event sits in onCreate, so it is logged on every creation of the activity, including
        // recreation after a configuration change.
        ClassApplication.getInstance().logAnalyticsEvent("View_Health_Parq", null);

        context = getApplicationContext();
        tradegothic = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        listaParQ = getIntent().getParcelableArrayListExtra("ListaParQ");
        tituloTest = getIntent().getStringExtra("TituloTest");
        items = new ArrayList();

        txt_titulo_test = (TextView) findViewById(R.id.txt_titulo_test);
        txt_titulo_test.setTypeface(tradegothic, Typeface.ITALIC);
        // A missing TituloTest extra leaves the title view empty.
        txt_titulo_test.setText(tituloTest);
        list_parq = (ListView) findViewById(R.id.list_parq);


        // Binding must come before setToolbar, which reads the bound toolbar field.
        ButterKnife.bind(this, this);
        setToolbar();
        cargarListado(listaParQ);

    }//onCreate


    private void cabecera() {
        int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
        TextView titleActionBar = (TextView) findViewById(titleId);
        titleActionBar.setTextColor(getResources().getColor(R.color.t_Cabecera));
        Funciones.setFont(context, titleActionBar);
        String title = getResources().getString(R.string.txt_cabecera_salud);
        getActionBar().setTitle(title);
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }//cabecera

    public void setToolbar() {

        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // The default title is blanked so that only the custom toolbar_title view shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);

        }
    }



    private void cargarListado(ArrayList listDatos){
        try{
            // Clearing first means a repeated call replaces the rows instead of appending a second
            // set of twelve.
            items.clear();
            // An empty extra list throws here. The catch prints it and no adapter is set, so the
            // list stays empty.
            Model_ArrayParQ_WS item = (Model_ArrayParQ_WS)listDatos.get(0);

            /** Vamos llenando el arraylist items con el modelo de datos 'Model_ListadoPreguntasParQ' **/

            //->Pregunta Nº1
            items.add(new Model_ListadoPreguntasParQ(item.getPregunta1(),item.getRespuesta1(),1,0));
            //->Pregunta Nº2
            items.add(new Model_ListadoPreguntasParQ(item.getPregunta2(),item.getRespuesta2(),2,0));
            //->Pregunta Nº3
            items.add(new Model_ListadoPreguntasParQ(item.getPregunta3(),item.getRespuesta3(),3,0));
            //->Pregunta Nº4
            items.add(new Model_ListadoPreguntasParQ(item.getPregunta4(),item.getRespuesta4(),4,0));
            //->Pregunta Nº5
            items.add(new Model_ListadoPreguntasParQ(item.getPregunta5(),item.getRespuesta5(),5,0));
            //->Pregunta Nº6
            items.add(new Model_ListadoPreguntasParQ(item.getPregunta6(),item.getRespuesta6(),6,0));
            //->Pregunta Nº7
            items.add(new Model_ListadoPreguntasParQ(item.getPregunta7(),item.getRespuesta7(),7,0));
            //->Cabecera Nº8
            items.add(new Model_ListadoPreguntasParQ(item.getAlcoholTxt(),item.getAlcohol(),8,0));
            //->Cabecera Nº9
            items.add(new Model_ListadoPreguntasParQ(item.getTabacoTxt(),item.getTabaco(),9,0));
            //->Cabecera Nº10
            items.add(new Model_ListadoPreguntasParQ(item.getDrogasTxt(),item.getDrogas(),10,0));
            //->Cabecera Nº11
            items.add(new Model_ListadoPreguntasParQ(item.getMedicamentosTxt(),item.getMedicamentos(),11,0));
            //->Cabecera Nº12
            items.add(new Model_ListadoPreguntasParQ(item.getAntecedentesTxt(),item.getAntecedentes(),12,0));


            //Cargando el arraylist a nuestro adapter.
            adapter = new Adapter_Listado_Preguntas_ParQ(this, items);
            // Rows are added in a fixed order numbered 1 to 12. Numbers 1 to 7 are the seven
            // questions, from getPregunta1 to getPregunta7. Numbers 8 to 12 are the Alcohol,
            // Tabaco, Drogas, Medicamentos and Antecedentes text and value pairs. The last
            // argument is 0 for every row.
            list_parq.setAdapter(adapter);


        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * ----------------------------------------------
     * -- Cambio de Activity ---
     * ---------------------------------------------
     */


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen and plays the reverse slide.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);

    }//onOptionsItemSelected

}//Activity
