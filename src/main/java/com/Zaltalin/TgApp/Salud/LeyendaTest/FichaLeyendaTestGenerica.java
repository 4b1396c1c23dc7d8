/*
 * Shows a legend table for one selected test result. onCreate reads the test title and a
 * parcelable list from the intent, and the first entry of that list gives the test number and the
 * header value. The test number picks which SharedPreferences file holds the legend JSON. That
 * JSON is parsed into three shared lists (values, X-axis labels, Y-axis labels), which a loader
 * then consumes while building rows for the ListView. Tests 2, 3 and 4 get a two-column table
 * through the generic adapter; test 7 pairs alternating values into a three-column table through
 * the tension adapter, and any other number leaves the list empty.
 */
package com.Zaltalin.TgApp.Salud.LeyendaTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Adapter.Adapter_LeyendaTestGenerico;
import com.Zaltalin.TgApp.Adapter.Adapter_LeyendaTestTension;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.Model_ArrayCooper_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayFlexibilidad_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayRockport_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayTensionArterial_WS;
import com.Zaltalin.TgApp.Salud.Model_ListadoFechas;
import com.Zaltalin.TgApp.Salud.TestCooper.Model_ArrayEjeXYTablas;
import com.Zaltalin.TgApp.Salud.TestCooper.Model_ArrayValores;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class FichaLeyendaTestGenerica extends TgBaseActivity{

    // <editor-fold desc="Variables globales">
    private Context context;
    /**
     * Test number read from the first intent item; 2, 3, 4 and 7 each select a legend source and
     * layout, and it stays 0 if that item cannot be read.
     */
    private int numTest;
    /**
     * distancia holds the header value for whichever test is shown, which for tests 4 and 7 comes
     * from getFc or getFcr rather than a distance.
     */
    private String tituloTest, distancia;
    private ArrayList objFechaSelect;

    /**
     * Only the string matching numTest is ever filled.
     */
    private String representacionLeyendaCooper, representacionLeyendaFlexibilidad, representacionLeyendaRockport, representacionLeyendaTensionArterial;
    /**
     * Raw JSON text for the value grid and both axes, taken from the last object of the legend
     * array.
     */
    private String jsArrayValores, jsArrayEjeX, jsArrayEjeY;
    /**
     * The row builders remove entries from listValores and listEjeX as they pair them, so after
     * loading these lists hold only unpaired leftovers.
     */
    private ArrayList listValores, listEjeX, listEjeY;
    /**
     * items is the adapter's row list: one section header followed by one block per pairing; the
     * odd and even lists are created only for test 7.
     */
    private ArrayList items, itemsValorImpar, itemsValorPar;
    private Adapter_LeyendaTestGenerico adapter;
    private Adapter_LeyendaTestTension adapterTension;

    private Typeface tradegothic;
    private TextView txt_titulo_test, txt_titulo, txt_val_titulo;
    private ListView list_leyenda;
    @BindView(com.Zaltalin.TgApp.R.id.toolbar) Toolbar toolbar;

    // </editor-fold>

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_salud_ficha_leyenda_test_generica);
        context = getApplicationContext();
        tradegothic = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

        ButterKnife.bind(this, this);
        setToolbar();

        // Widgets must be found before procesarObjFechaSelect, which writes to txt_titulo, and
        // before asignarCabeceraValor.
        initWidgetPrincipales();

        // The lists are created before procesarLeyenda because the parsers clear and fill them in
        // place.
        listValores = new ArrayList();
        listEjeX = new ArrayList();
        listEjeY = new ArrayList();
        items = new ArrayList();

        tituloTest = getIntent().getStringExtra("TituloTest");
        objFechaSelect = getIntent().getParcelableArrayListExtra("ObjFechaSelect");
        // Sets numTest and distancia, so it must run before the header is filled and before the
        // branch below reads numTest.
        procesarObjFechaSelect(objFechaSelect);
        asignarCabeceraValor();

        if(numTest==2){
            // A missing key returns an empty string, which fails to parse as a JSONArray; the
            // exception is caught, the lists stay empty, and the loader then fails on the empty Y
            // axis and sets no adapter.
            SharedPreferences prefs = getSharedPreferences("ListaLeyendaCooper", Context.MODE_PRIVATE);
            representacionLeyendaCooper = prefs.getString("LeyendaCooper", "");
            procesarLeyenda(representacionLeyendaCooper);
            cargarDatosTestListView();
        }else if(numTest==3){
            SharedPreferences prefs = getSharedPreferences("ListaLeyendaFlexibilidad", Context.MODE_PRIVATE);
            representacionLeyendaFlexibilidad = prefs.getString("LeyendaFlexibilidad", "");
            procesarLeyenda(representacionLeyendaFlexibilidad);
            cargarDatosTestListView();
        }else if(numTest==4){
            SharedPreferences prefs = getSharedPreferences("ListaLeyendaRockport", Context.MODE_PRIVATE);
            representacionLeyendaRockport = prefs.getString("LeyendaRockport", "");
            procesarLeyenda(representacionLeyendaRockport);
            cargarDatosTestListView();
        }else if(numTest==7){
            // The parity lists exist only on this path because only cargarDatosTensionArterial
            // uses them.
            itemsValorImpar = new ArrayList();
            itemsValorPar = new ArrayList();

            SharedPreferences prefs = getSharedPreferences("ListaLeyendaTensionArterial", Context.MODE_PRIVATE);
            representacionLeyendaTensionArterial = prefs.getString("LeyendaTensionArterial", "");

            procesarLeyenda(representacionLeyendaTensionArterial);

            cargarDatosTensionArterial();
        }

    }

    // <editor-fold desc="Set toolbar">

    private void setToolbar(){
        // borrar anterior e insertamos propio de Salud
        TextView txtTitulo = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, txtTitulo);
        txtTitulo.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        txtTitulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // Blanks the built-in title so only the custom TextView shows the heading.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }

    }

    // </editor-fold>

    // <editor-fold desc="Metodos inicializadores">

    private void initWidgetPrincipales(){
        // All lookups share one try, so if one fails the widgets after it stay null;
        // asignarCabeceraValor checks for that.
        try{
            txt_titulo_test = (TextView)findViewById(R.id.txt_titulo_test);
            txt_titulo_test.setTypeface(tradegothic, Typeface.ITALIC);
            
            txt_titulo = (TextView)findViewById(R.id.txt_titulo);
            Funciones.setFont(context, txt_titulo);
            
            txt_val_titulo = (TextView)findViewById(R.id.txt_val_titulo);
            Funciones.setFont(context, txt_val_titulo);

            list_leyenda = (ListView)findViewById(R.id.list_leyenda);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void asignarCabeceraValor(){
        if(txt_titulo_test!=null) txt_titulo_test.setText(tituloTest.toUpperCase());
        if(txt_val_titulo!=null) txt_val_titulo.setText(distancia);
    }

    private void procesarObjFechaSelect(ArrayList listDatos){
        try {
            // Only the first entry is read; an empty list or an entry of another type throws
            // before numTest is set, so numTest stays 0 and no legend loads.
            Model_ListadoFechas obj = (Model_ListadoFechas) listDatos.get(0);
            numTest = obj.getNumTest();

            if(numTest==2){
                txt_titulo.setText(getResources().getString(R.string.txt_distance).toUpperCase());
                Model_ArrayCooper_WS item = (Model_ArrayCooper_WS) obj.getObject();
                distancia = item.getDistancia();
            }else if(numTest==3){
                txt_titulo.setText(getResources().getString(R.string.txt_distance).toUpperCase());
                Model_ArrayFlexibilidad_WS item = (Model_ArrayFlexibilidad_WS) obj.getObject();
                distancia = item.getDistancia();
            }else if(numTest==4){
                // Tests 4 and 7 use literal labels instead of a string resource.
                txt_titulo.setText("FC:");
                Model_ArrayRockport_WS item = (Model_ArrayRockport_WS) obj.getObject();
                distancia = item.getFc();
            }else if(numTest==7){
                txt_titulo.setText("FCR:");
                Model_ArrayTensionArterial_WS item = (Model_ArrayTensionArterial_WS) obj.getObject();
                distancia = item.getFcr();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void procesarLeyenda(String datos){
        try {
            JSONArray jsArrayDatos = new JSONArray(datos);

            // Each pass overwrites the three strings, so only the last object in the array
            // supplies the grid and axes; a missing key in any object aborts before any list is
            // rebuilt.
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);

                jsArrayValores = json.getString("valores");
                jsArrayEjeX = json.getString("ejeX");
                jsArrayEjeY = json.getString("ejeY");
            }
            procesarArrayValores(jsArrayValores);
            procesarArrayEjeX(jsArrayEjeX);
            procesarArrayEjeY(jsArrayEjeY);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void procesarArrayValores(String datos){
        try {
            // Cleared first so a repeated call replaces, rather than appends to, the previous
            // grid.
            listValores.clear();
            JSONArray jsArrayValores = new JSONArray(datos);

            for(int i=0; i<jsArrayValores.length(); i++){
                JSONObject json = jsArrayValores.getJSONObject(i);

                // Grid indices and value are kept as strings exactly as they appear in the JSON.
                listValores.add(new Model_ArrayValores(json.getString("indiceX"), json.getString("indiceY"), json.getString("valor")));
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void procesarArrayEjeX(String datos){
        try {
            listEjeX.clear();
            JSONArray jsArrayEjeX = new JSONArray(datos);

            for(int i=0; i<jsArrayEjeX.length(); i++){
                JSONObject json = jsArrayEjeX.getJSONObject(i);

                listEjeX.add((new Model_ArrayEjeXYTablas(json.getString("etiqueta"), json.getString("posicion"))));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void procesarArrayEjeY(String datos){
        try {
            listEjeY.clear();
            JSONArray jsArrayEjeY = new JSONArray(datos);

            for(int i=0; i<jsArrayEjeY.length(); i++){
                JSONObject json = jsArrayEjeY.getJSONObject(i);

                listEjeY.add((new Model_ArrayEjeXYTablas(json.getString("etiqueta"), json.getString("posicion"))));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    // </editor-fold>

    // <editor-fold desc="Adaptadores ListView">
    private void cargarDatosTestListView(){
        try{
            items.clear();

            // Only the first Y-axis label is used, as the heading of the value column; an empty
            // listEjeY throws here and no adapter is set.
            Model_ArrayEjeXYTablas itemSeccion = (Model_ArrayEjeXYTablas) listEjeY.get(0);
            items.add(new SeccionTablaLeyendaTest(getResources().getString(R.string.txt_leyenda_test_categoria), itemSeccion.getEtiqueta()));

            Iterator<Model_ArrayValores> iteratorValor = listValores.iterator();
            while (iteratorValor.hasNext()){
                Model_ArrayValores itemValor = iteratorValor.next();

                // A fresh iterator on each pass always yields the first remaining label, and
                // removing both value and label keeps them in step: values [a,b,c] with labels
                // [L1,L2] give rows (L1,a) and (L2,b), while c finds no label and stays in
                // listValores.
                Iterator<Model_ArrayEjeXYTablas> iteratorEjeX = listEjeX.iterator();
                if(iteratorEjeX.hasNext()){
                    Model_ArrayEjeXYTablas itemEjeX = iteratorEjeX.next();
                    items.add(new BloqueTablaLeyendaTest(itemEjeX.getEtiqueta(), itemValor.getValor()));
                    iteratorValor.remove();
                    iteratorEjeX.remove();
                }
            }

            adapter = new Adapter_LeyendaTestGenerico(this, items);
            list_leyenda.setAdapter(adapter);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void cargarDatosTensionArterial(){
        try{
            items.clear();
            itemsValorImpar.clear();
            itemsValorPar.clear();
            
            items.add(new SeccionTablaLeyendaTest(getResources().getString(R.string.txt_leyenda_test_categoria), getResources().getString(R.string.txt_leyenda_test_sistolica), getResources().getString(R.string.txt_leyenda_test_diastolica)));

            // Los valores vienen alternados: posiciones pares e impares por separado
            for(int i=0; i<listValores.size(); i++){
                Model_ArrayValores itemValor = (Model_ArrayValores) listValores.get(i);

                if(i%2!=0){
                    itemsValorImpar.add(itemValor);
                }else{
                    itemsValorPar.add(itemValor);
                }
            }

            Iterator<Model_ArrayValores> iteratorValorImpar = itemsValorImpar.iterator();
            while (iteratorValorImpar.hasNext()){
                Model_ArrayValores itemValorImpar = iteratorValorImpar.next();
                
                // contador stops the inner loop after one match, so each odd value pairs with just
                // the first remaining even value.
                boolean contador = false;
                
                Iterator<Model_ArrayValores> iteratorValorPar = itemsValorPar.iterator();
                while (iteratorValorPar.hasNext() && !contador){
                    Model_ArrayValores itemValorPar = iteratorValorPar.next();
                    
                    // Each row takes the first remaining label, even value and odd value and
                    // removes all three: with the example above and labels [L1,L2], the rows are
                    // (L1,v0,v1) and (L2,v2,v3); once labels run out, the remaining values produce
                    // no rows.
                    Iterator<Model_ArrayEjeXYTablas> iteratorEjeX = listEjeX.iterator();
                    if(iteratorEjeX.hasNext()){
                        Model_ArrayEjeXYTablas itemEjeX = iteratorEjeX.next();
                        // The even value is passed in the same argument position as the systolic
                        // heading in the header row.
                        items.add(new BloqueTablaLeyendaTest(itemEjeX.getEtiqueta(), itemValorPar.getValor(), itemValorImpar.getValor()));
                        iteratorValorImpar.remove();
                        iteratorValorPar.remove();
                        iteratorEjeX.remove();
                        
                        contador = true;
                    }
                }
            }

            adapterTension = new Adapter_LeyendaTestTension(this, items);
            list_leyenda.setAdapter(adapterTension);
                
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    // </editor-fold>

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        if (item.getItemId() == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            finish();
            // The transition is set right after finish so it applies to this exit.
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }
}
