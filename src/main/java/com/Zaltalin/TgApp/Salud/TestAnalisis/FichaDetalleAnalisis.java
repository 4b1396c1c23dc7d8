/*
 * Shows the detail screen for one saved body-composition test: a title, its date and an expandable
 * list with one row per measure and an explanation under each. onCreate reads the test title and
 * selected-date list from the Intent, and the weight unit and user's sex from SharedPreferences.
 * It then binds views, builds the toolbar and hands the first date entry to
 * procesarObjFechaSelect, which pulls out the test JSON for procesarDatosTest. That method fills
 * the parallel header and child lists, choosing colour icons and legend ranges by sex, and
 * cargarListado attaches them to the ExpandableListView.
 */
package com.Zaltalin.TgApp.Salud.TestAnalisis;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Adapter.ExpandableListAdapter;
import com.Zaltalin.TgApp.Analisis.ObjetoAnalisis;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Model.ChildItem;
import com.Zaltalin.TgApp.Model.Grupo;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.Model_ArrayAnalisis_WS;
import com.Zaltalin.TgApp.Salud.Model_ListadoFechas;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FichaDetalleAnalisis extends TgBaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until then; setToolbar relies on that
     * bind having run first.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Created from a bundled asset in onCreate and used only for the test title, in italic.
     */
    private Typeface tradegothic;
    private ExpandableListAdapter adapter;
    /**
     * Header rows and child rows are paired by index (group i shows child i), so both lists must
     * be filled in the same nine-item order.
     */
    private List<Grupo> listDataHeader;
    private List<ChildItem> listDataChildItem;
    private TextView txt_titulo_test, txt_fecha;
    private ExpandableListView list_expandible_analisis;
    private Context context;
    private Resources res;
    /**
     * unidadKg is appended to masses as it is stored, and sexoUsuario selects both the colour
     * cut-offs and the legend ranges.
     */
    private String tituloTest, fecha, sexoUsuario, unidadKg;
    /**
     * Raw list taken from the Intent; only element 0 is read, as a Model_ListadoFechas.
     */
    private ArrayList objFechaSelect;

    /**
     * Raw measures read from ObjetoAnalisis; each val* field below holds the same number as text
     * from String.valueOf.
     */
    private double peso, edadMetabolica, caloriasDiarias, TMB, masaGrasa, masaMagra, adiposidad, masaOsea, agua;
    /**
     * Decided by ObjetoAnalisis, not by this class; it picks the SALUDABLE/green or EXCESIVA/red
     * row for visceral fat.
     */
    private boolean adiposidadSaludable;
    private String valPeso, valEdadMetabolica, valCaloriasDiarias, valTMB, valMasaGrasa, valMasaMagra,
    valAdiposidad, valMasaOsea, valAgua, txtPeso, txtEdadMetabolica, txtAporteCalorico, txtMetabolismoBasal,
    txtGrasaCorporal, txtMasaMuscular, txtAdiposidadVisceral, txtMasaOsea, txtLiquidosCorporales;

    /**
     * Question and answer texts shown inside the expanded child rows, loaded from string resources
     * in procesarDatosTest.
     */
    private String preguntaEdadMeta, descripcionEdadMeta, preguntaAporteCal, descripAporteCal, preguntaMTB,
            descripcionMTB, preguntaGrasaCorp, descripcionGrasaCorp, preguntaMasaMusc, descripcionMasaMusc,
            preguntaAdiVis, descripcionAdiVis, preguntaMasaOsea, descripcionMasaOsea, preguntaLiquidos, descripcionLiquidos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_salud_analisis_ficha_detalle);
        // Any exception in setup is printed and the remaining steps of onCreate are skipped,
        // leaving the screen partly filled.
        try {
            context = getApplicationContext();
            res = getResources();
            tradegothic = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
            try {
                tituloTest = getIntent().getStringExtra("TituloTest");
                // The list arrives as Parcelables; its elements must be Model_ListadoFechas for
                // the later cast to succeed.
                objFechaSelect = getIntent().getParcelableArrayListExtra("ObjFechaSelect");
                // obteniendo info unidad kg
                SharedPreferences prefs = getSharedPreferences("InfoUnidadKg", Context.MODE_PRIVATE);
                // Defaults to an empty string, in which case muscle and bone mass are shown with
                // no unit after the number.
                unidadKg = prefs.getString("unidadKg","");
                // obteniendo info usuario
                SharedPreferences prefsInfoUsuario = getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);
                // Defaults to an empty string; any value other than "Mujer" gets the male cut-offs
                // and legend.
                sexoUsuario = prefsInfoUsuario.getString("sexo","");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Created before the processing steps because procesarDatosTest only appends to them.
            listDataHeader = new ArrayList<>();
            listDataChildItem = new ArrayList<>();
            // Must run before setToolbar, which dereferences the bound toolbar field.
            ButterKnife.bind(this, this);
            setToolbar();
            initWidgetPrincipales();
            // Runs last because it writes to txt_fecha and list_expandible_analisis, which
            // initWidgetPrincipales looks up.
            procesarObjFechaSelect(objFechaSelect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        // The header text comes from a resource and is upper-cased in code, so the resource itself
        // may be in any case.
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        // getDimension already returns pixels, so the size is set in PX units to avoid scaling it
        // a second time.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            // Shows the custom back icon; a tap arrives in onOptionsItemSelected as
            // android.R.id.home.
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initWidgetPrincipales() {
        try {
            // Instanciando textview titulo test
            txt_titulo_test = (TextView) findViewById(R.id.txt_titulo_test);
            txt_titulo_test.setTypeface(tradegothic, Typeface.ITALIC);
            // tituloTest comes from the Intent; if it is absent this call throws and the catch
            // skips the remaining lookups.
            txt_titulo_test.setText(tituloTest.toUpperCase());
            // instanciando textview fecha test
            txt_fecha = (TextView) findViewById(R.id.txt_fecha);
            Funciones.setFont(context, txt_fecha);
            // Instanciar expandible list
            list_expandible_analisis = (ExpandableListView) findViewById(R.id.list_expandible_analisis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void procesarObjFechaSelect(ArrayList listDatos) {
        try {
            // An empty list makes get(0) throw, which is caught below and leaves the date and list
            // empty.
            Model_ListadoFechas obj = ((Model_ListadoFechas)listDatos.get(0));
            fecha = obj.getFecha();
            txt_fecha.setText(fecha);
            // The payload stored in the date entry is cast to Model_ArrayAnalisis_WS, whose test
            // field holds a JSON array as text.
            Model_ArrayAnalisis_WS item = ((Model_ArrayAnalisis_WS)obj.getObject());
            String test = item.getTest();
            procesarDatosTest(test);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void procesarDatosTest(String test) {
        try {
            // Only the first object of the array is used; ObjetoAnalisis extracts every measure
            // from it.
            JSONArray jsArrayTest = new JSONArray(test);
            JSONObject json = jsArrayTest.getJSONObject(0);
            ObjetoAnalisis objAnalisis = new ObjetoAnalisis(json);
            peso = objAnalisis.getPeso();
            // String.valueOf on a double always gives a decimal form, for example 70 becomes
            // "70.0" and 72.5 stays "72.5".
            valPeso = String.valueOf(peso);
            edadMetabolica  = objAnalisis.getEdadMetabolica();
            valEdadMetabolica = String.valueOf(edadMetabolica);
            caloriasDiarias = objAnalisis.getCaloriasDiarias();
            valCaloriasDiarias = String.valueOf(caloriasDiarias);
            TMB = objAnalisis.getTMB();
            valTMB = String.valueOf(TMB);
            masaGrasa  = objAnalisis.getMasaGrasa();
            valMasaGrasa = String.valueOf(masaGrasa);
            masaMagra = objAnalisis.getMasaMagra();
            valMasaMagra = String.valueOf(masaMagra);
            adiposidad  = objAnalisis.getAdiposidad();
            valAdiposidad = String.valueOf(adiposidad);
            masaOsea = objAnalisis.getMasaOsea();
            valMasaOsea = String.valueOf(masaOsea);
            agua = objAnalisis.getAgua();
            valAgua = String.valueOf(agua);


            // Read apart from the numeric value because the visceral row is coloured by this flag,
            // not by cut-offs computed here.
            adiposidadSaludable = objAnalisis.isAdiposidadSaludable();

            preguntaEdadMeta = getResources().getString(R.string.txt_que_es_edad_metabolica);
            descripcionEdadMeta = getResources().getString(R.string.txt_respuesta_1);
            preguntaAporteCal = getResources().getString(R.string.txt_que_es_aporte_calorico_diario);
            descripAporteCal = getResources().getString(R.string.txt_respuesta_2);
            preguntaMTB = getResources().getString(R.string.txt_que_es_metabolismo_basal);
            descripcionMTB = getResources().getString(R.string.txt_respuesta_3);
            preguntaGrasaCorp = getResources().getString(R.string.txt_que_es_grasa_corporal);
            descripcionGrasaCorp = getResources().getString(R.string.txt_respuesta_4);
            preguntaMasaMusc = getResources().getString(R.string.txt_que_es_masa_muscular);
            descripcionMasaMusc = getResources().getString(R.string.txt_respuesta_5);
            preguntaAdiVis = getResources().getString(R.string.txt_que_es_grasa_visceral);
            descripcionAdiVis = getResources().getString(R.string.txt_respuesta_6);
            preguntaMasaOsea = getResources().getString(R.string.txt_que_es_masa_osea);
            descripcionMasaOsea = getResources().getString(R.string.txt_respuesta_7);
            preguntaLiquidos = getResources().getString(R.string.txt_que_es_agua_corporal);
            descripcionLiquidos = getResources().getString(R.string.txt_respuesta_8);

            // Labels for the nine header rows, in the same order the rows are added below.
            txtPeso = getResources().getString(R.string.txt_peso_tab_analisis);
            txtEdadMetabolica = getResources().getString(R.string.txt_edad_metabolica_tab_datos_analisis);
            txtAporteCalorico = getResources().getString(R.string.txt_aporte_calorico_tab_datos_analisis);
            txtMetabolismoBasal = getResources().getString(R.string.txt_metabolismo_basal_tab_datos_analisis);
            txtGrasaCorporal = getResources().getString(R.string.txt_grasa_corporal_tab_datos_analisis);
            txtMasaMuscular = getResources().getString(R.string.txt_masa_muscular_tab_datos_analisis);
            txtAdiposidadVisceral = getResources().getString(R.string.txt_adiposidad_visceral_tab_datos_analisis);
            txtMasaOsea = getResources().getString(R.string.txt_masa_osea_tab_datos_analisis);
            txtLiquidosCorporales = getResources().getString(R.string.txt_liquidos_corporales_tab_datos_analisis);

            // Headers are added in the fixed order weight, metabolic age, daily calories, TMB,
            // fat, muscle, visceral fat, bone, water; the children list follows this order.
            if (valPeso != null) {
                // Weight uses a literal " Kg" suffix, while muscle and bone mass use the unidadKg
                // preference.
                listDataHeader.add(new Grupo(txtPeso, valPeso + " Kg", res.getDrawable(R.drawable.btn_check_disabled)));
            } else {
                listDataHeader.add(new Grupo(txtPeso, "-- Kg", res.getDrawable(R.drawable.btn_check_disabled)));
            }
            // Metabolic age, calories and TMB are shown as bare numbers with a neutral icon and no
            // colour band.
            listDataHeader.add(new Grupo(txtEdadMetabolica, valEdadMetabolica, res.getDrawable(R.drawable.btn_check_disabled)));
            listDataHeader.add(new Grupo(txtAporteCalorico, valCaloriasDiarias, res.getDrawable(R.drawable.btn_check_disabled)));
            listDataHeader.add(new Grupo(txtMetabolismoBasal, valTMB, res.getDrawable(R.drawable.btn_check_disabled)));
            if (valMasaGrasa != null) {
                // The bands share their edges, and the first matching branch wins. For example,
                // with the 7/19/24 cut-offs, 7 gives blue, 19 gives green, 24 gives orange and
                // 24.1 gives red. The cut-offs follow sexoUsuario, as the legend below does
                // (21/33/39 for "Mujer").
                boolean mujerGrasa = "Mujer".equals(sexoUsuario);
                double limBaja = mujerGrasa ? 21 : 7, limSaludable = mujerGrasa ? 33 : 19, limAlta = mujerGrasa ? 39 : 24;
                if (masaGrasa <= limBaja) {
                    listDataHeader.add(new Grupo(txtGrasaCorporal, valMasaGrasa + " %", res.getDrawable(R.drawable.ic_circulo_azul_analisis_datos)));
                } else if (masaGrasa >= limBaja && masaGrasa <= limSaludable) {
                    listDataHeader.add(new Grupo(txtGrasaCorporal, valMasaGrasa + " %", res.getDrawable(R.drawable.ic_circulo_verde_analisis_datos)));
                } else if (masaGrasa >= limSaludable && masaGrasa <= limAlta) {
                    listDataHeader.add(new Grupo(txtGrasaCorporal, valMasaGrasa + " %", res.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos)));
                } else {
                    listDataHeader.add(new Grupo(txtGrasaCorporal, valMasaGrasa + " %", res.getDrawable(R.drawable.ic_circulo_rojo_analisis_datos)));
                }
            } else {
                listDataHeader.add(new Grupo(txtGrasaCorporal, "-- %", res.getDrawable(R.drawable.ic_circulo_azul_analisis_datos)));
            }
            if (valMasaMagra != null) {
                // unidadKg is concatenated with no separator, so any space before the unit must be
                // part of the stored preference.
                listDataHeader.add(new Grupo(txtMasaMuscular, valMasaMagra + unidadKg, res.getDrawable(R.drawable.ic_circulo_negro_analisis_datos)));
            } else {
                listDataHeader.add(new Grupo(txtMasaMuscular, "--" + unidadKg, res.getDrawable(R.drawable.ic_circulo_negro_analisis_datos)));
            }
            // The row text is the upper-cased status word, a space, then the value, for example
            // "SALUDABLE 9.0".
            if (adiposidadSaludable) {
                listDataHeader.add(new Grupo(txtAdiposidadVisceral, res.getString(R.string.txt_saludable_tab_datos_analisis).toUpperCase() + " " + valAdiposidad, res.getDrawable(R.drawable.ic_circulo_verde_analisis_datos)));
            } else {
                listDataHeader.add(new Grupo(txtAdiposidadVisceral, res.getString(R.string.txt_excesiva_tab_datos_analisis).toUpperCase() + " " + valAdiposidad, res.getDrawable(R.drawable.ic_circulo_rojo_analisis_datos)));
            }
            if (valMasaOsea != null) {
                listDataHeader.add(new Grupo(txtMasaOsea, valMasaOsea + unidadKg, res.getDrawable(R.drawable.ic_circulo_azul_analisis_datos)));
            } else {
                listDataHeader.add(new Grupo(txtMasaOsea, "--" + unidadKg, res.getDrawable(R.drawable.ic_circulo_azul_analisis_datos)));
            }
            if (valAgua != null) {
                // Same rule as the fat bands: first match wins. With 50/65, 50 gives blue, 65
                // gives green and 65.5 gives orange. The cut-offs are 50/65, or 45/60 for
                // "Mujer", as in the legend.
                boolean mujerAgua = "Mujer".equals(sexoUsuario);
                double limAguaBaja = mujerAgua ? 45 : 50, limAguaAlta = mujerAgua ? 60 : 65;
                if (agua <= limAguaBaja) {
                    listDataHeader.add(new Grupo(txtLiquidosCorporales, valAgua + " %", res.getDrawable(R.drawable.ic_circulo_azul_analisis_datos)));
                } else if (agua >= limAguaBaja && agua <= limAguaAlta) {
                    listDataHeader.add(new Grupo(txtLiquidosCorporales, valAgua + " %", res.getDrawable(R.drawable.ic_circulo_verde_analisis_datos)));
                } else {
                    listDataHeader.add(new Grupo(txtLiquidosCorporales, valAgua + " %", res.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos)));
                }
            } else {
                listDataHeader.add(new Grupo(txtLiquidosCorporales, "-- %", res.getDrawable(R.drawable.ic_circulo_azul_analisis_datos)));
            }
            // An empty child sits at index 0 to keep the pairing with the weight header, which the
            // click listener never opens.
            listDataChildItem.add(new ChildItem());
            listDataChildItem.add(new ChildItem(preguntaEdadMeta, descripcionEdadMeta));
            listDataChildItem.add(new ChildItem(preguntaAporteCal, descripAporteCal));
            listDataChildItem.add(new ChildItem(preguntaMTB, descripcionMTB));
            // The legend text mirrors the colour cut-offs used above: 7/19/24 for men and for any
            // unrecognised value, 21/33/39 for "Mujer".
            if (sexoUsuario.equals("Hombre")) {
                listDataChildItem.add(new ChildItem(preguntaGrasaCorp, descripcionGrasaCorp,
                        res.getDrawable(R.drawable.ic_circulo_azul_analisis_datos), getResources().getString(R.string.txt_baja_tab_datos_analisis), "0%-7%",
                        res.getDrawable(R.drawable.ic_circulo_verde_analisis_datos),  getResources().getString(R.string.txt_saludable_tab_datos_analisis), "7%-19%",
                        res.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos),  getResources().getString(R.string.txt_alta_tab_datos_analisis), "19%-24%",
                        res.getDrawable(R.drawable.ic_circulo_rojo_analisis_datos),  getResources().getString(R.string.txt_obeso_tab_datos_analisis), "+24%"));
            } else if (sexoUsuario.equals("Mujer")) {
                listDataChildItem.add(new ChildItem(preguntaGrasaCorp, descripcionGrasaCorp,
                        res.getDrawable(R.drawable.ic_circulo_azul_analisis_datos), getResources().getString(R.string.txt_baja_tab_datos_analisis), "0%-21%",
                        res.getDrawable(R.drawable.ic_circulo_verde_analisis_datos),  getResources().getString(R.string.txt_saludable_tab_datos_analisis), "21%-33%",
                        res.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos),  getResources().getString(R.string.txt_alta_tab_datos_analisis), "33%-39%",
                        res.getDrawable(R.drawable.ic_circulo_rojo_analisis_datos),  getResources().getString(R.string.txt_obeso_tab_datos_analisis), "+39%"));
            } else {
                listDataChildItem.add(new ChildItem(preguntaGrasaCorp, descripcionGrasaCorp,
                        res.getDrawable(R.drawable.ic_circulo_azul_analisis_datos), getResources().getString(R.string.txt_baja_tab_datos_analisis), "0%-7%",
                        res.getDrawable(R.drawable.ic_circulo_verde_analisis_datos),  getResources().getString(R.string.txt_saludable_tab_datos_analisis), "7%-19%",
                        res.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos),  getResources().getString(R.string.txt_alta_tab_datos_analisis), "19%-24%",
                        res.getDrawable(R.drawable.ic_circulo_rojo_analisis_datos),  getResources().getString(R.string.txt_obeso_tab_datos_analisis), "+24%"));
            }
            listDataChildItem.add(new ChildItem(preguntaMasaMusc, descripcionMasaMusc));
            // Visceral fat has only two legend bands, matching the two-way green/red choice made
            // from adiposidadSaludable.
            listDataChildItem.add(new ChildItem(preguntaAdiVis, descripcionAdiVis,
                    res.getDrawable(R.drawable.ic_circulo_verde_analisis_datos),  getResources().getString(R.string.txt_saludable_tab_datos_analisis), "1 a 12",
                    res.getDrawable(R.drawable.ic_circulo_rojo_analisis_datos),  getResources().getString(R.string.txt_excesiva_tab_datos_analisis), "13 a 59"));
            listDataChildItem.add(new ChildItem(preguntaMasaOsea, descripcionMasaOsea));
            if (sexoUsuario.equals("Hombre")) {
                // The low band label is the literal "BAJA" rather than a string resource, unlike
                // the other bands.
                listDataChildItem.add(new ChildItem(preguntaLiquidos, descripcionLiquidos,
                        res.getDrawable(R.drawable.ic_circulo_azul_analisis_datos), "BAJA", "-50%",
                        res.getDrawable(R.drawable.ic_circulo_verde_analisis_datos),  getResources().getString(R.string.txt_saludable_tab_datos_analisis), "50%-65%",
                        res.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos),  getResources().getString(R.string.txt_alta_tab_datos_analisis), "+65%"));
            } else if (sexoUsuario.equals("Mujer")) {
                listDataChildItem.add(new ChildItem(preguntaLiquidos, descripcionLiquidos,
                        res.getDrawable(R.drawable.ic_circulo_azul_analisis_datos), "BAJA", "-45%",
                        res.getDrawable(R.drawable.ic_circulo_verde_analisis_datos),  getResources().getString(R.string.txt_saludable_tab_datos_analisis), "45%-60%",
                        res.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos),  getResources().getString(R.string.txt_alta_tab_datos_analisis), "+60%"));
            } else {
                listDataChildItem.add(new ChildItem(preguntaLiquidos, descripcionLiquidos,
                        res.getDrawable(R.drawable.ic_circulo_azul_analisis_datos), "BAJA", "-50%",
                        res.getDrawable(R.drawable.ic_circulo_verde_analisis_datos),  getResources().getString(R.string.txt_saludable_tab_datos_analisis), "50%-65%",
                        res.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos),  getResources().getString(R.string.txt_alta_tab_datos_analisis), "+65%"));
            }
            // Called only once both lists hold all nine entries, so the adapter sees complete,
            // aligned data.
            cargarListado();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cargarListado() {
        try {
            // The adapter receives the lists built above, header i paired with child i.
            adapter = new ExpandableListAdapter(this, listDataHeader, listDataChildItem);
            list_expandible_analisis.setAdapter(adapter);
            list_expandible_analisis.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Returning true marks the click as handled, so the default expand/collapse
                    // never runs and the weight row stays closed.
                    if (groupPosition == 0) {
                        // PESO
                        return true;
                    } else {
                        // False lets ExpandableListView apply its normal expand/collapse to every
                        // other row.
                        return false;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar back arrow closes the screen instead of navigating to a parent activity.
        if (id == android.R.id.home) {
            finish();
            // Called right after finish so the exit uses the slide animation in place of the
            // default transition.
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        // Any other menu item is left to the base activity's handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Only the base class cleanup runs; this screen holds no resources of its own to release.
        super.onDestroy();
    }
}
