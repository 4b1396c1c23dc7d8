/*
 * Loads and shows the health section. On each resume the fragment recreates every test list, then
 * fills them either from the Volley cache entry for the endpoint URL or from a tagged POST that
 * carries the stored access token and centre id. procesarDatosPeticion unwraps the nested "d"
 * payload and, when Result is "0", hands each named array to its own procesarArray method. Each of
 * those methods refills one list, and most also write the list's Gson form to a private
 * SharedPreferences file. cargarListadoMenuTest then turns the non-empty lists into numbered menu
 * entries, and the click listener maps each entry's number to the screen it opens. Pending
 * requests with the fragment's tag are cancelled in onStop and onDestroy.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Adapter.Adapter_ListadoMenuTest;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Salud.FichaParQ;
import com.Zaltalin.TgApp.Salud.FichaTest;
import com.Zaltalin.TgApp.Salud.Model_ArrayAnalisis_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayCooper_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayFlexibilidad_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayGruposM_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayMicrofit_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayNutricional_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayParQ_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayRockport_WS;
import com.Zaltalin.TgApp.Salud.Model_ArraySeguimiento_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayTensionArterial_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayTextos_WS;
import com.Zaltalin.TgApp.Salud.Model_Fuerza;
import com.Zaltalin.TgApp.Salud.Model_LeyendaTest_WS;
import com.Zaltalin.TgApp.Salud.Model_ListadoMenuTest;
import com.Zaltalin.TgApp.Salud.Model_Mediciones;
import com.Zaltalin.TgApp.Salud.Model_VO2;
import com.Zaltalin.TgApp.Salud.Seguimiento.FichaLectorPdf;
import com.Zaltalin.TgApp.Salud.TestMedicion.FichaTestMedicion;
import com.Zaltalin.TgApp.Salud.TestMicrofit.FichaLectorPdf_Microfit;
import com.Zaltalin.TgApp.Salud.TestNutricional.FichaLectorPdf_Nutricional;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Constants.Constants;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.View.Activity.ViewContainerFQActivity;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings.ContainerMyWeighings;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.HealthScoreMainActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScorePreferences;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaludFragment extends Fragment {
    static boolean errored = false;
    /**
     * Strength and measurement results are public and static, so they belong to the class rather
     * than the instance and other classes can reach them without an Intent extra. onResume
     * replaces both with new empty lists on every resume, so any reference taken earlier keeps
     * pointing at the old list.
     */
    public static ArrayList listTestFuerza;
    public static ArrayList listTestMedicion;
    /**
     * Made visible only while a network request is pending; a cache hit never shows it.
     */
    private ProgressBar progressBar_CargaDatos;
    private FragmentManager fragmentManager;
    /**
     * The login preferences file, re-read on every load so a changed token or centre is picked up
     * at the next resume.
     */
    private SharedPreferences prefes;
    private String accessToken;
    /**
     * Falls back to 0 when the login preferences hold no centre, and that 0 is sent to the service
     * as is.
     */
    private int idCentro;
    private RelativeLayout container_withoutData;
    /**
     * Stays empty until onResume builds it from string resources; it is both the POST target and
     * the key for the Volley cache lookup.
     */
    private String url = "";
    private ListView list_test;
    /**
     * Each list below is created in onResume and refilled by its procesar method. They are raw
     * ArrayLists, so the element type is fixed only by the model class each parser adds and by the
     * casts in cargarListadoMenuTest.
     */
    private ArrayList listTestCooper;
    private ArrayList listLeyendaCooper;
    private ArrayList listLeyendaRockport;
    private ArrayList listLeyendaFlexibilidad;
    private ArrayList listLeyendaTensionArterial;
    private ArrayList listTestFlexibilidad;
    private ArrayList listTestRockport;
    private ArrayList listTestSeguimiento;
    /**
     * Despite its name, this list holds the blood-pressure items parsed from "tensionArterial" and
     * drives menu code 7.
     */
    private ArrayList listTestFrecuencia;
    private ArrayList listTestParq;
    private ArrayList listTestAnalisis;
    private ArrayList listTextos;
    private ArrayList listGruposMusculares;
    private ArrayList listMicrofit;
    private ArrayList listNutricional;
    private ArrayList listTestV02;
    private TextView txt_msg_sin_datos_titulo;
    private TextView txt_msg_sin_datos_subtitulo;
    /**
     * Holds the Result string from the last payload; only "0" leads to parsing and building the
     * menu.
     */
    private String result;
    /**
     * The tag used both when queueing the request and when cancelling it in onStop and onDestroy,
     * so the two places must use the same value.
     */
    private String tareaSalud = "tareaSalud";
    /**
     * The menu entries shown in list_test, cleared and rebuilt on every call to
     * cargarListadoMenuTest.
     */
    private ArrayList<Model_ListadoMenuTest> items;
    /**
     * Shared scratch fields that the strength and measurement parsers overwrite for each element,
     * so after a parse they hold the last element's values. procesarArrayAnalisis declares locals
     * with the same names and leaves these fields untouched.
     */
    private String d;
    private String m;
    private String y;
    /**
     * The unit labels from "unidades"; because the loop assigns them for every element, only the
     * last element's values survive.
     */
    private String texto_largo_cm;
    private String texto_largo_km;
    private String texto_largo_m;
    private String texto_cm;
    private String texto_km;
    private String texto_m;
    private String texto_ritmo;
    private String texto_fc;
    private String texto_rm;
    private Adapter_ListadoMenuTest adapter;
    /**
     * Filled with the analysis title from the translation texts when the menu is built, and passed
     * as the BODY_COMPOSITION extra for menu code 1. It stays "" if listTextos was empty.
     */
    private String etiquetaComposicionCorporal = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Logged once per fragment creation, not on every resume, unlike the data load.
        super.onCreate(savedInstanceState);

        // Sending data to analytics
        ClassApplication.getInstance().logAnalyticsEvent("View_Health", null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only views and fonts are set up here. Loading starts in onResume, which the fragment
        // lifecycle runs after onCreateView, so the progress bar, list and empty-state container
        // are already bound when the callbacks use them.
        View view = inflater.inflate(R.layout.fragment_salud, container, false);
        fragmentManager = getFragmentManager();

        progressBar_CargaDatos = (ProgressBar) view.findViewById(R.id.progressBar_CargaDatos);
        list_test = (ListView) view.findViewById(R.id.list_test);
        container_withoutData = (RelativeLayout) view.findViewById(R.id.container_withoutData);
        txt_msg_sin_datos_titulo = (TextView) view.findViewById(R.id.txt_msg_sin_datos_titulo);
        txt_msg_sin_datos_subtitulo = (TextView) view.findViewById(R.id.txt_msg_sin_datos_subtitulo);

        // SET FUENTES
        Funciones.setFont(getActivity(), txt_msg_sin_datos_titulo);
        Funciones.setFont(getActivity(), txt_msg_sin_datos_subtitulo);


        return view;
    }

    /**
     * Rebuilds listNutricional, one Model_ArrayNutricional_WS per element, and stores its
     * pretty-printed Gson JSON under key TestNutricional. It uses the ListaTestSeguimiento
     * preferences file, which procesarArraySeguimiento also writes under TestSeguimiento, so the
     * two keys sit side by side in one file.
     */
    private void procesarArrayNutricional(JSONArray jsArrayDatos) {
        try {
            //Reseteamos valor
            listNutricional.clear();

            // If any element fails, the loop stops. The earlier elements stay in the list, but
            // nothing is written to preferences because the commit only runs after the loop.
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                Model_ArrayNutricional_WS item = new Model_ArrayNutricional_WS(json);
                listNutricional.add(item);
            }
            // commit writes synchronously, so the stored JSON is on disk before
            // cargarListadoMenuTest runs and before any screen opened from the menu is started.
            Gson itemsTestNutricional = new GsonBuilder().setPrettyPrinting().create();
            String representacionItemsTestNutricional = itemsTestNutricional.toJson(listNutricional);
            SharedPreferences prefsNutricional = getActivity().getSharedPreferences("ListaTestSeguimiento", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorTestNutricional = prefsNutricional.edit();
            editorTestNutricional.putString("TestNutricional", representacionItemsTestNutricional);
            editorTestNutricional.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for Microfit: the list is stored under TestMicrofit in ListaTestMicrofit. The
     * list itself is also passed as the listTestMicrofit extra when menu code 10 is clicked.
     */
    private void procesarArrayMicrofit(JSONArray jsArrayDatos) {
        try {
            //Reseteamos valor
            listMicrofit.clear();

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                Model_ArrayMicrofit_WS item = new Model_ArrayMicrofit_WS(json);
                listMicrofit.add(item);
            }
            Gson itemsTestMicrofit = new GsonBuilder().setPrettyPrinting().create();
            String representacionItemsTestMicrofit = itemsTestMicrofit.toJson(listMicrofit);
            SharedPreferences prefsMicrofit = getActivity().getSharedPreferences("ListaTestMicrofit", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorTestMicrofit = prefsMicrofit.edit();
            editorTestMicrofit.putString("TestMicrofit", representacionItemsTestMicrofit);
            editorTestMicrofit.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a Model_Fuerza from the four string keys d, m, y and test for each element. Nothing
     * is written to preferences; the data only lives in the static list, and a non-empty list adds
     * menu code 6.
     */
    private void procesarArrayFuerza(JSONArray jsArrayDatos) {
        try {
            //Reseteamos valor
            listTestFuerza.clear();

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                // getString throws when a key is missing, which ends the loop and leaves the list
                // holding only the elements before the bad one.
                d = json.getString("d");
                m = json.getString("m");
                y = json.getString("y");
                String testFuerza = json.getString("test");
                Model_Fuerza item = new Model_Fuerza(d, m, y, testFuerza);
                listTestFuerza.add(item);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Parses the Cooper array and stores it under TestCooper in ListaTestCooper. A non-empty list
     * adds menu code 2, which opens FichaTest.
     */
    private void procesarArrayCooper(JSONArray jsArrayDatos) {
        try {
            //Reseteamos valor
            listTestCooper.clear();

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                Model_ArrayCooper_WS item = new Model_ArrayCooper_WS(json);
                listTestCooper.add(item);
            }
            Gson itemsTestCooper = new GsonBuilder().setPrettyPrinting().create();
            String representacionItemsTestCooper = itemsTestCooper.toJson(listTestCooper);
            SharedPreferences prefsCooper = getActivity().getSharedPreferences("ListaTestCooper", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorTestCooper = prefsCooper.edit();
            editorTestCooper.putString("TestCooper", representacionItemsTestCooper);
            editorTestCooper.commit();


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Parses the flexibility array and stores it under TestFlexibilidad in ListaTestFlexibilidad.
     * A non-empty list adds menu code 3.
     */
    private void procesarArrayFlexibilidad(JSONArray jsArrayDatos) {
        try {
            //Reseteamos valor
            listTestFlexibilidad.clear();

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                Model_ArrayFlexibilidad_WS item = new Model_ArrayFlexibilidad_WS(json);
                listTestFlexibilidad.add(item);
            }

            Gson itemsTestFlexibilidad = new GsonBuilder().setPrettyPrinting().create();
            String representacionItemsTestFlexibilidad = itemsTestFlexibilidad.toJson(listTestFlexibilidad);
            SharedPreferences prefsFlexibilidad = getActivity().getSharedPreferences("ListaTestFlexibilidad", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorTestFlexibilidad = prefsFlexibilidad.edit();
            editorTestFlexibilidad.putString("TestFlexibilidad", representacionItemsTestFlexibilidad);
            editorTestFlexibilidad.commit();


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Parses the Rockport array and stores it under TestRockport in ListaTestRockport. A non-empty
     * list adds menu code 4.
     */
    private void procesarArrayRockport(JSONArray jsArrayDatos) {
        try {
            //Reseteamos valor
            listTestRockport.clear();

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                Model_ArrayRockport_WS item = new Model_ArrayRockport_WS(json);
                listTestRockport.add(item);
            }
            Gson itemsTestRockport = new GsonBuilder().setPrettyPrinting().create();
            String representacionItemsTestRockport = itemsTestRockport.toJson(listTestRockport);
            SharedPreferences prefsRockport = getActivity().getSharedPreferences("ListaTestRockport", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorTestRockport = prefsRockport.edit();
            editorTestRockport.putString("TestRockport", representacionItemsTestRockport);
            editorTestRockport.commit();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a Model_Mediciones from d, m, y and test for each element and, like the strength
     * data, keeps it only in the static list. The Intent for menu code 5 carries the number and
     * title but no list.
     */
    private void procesarArrayMediciones(JSONArray jsArrayDatos) {
        try {
            //Reseteamos valor
            listTestMedicion.clear();

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                d = json.getString("d");
                m = json.getString("m");
                y = json.getString("y");
                String testMedicion = json.getString("test");
                Model_Mediciones item = new Model_Mediciones(d, m, y, testMedicion);
                listTestMedicion.add(item);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Parses the follow-up array and stores it under TestSeguimiento. The list is also passed as
     * the listTestSeguimiento extra for menu code 9.
     */
    private void procesarArraySeguimiento(JSONArray jsArrayDatos) {
        try {
            //Reseteamos valor
            listTestSeguimiento.clear();

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                Model_ArraySeguimiento_WS item = new Model_ArraySeguimiento_WS(json);
                listTestSeguimiento.add(item);
            }
            Gson itemsTestSeguimiento = new GsonBuilder().setPrettyPrinting().create();
            String representacionItemsTestSeguimiento = itemsTestSeguimiento.toJson(listTestSeguimiento);
            SharedPreferences prefsSeguimiento = getActivity().getSharedPreferences("ListaTestSeguimiento", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorTestSeguimiento = prefsSeguimiento.edit();
            editorTestSeguimiento.putString("TestSeguimiento", representacionItemsTestSeguimiento);
            editorTestSeguimiento.commit();


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Parses "tensionArterial" into listTestFrecuencia and stores it under TestFrecuencia in the
     * file named ListaTestFrencuencia; any reader must use that exact file name.
     */
    private void procesarArrayTensionArterial(JSONArray jsArrayDatos) {
        try {
            //Reseteamos valor
            listTestFrecuencia.clear();

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                Model_ArrayTensionArterial_WS item = new Model_ArrayTensionArterial_WS(json);
                listTestFrecuencia.add(item);
            }
            Gson itemsTestFrecuencia = new GsonBuilder().setPrettyPrinting().create();
            String representacionItemsTestFrecuencia = itemsTestFrecuencia.toJson(listTestFrecuencia);
            SharedPreferences prefsFrecuencia = getActivity().getSharedPreferences("ListaTestFrencuencia", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorTestFrecuncia = prefsFrecuencia.edit();
            editorTestFrecuncia.putString("TestFrecuencia", representacionItemsTestFrecuencia);
            editorTestFrecuncia.commit();


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Unlike the other parsers, this one builds each model from four raw strings and keeps the
     * nested "test" value as text. The list is persisted, but cargarListadoMenuTest does not look
     * at it; the composition entry depends on listTextos instead.
     */
    private void procesarArrayAnalisis(JSONArray jsArrayDatos) {
        try {
            //Reseteamos valor
            listTestAnalisis.clear();

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                String jsArrayTest = json.getString("test");
                String d = json.getString("d");
                String m = json.getString("m");
                String y = json.getString("y");
                listTestAnalisis.add(new Model_ArrayAnalisis_WS(d, m, y, jsArrayTest));
            }
            Gson itemsTestAnalisis = new GsonBuilder().setPrettyPrinting().create();
            String representacionItemsTestAnalisis = itemsTestAnalisis.toJson(listTestAnalisis);
            SharedPreferences prefsAnalisis = getActivity().getSharedPreferences("ListaTestAnalisis", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorTestAnalisis = prefsAnalisis.edit();
            editorTestAnalisis.putString("TestAnalisis", representacionItemsTestAnalisis);
            editorTestAnalisis.commit();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the translated texts. Only element 0 is read later, and it supplies the title of
     * every menu entry except codes 13 and 14.
     */
    private void procesarArrayTextos(JSONArray jsArrayDatos) {
        try {
            //Reseteamos valor
            listTextos.clear();

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                Model_ArrayTextos_WS item = new Model_ArrayTextos_WS(json);
                listTextos.add(item);
            }
            Gson itemsTextos = new GsonBuilder().setPrettyPrinting().create();
            String representacionItemsTextos = itemsTextos.toJson(listTextos);
            SharedPreferences prefsTextos = getActivity().getSharedPreferences("ListaTextosTest", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorTextos = prefsTextos.edit();
            editorTextos.putString("TextosTest", representacionItemsTextos);
            editorTextos.commit();


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Parses PAR-Q items and stores them under TestParq. The list is also passed as the ListaParQ
     * extra for menu code 8.
     */
    private void procesarArrayParQ(JSONArray jsArrayDatos) {
        try {
            //Reseteamos valor
            listTestParq.clear();

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                Model_ArrayParQ_WS item = new Model_ArrayParQ_WS(json);
                listTestParq.add(item);
            }
            Gson itemsParq = new GsonBuilder().setPrettyPrinting().create();
            String representacionItemsParq = itemsParq.toJson(listTestParq);
            SharedPreferences prefsParq = getActivity().getSharedPreferences("ListaTestParq", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorParq = prefsParq.edit();
            editorParq.putString("TestParq", representacionItemsParq);
            editorParq.commit();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Parses the muscle groups and stores them under TestGruposM in ListaGruposMusculares. No menu
     * entry depends on this list.
     */
    private void procesarArrayGruposM(JSONArray jsArrayDatos) {
        try {
            //Reseteamos valor
            listGruposMusculares.clear();

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                Model_ArrayGruposM_WS item = new Model_ArrayGruposM_WS(json);
                listGruposMusculares.add(item);
            }
            Gson itemsGruposM = new GsonBuilder().setPrettyPrinting().create();
            String representacionItemsGruposM = itemsGruposM.toJson(listGruposMusculares);
            SharedPreferences prefsGruposM = getActivity().getSharedPreferences("ListaGruposMusculares", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorGruposM = prefsGruposM.edit();
            editorGruposM.putString("TestGruposM", representacionItemsGruposM);
            editorGruposM.commit();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Each element carries four strings, and each string is itself a JSON object handed to its
     * legend parser. Because every legend parser clears its list first, only the last element's
     * legends remain. A missing key stops the remaining legends of that element and all later
     * elements, but the parsers that already ran have committed their data.
     */
    private void procesarArrayLeyendas(JSONArray jsArrayDatos) {
        try {
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                String cooperLeyenda = json.getString("cooperLeyenda");
                procesarLeyendaCooper(cooperLeyenda);
                String rockportLeyenda = json.getString("rockPortLeyenda");
                procesarLeyendaRockport(rockportLeyenda);
                String flexibilidadLeyenda = json.getString("flexibilidadLeyenda");
                procesarLeyendaFlexibilidad(flexibilidadLeyenda);
                String tensionArterialLeyenda = json.getString("tensionArterialLeyenda");
                procesarLeyendaTensionArterial(tensionArterialLeyenda);
            }

        } catch (Exception e) {
            e.printStackTrace();


        }
    }

    /**
     * Parses one Cooper legend and keeps valores, ejeX and ejeY as strings, without expanding
     * them. It then saves the resulting one-item list under LeyendaCooper in ListaLeyendaCooper.
     */
    private void procesarLeyendaCooper(String datos) {
        try {
            //Reseteamos valor
            listLeyendaCooper.clear();

            // The list was cleared before this parse. If datos is not valid JSON, the list stays
            // empty while preferences keep whatever an earlier commit stored.
            JSONObject json = new JSONObject(datos);
            String jsArrayValores = json.getString("valores");
            String jsArrayEjeX = json.getString("ejeX");
            String jsArrayEjeY = json.getString("ejeY");
            listLeyendaCooper.add(new Model_LeyendaTest_WS(jsArrayValores, jsArrayEjeX, jsArrayEjeY));
            Gson itemsParq = new GsonBuilder().setPrettyPrinting().create();
            String representacionLeyendaCooper = itemsParq.toJson(listLeyendaCooper);
            SharedPreferences prefsLeyenda = getActivity().getSharedPreferences("ListaLeyendaCooper", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorLeyenda = prefsLeyenda.edit();
            editorLeyenda.putString("LeyendaCooper", representacionLeyendaCooper);
            editorLeyenda.commit();


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Same as the Cooper legend, saved under LeyendaRockport in ListaLeyendaRockport.
     */
    private void procesarLeyendaRockport(String datos) {
        try {
            //Reseteamos valor
            listLeyendaRockport.clear();

            JSONObject json = new JSONObject(datos);
            String jsArrayValores = json.getString("valores");
            String jsArrayEjeX = json.getString("ejeX");
            String jsArrayEjeY = json.getString("ejeY");
            listLeyendaRockport.add(new Model_LeyendaTest_WS(jsArrayValores, jsArrayEjeX, jsArrayEjeY));
            Gson itemsParq = new GsonBuilder().setPrettyPrinting().create();
            String representacionLeyendaRockport = itemsParq.toJson(listLeyendaRockport);
            SharedPreferences prefsLeyenda = getActivity().getSharedPreferences("ListaLeyendaRockport", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorLeyenda = prefsLeyenda.edit();
            editorLeyenda.putString("LeyendaRockport", representacionLeyendaRockport);
            editorLeyenda.commit();


        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Same as the Cooper legend, saved under LeyendaFlexibilidad in ListaLeyendaFlexibilidad.
     */
    private void procesarLeyendaFlexibilidad(String datos) {
        try {
            //Reseteamos valor
            listLeyendaFlexibilidad.clear();
            JSONObject json = new JSONObject(datos);
            String jsArrayValores = json.getString("valores");
            String jsArrayEjeX = json.getString("ejeX");
            String jsArrayEjeY = json.getString("ejeY");
            listLeyendaFlexibilidad.add(new Model_LeyendaTest_WS(jsArrayValores, jsArrayEjeX, jsArrayEjeY));
            Gson itemsParq = new GsonBuilder().setPrettyPrinting().create();
            String representacionLeyendaFlexibilidad = itemsParq.toJson(listLeyendaFlexibilidad);
            SharedPreferences prefsLeyenda = getActivity().getSharedPreferences("ListaLeyendaFlexibilidad", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorLeyenda = prefsLeyenda.edit();
            editorLeyenda.putString("LeyendaFlexibilidad", representacionLeyendaFlexibilidad);
            editorLeyenda.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the Cooper legend, saved under LeyendaTensionArterial in
     * ListaLeyendaTensionArterial.
     */
    private void procesarLeyendaTensionArterial(String datos) {
        try {
            //Reseteamos valor
            listLeyendaTensionArterial.clear();

            JSONObject json = new JSONObject(datos);
            String jsArrayValores = json.getString("valores");
            String jsArrayEjeX = json.getString("ejeX");
            String jsArrayEjeY = json.getString("ejeY");
            listLeyendaTensionArterial.add(new Model_LeyendaTest_WS(jsArrayValores, jsArrayEjeX, jsArrayEjeY));
            Gson itemsParq = new GsonBuilder().setPrettyPrinting().create();
            String representacionLeyendaTensionArterial = itemsParq.toJson(listLeyendaTensionArterial);
            SharedPreferences prefsLeyenda = getActivity().getSharedPreferences("ListaLeyendaTensionArterial", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorLeyenda = prefsLeyenda.edit();
            editorLeyenda.putString("LeyendaTensionArterial", representacionLeyendaTensionArterial);
            editorLeyenda.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the "TestVO2" array into Model_VO2 items and stores them under TestVO2 in
     * ListaTestVO2. A non-empty list adds menu code 12.
     */
    private void procesarArrayVO2(JSONArray testVO2) {

        try {
            //Reseteamos valor
            listTestV02.clear();

            for (int i = 0; i < testVO2.length(); i++) {
                // The element is cast rather than read with getJSONObject. A non-object element
                // therefore throws ClassCastException, which the catch below also absorbs, and the
                // loop stops there.
                JSONObject response = (JSONObject) testVO2.get(i);
                listTestV02.add(new Model_VO2(response));
            }

            Gson itemsTestVO2 = new GsonBuilder().setPrettyPrinting().create();
            String representacionItemsTestVO2 = itemsTestVO2.toJson(listTestV02);
            SharedPreferences prefsVO2 = getActivity().getSharedPreferences("ListaTestVO2", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorTestVO2 = prefsVO2.edit();
            editorTestVO2.putString("TestVO2", representacionItemsTestVO2);
            editorTestVO2.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void procesarArrayUnidades(JSONArray jsArrayDatos) {
        try {
            // If the array has several elements, each one overwrites all nine fields, so two
            // elements leave only the second one's labels. With an empty array, the loop does
            // nothing and the fields keep what they held before, which is null on a fresh
            // instance.
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                texto_largo_cm = json.getString("texto_largo_cm");
                texto_largo_km = json.getString("texto_largo_km");
                texto_largo_m = json.getString("texto_largo_m");
                texto_cm = json.getString("texto_cm");
                texto_km = json.getString("texto_km");
                texto_m = json.getString("texto_m");
                texto_ritmo = json.getString("texto_ritmo");
                texto_rm = json.getString("texto_rm");
                texto_fc = json.getString("texto_fc");
            }

            // The write happens once, after the loop, so a key missing in any element skips the
            // whole write.
            SharedPreferences prefsUnidades = getActivity().getSharedPreferences("ListaUnidades", getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editorUnidades = prefsUnidades.edit();
            editorUnidades.putString("texto_largo_cm", texto_largo_cm);
            editorUnidades.putString("texto_largo_km", texto_largo_km);
            editorUnidades.putString("texto_largo_m", texto_largo_m);
            editorUnidades.putString("texto_cm", texto_cm);
            editorUnidades.putString("texto_km", texto_km);
            editorUnidades.putString("texto_m", texto_m);
            editorUnidades.putString("texto_ritmo", texto_ritmo);
            editorUnidades.putString("texto_fc", texto_fc);
            editorUnidades.putString("texto_rm", texto_rm);
            editorUnidades.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Rebuilds the menu in a fixed display order, and each entry carries the numeric code that the
     * click listener dispatches on. Codes by list: health score 13, composition 1, FitQuest 14,
     * nutrition 11, PAR-Q 8, follow-up 9, Microfit 10, measurement 5, strength 6, blood pressure
     * 7, flexibility 3, Cooper 2, Rockport 4, VO2 12.
     */
    private void cargarListadoMenuTest() {

        try {
            items.clear();
            // The health score entry is placed first and has an empty subtitle; it depends only on
            // the preference flag, not on the downloaded data.
            if(isActiveHealthScore() ){
                items.add(new Model_ListadoMenuTest(Constants.HAPPINESS_SCORE_HEALTH_TITLE_SECTION, 13, ""));
            }

            //Composicion Corporal
            if (listTextos.size() != 0) {
                Model_ArrayTextos_WS it = (Model_ArrayTextos_WS) listTextos.get(0);
                etiquetaComposicionCorporal = it.getAnalisisTitulo();
                items.add(new Model_ListadoMenuTest(it.getAnalisisTitulo(), 1, getResources().getString(R.string.txt_subtitulo_salud)));
            }

            // FitQuest also depends only on a flag, whose default is true, so it shows up even
            // when no test data arrived.
            if(isActiveFitQuest() ){
                items.add(new Model_ListadoMenuTest(getResources().getString(R.string.txt_fitquest).toUpperCase(), 14, ""));
            }

            //Nutricional
            if (!listNutricional.isEmpty()) {
                Model_ArrayTextos_WS it = (Model_ArrayTextos_WS) listTextos.get(0);
                items.add(new Model_ListadoMenuTest(it.getNutricionalTitulo(), 11, ""));
            }

            //PAR Q
            if (!listTestParq.isEmpty()) {
                Model_ArrayTextos_WS it = (Model_ArrayTextos_WS) listTextos.get(0);
                items.add(new Model_ListadoMenuTest(it.getParQTitulo(), 8, getResources().getString(R.string.txt_subtitulo_salud)));
            }
            if (!listTestSeguimiento.isEmpty()) {
                Model_ArrayTextos_WS it = (Model_ArrayTextos_WS) listTextos.get(0);
                items.add(new Model_ListadoMenuTest(it.getSeguimientoTitulo(), 9, ""));
            }
            if (!listMicrofit.isEmpty()) {
                Model_ArrayTextos_WS it = (Model_ArrayTextos_WS) listTextos.get(0);
                items.add(new Model_ListadoMenuTest(it.getMicrofitTitulo(), 10, ""));
            }

            //Test Medicion
            if (!listTestMedicion.isEmpty()) {
                Model_ArrayTextos_WS it = (Model_ArrayTextos_WS) listTextos.get(0);
                items.add(new Model_ListadoMenuTest(it.getMedicionTitulo(), 5, getResources().getString(R.string.txt_subtitulo_salud)));
            }


            if (!listTestFuerza.isEmpty()) {
                Model_ArrayTextos_WS it = (Model_ArrayTextos_WS) listTextos.get(0);
                items.add(new Model_ListadoMenuTest(it.getFuerzaTitulo(), 6, getResources().getString(R.string.txt_subtitulo_fuerza)));
            }
            if (!listTestFrecuencia.isEmpty()) {
                Model_ArrayTextos_WS it = (Model_ArrayTextos_WS) listTextos.get(0);
                items.add(new Model_ListadoMenuTest(it.getTensionArterialTitulo(), 7, getResources().getString(R.string.txt_subtitulo_fuerza)));
            }
            //Flexibilidad
            if (!listTestFlexibilidad.isEmpty()) {
                Model_ArrayTextos_WS it = (Model_ArrayTextos_WS) listTextos.get(0);
                items.add(new Model_ListadoMenuTest(it.getFlexibilidadTitulo(), 3, getResources().getString(R.string.txt_subtitulo_flexibilidad)));
            }
            //Cardiovascular
            if (!listTestCooper.isEmpty()) {
                Model_ArrayTextos_WS it = (Model_ArrayTextos_WS) listTextos.get(0);
                items.add(new Model_ListadoMenuTest(it.getCooperTitulo(), 2, getResources().getString(R.string.txt_subtitulo_cardiovascular)));
            }
            if (!listTestRockport.isEmpty()) {
                Model_ArrayTextos_WS it = (Model_ArrayTextos_WS) listTextos.get(0);
                items.add(new Model_ListadoMenuTest(it.getRockPortTitulo(), 4, getResources().getString(R.string.txt_subtitulo_cardiovascular)));
            }
            if (!listTestV02.isEmpty()) {
                Model_ArrayTextos_WS it = (Model_ArrayTextos_WS) listTextos.get(0);
                items.add(new Model_ListadoMenuTest(it.getVo2Titulo(), 12, getResources()
                        .getString(R.string.txt_subtitulo_cardiovascular)));
            }

            // When not even one entry was added, for example with every flag off and no data, the
            // empty-state container is shown instead and the old adapter, if any, is left on the
            // list.
            if (!items.isEmpty()) {
                //ListView
                ocultarContenedorSinDatos();
                // A new adapter and listener replace the previous ones on each call, so repeated
                // loads do not stack listeners.
                adapter = new Adapter_ListadoMenuTest(getActivity(), items);
                list_test.setAdapter(adapter);
                list_test.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            //Capturo ítem clickado.
                            Model_ListadoMenuTest item = (Model_ListadoMenuTest) list_test.getAdapter().getItem(position);

                            //Redireccion a Monitorizacion
                            if (item.getNumTest() == 9) {
                                // Sending event to analytics
                                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HealthSreen_Monitoring", null);

                                Intent intent = new Intent(getActivity(), FichaLectorPdf.class);
                                intent.putExtra("NumTestSeleccionado", item.getNumTest());
                                intent.putExtra("TituloTest", item.getTitulo());
                                intent.putParcelableArrayListExtra("listTestSeguimiento", listTestSeguimiento);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                            }
                            //Redireccion a Microfit
                            else if (item.getNumTest() == 10) {
                                // Sending event to analytics
                                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HealthScreen_Microfit", null);

                                Intent intent = new Intent(getActivity(), FichaLectorPdf_Microfit.class);
                                intent.putExtra("NumTestSeleccionado", item.getNumTest());
                                intent.putExtra("TituloTest", item.getTitulo());
                                intent.putParcelableArrayListExtra("listTestMicrofit", listMicrofit);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                            }
                            //Redireccion a Nutricional
                            else if (item.getNumTest() == 11) {
                                // Sending event to analytics
                                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HealthScreen_NutritionAnalysis", null);

                                Intent intent = new Intent(getActivity(), FichaLectorPdf_Nutricional.class);
                                intent.putExtra("NumTestSeleccionado", item.getNumTest());
                                intent.putExtra("TituloTest", item.getTitulo());
                                intent.putParcelableArrayListExtra("listTestNutricional", listNutricional);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            //Redireccion a PAR-Q
                            else if (item.getNumTest() == 8) {
                                // Sending event to analytics
                                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HealthScreen_Parq", null);

                                Intent intent = new Intent(getActivity(), FichaParQ.class);
                                intent.putExtra("NumTestSeleccionado", item.getNumTest());
                                intent.putExtra("TituloTest", item.getTitulo());
                                intent.putParcelableArrayListExtra("ListaParQ", listTestParq);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }

                            //Redireccion a Test de Medición
                            else if (item.getNumTest() == 5) {
                                // Sending event to analytics
                                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HealthScreen_measurement", null);

                                Intent intent = new Intent(getActivity(), FichaTestMedicion.class);
                                intent.putExtra("NumTestSeleccionado", item.getNumTest());
                                intent.putExtra("TituloTest", item.getTitulo());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            //Redireccion a Analisis Composician Corporal
                            else if (item.getNumTest() == 1) {
                                // Sending event to analytics
                                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HealthScreen_AnalisisCorpora", null);
                                Intent started = new Intent(getActivity(), ContainerMyWeighings.class);
                                started.putExtra("BODY_COMPOSITION" , etiquetaComposicionCorporal);
                                started.putExtra("ORIGIN_KEY" , "");
                                startActivityForResult(started,1);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            //MUESTRA HEALTH SCORE
                            else if (item.getNumTest() == 13) {
                                HealthScoreMainActivity.start( getActivity() );
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            else if (item.getNumTest() == 14) {
                                ViewContainerFQActivity.start( getActivity() );
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            else {
                                Intent intent = new Intent(getActivity(), FichaTest.class);
                                intent.putExtra("NumTestSeleccionado", item.getNumTest());
                                intent.putExtra("TituloTest", item.getTitulo());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                //Contenedor sin Datos
                mostrarContenedorSinDatos();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void mostrarContenedorSinDatos() {
        container_withoutData.setVisibility(View.VISIBLE);
    }

    private void ocultarContenedorSinDatos() {
        container_withoutData.setVisibility(View.GONE);
    }

    /**
     * Reads the credentials, then either replays the cached response for url or sends the POST.
     * Both paths end in procesarDatosPeticion, so the menu is built the same way either way.
     */
    private void llamadaCargarDatos() {
        try {

            //Recuperación de Preferencia
            prefes = getActivity().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            // If no token is stored, the literal default string is sent to the service as the
            // token.
            accessToken = prefes.getString("accessToken", "valor_por_defecto");
            idCentro = prefes.getInt("idCentro", 0);

            // Coger la instancia del caché
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // A cache hit is decoded as UTF-8 and parsed at once, with no progress bar and no
            // network call. Nothing here checks whether the entry is stale.
            Cache.Entry entry = cache.get(url);
            if (entry != null) {
                try {
                    String data = new String(entry.data, "UTF-8");
                    JSONObject json = new JSONObject(data);
                    procesarDatosPeticion(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // The POST body carries only the token and centre id; put errors are only logged,
                // so the request is still sent.
                JSONObject params = new JSONObject();

                try {
                    params.put("accessToken", accessToken);
                    params.put("idCentro", idCentro);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Pasar los parametros del servicio
                progressBar_CargaDatos.setVisibility(View.VISIBLE);
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                        url, params,
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                // Volley delivers the result on the main thread, so the listener
                                // can update the views and call cargarListadoMenuTest directly.
                                try {
                                    progressBar_CargaDatos.setVisibility(View.INVISIBLE);
                                    procesarDatosPeticion(response);

                                } catch (Exception e) {

                                    e.printStackTrace();
                                }

                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure only a toast appears. The lists stay empty from onResume and
                        // the menu is not rebuilt, so the list keeps what it showed before.
                        try {
                            progressBar_CargaDatos.setVisibility(View.INVISIBLE);
                            Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login),
                                    Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // 60000 ms timeout with one retry and a backoff multiplier of 1: Volley's
                // DefaultRetryPolicy grows the timeout by current times multiplier, so the retry
                // waits up to 60000 + 60000 = 120000 ms.
                int socketTimeout = 60000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
                jsonObjReq.setRetryPolicy(policy);
                // Tagging with tareaSalud lets onStop and onDestroy cancel this request, and a
                // cancelled Volley request does not reach its listeners.
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaSalud);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload is wrapped twice: valJson has a string "d" that holds JSON with "Result" and a
     * second string "d", which holds the object of arrays. For example,
     * {"d":"{\"Result\":\"0\",\"d\":\"{\\\"cooper\\\":[]}\"}"} unwraps to {"cooper":[]} and leads
     * to procesarArrayCooper with an empty array.
     */
    private void procesarDatosPeticion(JSONObject valJson) {
        try {
            String d = valJson.getString("d");
            JSONObject jsonObjectD = new JSONObject(d);
            String valD = jsonObjectD.getString("d");
            result = jsonObjectD.getString("Result");
            // String comparison: only the exact text "0" counts as success. Any other value shows
            // the error toast and the menu is not built.
            if (result.equals("0")) {
                JSONObject vald = new JSONObject(valD);

                // Each array is read in its own try. A missing or non-array key leaves only that
                // list empty, as onResume created it, and the remaining arrays are still parsed.
                try {
                    JSONArray jsArrayCooper = vald.getJSONArray("cooper");
                    procesarArrayCooper(jsArrayCooper);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray jsArrayFuerza = vald.getJSONArray("fuerza");
                    procesarArrayFuerza(jsArrayFuerza);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray jsArrayFlexibilidad = vald.getJSONArray("flexibilidad");
                    procesarArrayFlexibilidad(jsArrayFlexibilidad);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray jsArrayRockport = vald.getJSONArray("rockPort");
                    procesarArrayRockport(jsArrayRockport);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray jsArrayMediciones = vald.getJSONArray("medicion");
                    procesarArrayMediciones(jsArrayMediciones);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray jsArraySeguimiento = vald.getJSONArray("seguimiento");
                    procesarArraySeguimiento(jsArraySeguimiento);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray jsArrayTensionArterial = vald.getJSONArray("tensionArterial");
                    procesarArrayTensionArterial(jsArrayTensionArterial);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray jsArrayAnalisis = vald.getJSONArray("analisis");
                    procesarArrayAnalisis(jsArrayAnalisis);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The texts must be parsed before cargarListadoMenuTest, because every data-driven
                // entry reads its title from them; the order among the other parsers does not
                // matter.
                try {
                    JSONArray jsArrayTextos = vald.getJSONArray("textosTraduccion");
                    procesarArrayTextos(jsArrayTextos);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray jsArrayParQ = vald.getJSONArray("parQ");
                    procesarArrayParQ(jsArrayParQ);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray jsArrayGruposM = vald.getJSONArray("gruposM");
                    procesarArrayGruposM(jsArrayGruposM);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray jsArrayLeyendas = vald.getJSONArray("leyenda");
                    procesarArrayLeyendas(jsArrayLeyendas);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray jsArrayUnidades = vald.getJSONArray("unidades");
                    procesarArrayUnidades(jsArrayUnidades);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray jsArrayMicrofit = vald.getJSONArray("microfit");
                    procesarArrayMicrofit(jsArrayMicrofit);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray jsArrayNutricional = vald.getJSONArray("nutricional");
                    procesarArrayNutricional(jsArrayNutricional);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray jsArrayVO2 = vald.getJSONArray("TestVO2");
                    procesarArrayVO2(jsArrayVO2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The menu is built once, after all parsers have run, so it sees every list in its
                // final state.
                cargarListadoMenuTest();


            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The lists are recreated before llamadaCargarDatos because the parsers call clear on them and
     * would fail on null. Every resume therefore starts from empty lists and reloads, from the
     * cache when an entry exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            listTestCooper = new ArrayList();
            listTestFlexibilidad = new ArrayList();
            listTestRockport = new ArrayList();
            listTestMedicion = new ArrayList();
            listTestSeguimiento = new ArrayList();
            listTestFuerza = new ArrayList();
            listTestFrecuencia = new ArrayList();
            listTestAnalisis = new ArrayList();
            listTextos = new ArrayList();
            listTestParq = new ArrayList();
            listGruposMusculares = new ArrayList();
            listMicrofit = new ArrayList();
            listNutricional = new ArrayList();
            listTestV02 = new ArrayList();
            items = new ArrayList<>();
            listLeyendaCooper = new ArrayList();
            listLeyendaRockport = new ArrayList();
            listLeyendaFlexibilidad = new ArrayList();
            listLeyendaTensionArterial = new ArrayList();


            // The endpoint is the base URL plus the listing path, and this same string is the
            // cache key.
            url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_get_listado_test);
            //llamada Cargar Datos
            llamadaCargarDatos();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the health score preferences; true puts code 13 at the top of the menu.
     */
    private boolean isActiveHealthScore() {
        return HealthScorePreferences.isHealthScoreEnable();
    }

    /**
     * Reads the flag from the login preferences with true as the default when it has not been
     * stored.
     */
    private boolean isActiveFitQuest() {
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getBoolean("isActiveFitQuest", true);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Cancels any pending request with this fragment's tag, so its listeners do not run
            // once the fragment is stopped.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaSalud);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Cancels by tag again, which covers a request that was queued after onStop.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaSalud);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Sets the support Fragment's private mChildFragmentManager field to null by
            // reflection. Unlike the rest of this class, a missing field or refused access is
            // rethrown as RuntimeException instead of being logged.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
