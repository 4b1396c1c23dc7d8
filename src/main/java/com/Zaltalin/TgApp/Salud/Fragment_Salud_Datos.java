/*
 * Shows, for the test whose number FichaTest.numTest holds, a title, a scrollable description and
 * a list of dated results, and opens a detail screen when a row is tapped. On each resume,
 * onResume parses the texts JSON stored in SharedPreferences and hands it to procesarArrayTextos.
 * It then picks one loader per test number: most parse a JSON array stored in SharedPreferences,
 * while tests 5 and 6 read lists held statically by SaludFragment. Every loader appends
 * Model_ListadoFechas rows to the shared items list, which Adapter_ListadoFechas then binds to the
 * ListView. Tapping a row puts it in the static objFechaSelect list and sends it on in an Intent.
 */
package com.Zaltalin.TgApp.Salud;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Adapter.Adapter_ListadoFechas;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.LeyendaTest.FichaLeyendaTestGenerica;
import com.Zaltalin.TgApp.SaludFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Views are found in onCreateView and filled in onResume, which the fragment lifecycle runs
 * afterwards, so the text views and list already exist when data arrives.
 */
public class Fragment_Salud_Datos extends Fragment {




    /**
     * Copied from FichaTest.numTest on each resume. It decides both which text keys
     * procesarArrayTextos reads and which loader fills the list. Recognised values are 1 to 7 and
     * 12; any other value adds no rows.
     */
    private int numTtestSeleccionado;
    private ListView list_fechas;
    private Adapter_ListadoFechas adapter;
    /**
     * Rows shown in the ListView. Each loader appends to it, and the adapter is given this same
     * list object.
     */
    private ArrayList<Model_ListadoFechas> items;
    /**
     * Holds the tapped row. The click handler clears it and then adds one item, so it has exactly
     * one element when put in the Intent. Being static, it is shared by every instance of this
     * fragment.
     */
    public static ArrayList  objFechaSelect;
    /**
     * Scratch label that each loader overwrites once per record before building a row.
     */
    private String fecha;


    //array listados
    private ArrayList listTestRockport;
    /**
     * Per-test lists of parsed models, filled alongside items. Each JSON loader clears its own
     * list before refilling it, so the list mirrors the stored array. For tests 5 and 6 these
     * fields are pointed at SaludFragment's lists instead.
     */
    private ArrayList listTestFlexibilidad;
    private ArrayList listTestCooper;
    private ArrayList listTestAnalisis;
    private ArrayList listTestMedicion;
    private ArrayList listTestFuerza;
    private ArrayList listTestFrecuencia;
    private ArrayList listTestVO2;

    //Controles de la vista
    private TextView txt_descripcion_test;
    private TextView txt_titulo_test;
    /**
     * Row last tapped, fetched from the adapter by position in the click handler.
     */
    private  Model_ListadoFechas itemObjSelect;

    /**
     * Title and description taken from the texts JSON. When no entry assigns them, they keep their
     * previous values, which start as null.
     */
    private String pregunta;
    private String descripcion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only finds and styles the views. All content is filled in onResume, so each return to the
     * fragment reloads the list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_salud_tab_datos, container, false);

        txt_titulo_test = (TextView)rootView.findViewById(R.id.txt_titulo_test);
        Funciones.setFont(getActivity(), txt_titulo_test);

        txt_descripcion_test = (TextView)rootView.findViewById(R.id.txt_descripcion_test);
        Funciones.setFont(getActivity(), txt_descripcion_test);
        // Lets a long description scroll within the TextView's own bounds.
        txt_descripcion_test.setMovementMethod(new ScrollingMovementMethod());

        list_fechas=(ListView)rootView.findViewById(R.id.list_fechas);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads everything each time the fragment becomes visible: texts first, then the records of
     * the selected test, then the adapter and the click handler.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Exceptions here are only printed. A failure part way leaves things as far as they got,
        // and the adapter and listener are set only if no earlier step in this block throws.
        try{

            //inicializar arrays
            listTestCooper=new ArrayList();
            listTestFlexibilidad=new ArrayList();
            listTestRockport=new ArrayList();
            listTestMedicion=new ArrayList();
            listTestFuerza=new ArrayList();
            listTestFrecuencia=new ArrayList();
            listTestAnalisis=new ArrayList();
            listTestVO2=new ArrayList();

            // Replaced rather than cleared, so each visit starts with no rows and results from an
            // earlier resume are not repeated.
            items = new ArrayList<Model_ListadoFechas>();
            objFechaSelect=new ArrayList();


            //obtener el test seleccionado
            numTtestSeleccionado = FichaTest.numTest;


            //llamar al sharepreferens de los textos de los test
            SharedPreferences prefsTextos = getActivity().getSharedPreferences("ListaTextosTest", Context.MODE_PRIVATE);
            // Returns an empty string when nothing was stored, and new JSONArray then throws. The
            // inner catch keeps that from stopping the list loading below, but the title and
            // description are left unset.
            String representacionArrayTextos = prefsTextos.getString("TextosTest","");

            //recorrer el array lleno y segun el test seleccionado mostrar la info adecuada
            JSONArray jsArrayTextos;

            try {
                jsArrayTextos=new JSONArray(representacionArrayTextos);
                procesarArrayTextos(jsArrayTextos,numTtestSeleccionado);

            }catch (org.json.JSONException e1){e1.printStackTrace(); }


            //Seleccionar el ArrayTest
            if (numTtestSeleccionado==1){

                //llamar al sharepreferens
                SharedPreferences prefsAnalisis = getActivity().getSharedPreferences("ListaTestAnalisis", Context.MODE_PRIVATE);
                // Unlike the texts, these per-test parses sit outside an inner try. A missing or
                // malformed stored array throws straight to the outer catch, so on that resume the
                // adapter and click listener are not set.
                String representacionItemsTestAnalisis = prefsAnalisis.getString("TestAnalisis", "");



                JSONArray jsArrayTestAnalisis = new JSONArray(representacionItemsTestAnalisis);



                procesarArrayTestAnalisis(jsArrayTestAnalisis, 1);
            }

            else if (numTtestSeleccionado==2){
                //llamar al sharepreferens de test cooper
                SharedPreferences prefsCooper = getActivity().getSharedPreferences("ListaTestCooper", Context.MODE_PRIVATE);
                String representacionItemsTestCooper = prefsCooper.getString("TestCooper", "");



                // Because the array is parsed before the loader is called, each loader only ever
                // receives a parsed JSONArray and deals with errors in single records itself.
                JSONArray jsArrayTestCooper = new JSONArray(representacionItemsTestCooper);


                procesarArrayTestCooper(jsArrayTestCooper, 2);

            }

            else if (numTtestSeleccionado==3){

                //llamar al sharepreferens de test flexibilidad
                SharedPreferences prefsFlexibilidad = getActivity().getSharedPreferences("ListaTestFlexibilidad", Context.MODE_PRIVATE);
                String representacionItemsTestFlexibilidad = prefsFlexibilidad.getString("TestFlexibilidad", "");



                JSONArray jsArrayTestFlex = new JSONArray(representacionItemsTestFlexibilidad);


                procesarArrayTestFlexibilidad(jsArrayTestFlex, 3);
            }

            else if (numTtestSeleccionado==4){

                //llamar al sharepreferens de test rockport
                SharedPreferences prefsRockport = getActivity().getSharedPreferences("ListaTestRockport", Context.MODE_PRIVATE);
                String representacionItemsTestRockport = prefsRockport.getString("TestRockport", "");



                JSONArray jsArrayTestRockport = new JSONArray(representacionItemsTestRockport);


                procesarArrayTestRockport(jsArrayTestRockport, 4);
            }


            else if (numTtestSeleccionado==5){

                // Tests 5 and 6 are not read from preferences: the field now references
                // SaludFragment's static list, so SaludFragment must have filled it first. A null
                // list makes size() throw inside the loader, which catches it and adds no rows.
                listTestMedicion = SaludFragment.listTestMedicion;

                procesarArrayTestMedicion(listTestMedicion, 5);

            }

            else if (numTtestSeleccionado==6){

                listTestFuerza = SaludFragment.listTestFuerza;

                procesarArrayTestFuerza(listTestFuerza, 6);

            }

            else if (numTtestSeleccionado==7){


                //llamar al sharepreferens de test frecuencia
                 SharedPreferences prefsFrecuencia = getActivity().getSharedPreferences("ListaTestFrencuencia", Context.MODE_PRIVATE);
                 String representacionItemsTestFrecuencia = prefsFrecuencia.getString("TestFrecuencia", "");





                 JSONArray jsArrayTestFrecuencia = new JSONArray(representacionItemsTestFrecuencia);


                 procesarArrayTestFrecuencia(jsArrayTestFrecuencia, 7);
             }


            else if (numTtestSeleccionado==12){

                //llamar al sharepreferens de test VO2
                SharedPreferences prefsVO2 = getActivity().getSharedPreferences("ListaTestVO2", Context.MODE_PRIVATE);
                String representacionItemsTestVO2 = prefsVO2.getString("TestVO2", "");
                JSONArray jsArrayTestVO2 = new JSONArray(representacionItemsTestVO2);
                procesarArrayTestVO2(jsArrayTestVO2, 12);
           }



            // Created only after the loader has run, so the list is complete when it is first
            // shown.
            adapter =new Adapter_ListadoFechas(getActivity(), items);
            list_fechas.setAdapter(adapter);


            // Set again on each resume, replacing the previous listener. The row is read from the
            // adapter by position rather than by indexing items.
            list_fechas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    try {


                        // Cleared first so the Intent carries only the tapped row and none from
                        // earlier taps.
                        objFechaSelect.clear();

                        itemObjSelect=((Model_ListadoFechas) list_fechas.getAdapter().getItem(position));
                        objFechaSelect.add(itemObjSelect);

                        // The row's own test number, not numTtestSeleccionado, picks the target
                        // screen. Rows for 2, 3, 4 and 7 open FichaLeyendaTestGenerica with the
                        // title from FichaTest.tituloTest, and rows for 5 and 6 open
                        // Activity_FichaListadoGruposMusculares. Rows of tests 1 and 12 match no
                        // branch, so tapping them opens nothing.
                        if(itemObjSelect.getNumTest()==2){

                            Intent intent = new Intent(getActivity(), FichaLeyendaTestGenerica.class);
                            intent.putParcelableArrayListExtra("ObjFechaSelect", objFechaSelect);
                            intent.putExtra("NumTestSeleccionado",2);
                            intent.putExtra("TituloTest",FichaTest.tituloTest);

                            startActivity(intent);
                            // Called right after startActivity so this slide animation replaces
                            // the default transition for the launch.
                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);


                        }

                        else if (itemObjSelect.getNumTest()==3){

                            Intent intent = new Intent(getActivity(), FichaLeyendaTestGenerica.class);
                            intent.putParcelableArrayListExtra("ObjFechaSelect", objFechaSelect);
                            intent.putExtra("NumTestSeleccionado",2);
                            intent.putExtra("TituloTest",FichaTest.tituloTest);

                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);


                        }


                        else if (itemObjSelect.getNumTest()==4){

                            Intent intent = new Intent(getActivity(), FichaLeyendaTestGenerica.class);
                            intent.putParcelableArrayListExtra("ObjFechaSelect", objFechaSelect);
                            intent.putExtra("NumTestSeleccionado",2);
                            intent.putExtra("TituloTest",FichaTest.tituloTest);

                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);


                        }


                        else if (itemObjSelect.getNumTest()==5){

                            // This screen gets only the row and the test number, with no title
                            // extra.
                            Intent intent = new Intent(getActivity(), Activity_FichaListadoGruposMusculares.class);
                            intent.putParcelableArrayListExtra("ObjFechaSelect", objFechaSelect);
                            intent.putExtra("NumTestSelecccionado",5);

                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);


                        }


                        else if (itemObjSelect.getNumTest()==6){

                            Intent intent = new Intent(getActivity(), Activity_FichaListadoGruposMusculares.class);
                            intent.putParcelableArrayListExtra("ObjFechaSelect", objFechaSelect);
                            intent.putExtra("NumTestSelecccionado",6);

                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);


                        }

                        else if (itemObjSelect.getNumTest()==7){

                            Intent intent = new Intent(getActivity(), FichaLeyendaTestGenerica.class);
                            intent.putParcelableArrayListExtra("ObjFechaSelect", objFechaSelect);
                            intent.putExtra("NumTestSeleccionado",7);
                            intent.putExtra("TituloTest",FichaTest.tituloTest);

                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);


                        }


                    }catch (Exception ex){
                        // A failure on one tap is only printed, and the list stays usable.
                        ex.printStackTrace();
                    }


                }
            });




        }catch(Exception ex){ex.printStackTrace();}
    }


    /**
     * Parses each object into a Model_ArrayCooper_WS, keeps it in listTestCooper and appends a
     * row. The row's number is its index plus one, so the first stored record shows as 1, and its
     * label joins getD, getM and getY with slashes, with no padding. A record that fails to parse
     * ends the loop, but rows already added stay in items.
     */
    private void procesarArrayTestCooper(JSONArray jsArrayDatos, int valNumTest){


        try {


            listTestCooper.clear();

            for(int i=0; i<jsArrayDatos.length();i++) {

                JSONObject json = jsArrayDatos.getJSONObject(i);

                Model_ArrayCooper_WS item;
                item = new Model_ArrayCooper_WS(json);

                listTestCooper.add(item);

                fecha=item.getD()+"/"+ item.getM() +"/"+item.getY();

                items.add(new Model_ListadoFechas(i+1,fecha,item,valNumTest));

            }

        }catch (Exception e1) { e1.printStackTrace();}

    }


    /**
     * Same steps as the Cooper loader, using Model_ArrayFlexibilidad_WS and listTestFlexibilidad.
     */
    private void procesarArrayTestFlexibilidad(JSONArray jsArrayDatos, int valNumTest){


        try {


            listTestFlexibilidad.clear();


            for(int i=0; i<jsArrayDatos.length();i++) {

                JSONObject json = jsArrayDatos.getJSONObject(i);

                Model_ArrayFlexibilidad_WS item;
                item = new Model_ArrayFlexibilidad_WS(json);

                listTestFlexibilidad.add(item);


                fecha=item.getD()+"/"+ item.getM() +"/"+item.getY();

                items.add(new Model_ListadoFechas(i+1,fecha,item,valNumTest));

            }

        }catch (Exception e1) { e1.printStackTrace();}

    }


    /**
     * Same steps as the Cooper loader, using Model_ArrayRockport_WS and listTestRockport.
     */
    private void procesarArrayTestRockport(JSONArray jsArrayDatos, int valNumTest){


        try {


            listTestRockport.clear();


            for(int i=0; i<jsArrayDatos.length();i++) {

                JSONObject json = jsArrayDatos.getJSONObject(i);

                Model_ArrayRockport_WS item;
                item = new Model_ArrayRockport_WS(json);

                listTestRockport.add(item);


                fecha=item.getD()+"/"+ item.getM() +"/"+item.getY();

                items.add(new Model_ListadoFechas(i + 1, fecha, item, valNumTest));

            }

        }catch (Exception e1) { e1.printStackTrace();}

    }


    /**
     * Works on SaludFragment's list without clearing it. Each element is cast to Model_Mediciones;
     * an element of another type throws ClassCastException, which ends the loop and keeps the
     * earlier rows.
     */
    private void procesarArrayTestMedicion(ArrayList  listDatos, int valNumTest){


        try {


            for(int i=0; i<listDatos.size();i++) {

                Model_Mediciones item;
                item=(Model_Mediciones) listDatos.get(i);


                fecha=item.getD()+"/"+ item.getM() +"/"+item.getY();

                items.add(new Model_ListadoFechas(i+1,fecha,item,valNumTest));

            }

        }catch (Exception e) { e.printStackTrace();}

    }


    /**
     * Same as the measurement loader, but each element of SaludFragment's list is cast to
     * Model_Fuerza.
     */
    private void procesarArrayTestFuerza(ArrayList listDatos, int valNumTest){


        try {


            for(int i=0; i<listDatos.size();i++) {

                Model_Fuerza item;
                item=(Model_Fuerza)listDatos.get(i);


                fecha=item.getD()+"/"+ item.getM() +"/"+item.getY();

                items.add(new Model_ListadoFechas(i+1,fecha,item,valNumTest));

            }

        }catch (Exception e1) { e1.printStackTrace();}

    }

    /**
     * Records for this test are parsed as Model_ArrayTensionArterial_WS. Its texts come from the
     * tensionArterial keys in procesarArrayTextos.
     */
    private void procesarArrayTestFrecuencia(JSONArray jsArrayDatos, int valNumTest){


        try {


            listTestFrecuencia.clear();

            for(int i=0; i<jsArrayDatos.length();i++) {

                JSONObject json = jsArrayDatos.getJSONObject(i);

                Model_ArrayTensionArterial_WS item;
                item = new Model_ArrayTensionArterial_WS(json);

                listTestFrecuencia.add(item);

                fecha=item.getD()+"/"+ item.getM() +"/"+item.getY();

                items.add(new Model_ListadoFechas(i+1,fecha,item,valNumTest));

            }

        }catch (Exception e1) { e1.printStackTrace();}

    }


    /**
     * Same steps as the Cooper loader, using Model_ArrayAnalisis_WS and listTestAnalisis.
     */
    private void procesarArrayTestAnalisis(JSONArray jsArrayDatos, int valNumTest){


        try {


            listTestAnalisis.clear();

            for(int i=0; i<jsArrayDatos.length();i++) {

                JSONObject json = jsArrayDatos.getJSONObject(i);

                Model_ArrayAnalisis_WS item;
                item = new Model_ArrayAnalisis_WS(json);

                listTestAnalisis.add(item);


                fecha=item.getD()+"/"+ item.getM() +"/"+item.getY();

                items.add(new Model_ListadoFechas(i+1,fecha,item,valNumTest));

            }

        }catch (Exception e1) { e1.printStackTrace();}

    }

    /**
     * Model_VO2 exposes getDay, getMonth and getYear rather than getD, getM and getY, but the
     * label is joined the same way.
     */
    private void procesarArrayTestVO2(JSONArray jsArrayDatos, int valNumTest){

        try {
            listTestVO2.clear();

            for(int i=0; i<jsArrayDatos.length();i++){

                JSONObject json=jsArrayDatos.getJSONObject(i);

                Model_VO2 item;

                item=new Model_VO2(json);


                listTestVO2.add(item);

                fecha=item.getDay()+"/"+ item.getMonth() +"/"+item.getYear();

                items.add(new Model_ListadoFechas(i + 1, fecha, item, valNumTest));

            }


        }catch (Exception e1){e1.printStackTrace();}
    }


    /**
     * Walks every entry and overwrites descripcion and pregunta each time, so with several entries
     * the last one wins. An empty array assigns nothing, and the views get the fields' previous
     * values. A missing key makes getString throw, and the catch then skips both setText calls.
     * Tests 1 and 12 take their title from a Titulo key, the others from a Pregunta key.
     */
    private void procesarArrayTextos(JSONArray jsArrayDatos, int posTestSeleccionado){


        try {

            for(int i=0; i<jsArrayDatos.length();i++)
            {
                JSONObject json = jsArrayDatos.getJSONObject(i);

                // Pulling items from the array por posicion del test

                if (posTestSeleccionado==1){

                        descripcion = json.getString("analisisDescripcion");
                        pregunta=json.getString("analisisTitulo");

                }
                else if (posTestSeleccionado==2){

                        descripcion = json.getString("cooperDescripcion");
                        pregunta=json.getString("cooperPregunta");

                }
                else if (posTestSeleccionado==3){

                        descripcion = json.getString("flexibilidadDescripcion");
                        pregunta=json.getString("flexibilidadPregunta");

                }
                else if (posTestSeleccionado==4){

                        descripcion = json.getString("rockPortDescripcion");
                        pregunta=json.getString("rockPortPregunta");

                }
                else if (posTestSeleccionado==5){

                        descripcion = json.getString("medicionDescripcion");
                        pregunta=json.getString("medicionPregunta");

                }

                else if (posTestSeleccionado==6){

                    descripcion = json.getString("fuerzaDescripcion");
                    pregunta=json.getString("fuerzaPregunta");

                }

                else if (posTestSeleccionado==7){

                    descripcion = json.getString("tensionArterialDescripcion");
                    pregunta=json.getString("tensionArterialPregunta");

                }

                else if (posTestSeleccionado == 12) {

                    descripcion = json.getString("vo2Descripcion");
                    pregunta = json.getString("vo2Titulo");
                }

            }



            // Set once, after the loop, so only the final entry's values reach the views.
            txt_descripcion_test.setText(descripcion);
            txt_titulo_test.setText(pregunta);



        }catch (Exception ex){ex.printStackTrace();}

    }




}
