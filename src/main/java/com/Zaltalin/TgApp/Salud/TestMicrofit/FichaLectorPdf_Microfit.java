/*
 * Lists the Microfit test results passed in by the launching Intent as numbered, dated rows and
 * opens a row's file in an external browser when it is tapped. onCreate logs an analytics view
 * event, reads the title and the "listTestMicrofit" list, creates the working lists, binds views
 * and sets up the toolbar. initWidgetPrincipales then wraps each Model_ArrayMicrofit_WS in a
 * Model_ListadoFechaSeguimiento for the adapter and installs a click listener. That listener reads
 * the tapped row back and either opens the browser or shows a short message. Exceptions at each
 * stage are printed and otherwise ignored.
 */
package com.Zaltalin.TgApp.Salud.TestMicrofit;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Adapter.Adapter_ListadosFechaSeguimiento;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.Model_ArrayMicrofit_WS;
import com.Zaltalin.TgApp.Salud.Seguimiento.Model_ListadoFechaSeguimiento;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Utils.ExternalBrowser.OpenBrowser;

import java.util.ArrayList;

public class FichaLectorPdf_Microfit extends TgBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Context context;

    /**
     * Holds at most the last tapped row, since it is cleared before each add.
     */
    private ArrayList listItemSelect;

    private String urlFichero;
    private ArrayList listTestMicrofit;
    private String tituloTest;
    private ListView list_fechas;
    /**
     * Rows shown by the list, built once in initWidgetPrincipales in the same order as the
     * received list.
     */
    private ArrayList<Model_ListadoFechaSeguimiento> items;
    private Adapter_ListadosFechaSeguimiento adapter;
    /**
     * Scratch value overwritten for each row while items is built; after the loop it holds the
     * last row's date text.
     */
    private String fecha;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_salud_seguimiento_lector_pdf);

        ClassApplication.getInstance().logAnalyticsEvent("View_Health_Microfit", null);

        try {
            //Recuperación de parámetros
            context = getApplicationContext();
            tituloTest = getIntent().getStringExtra("TituloTest");
            listTestMicrofit = getIntent().getParcelableArrayListExtra("listTestMicrofit");


            // Both lists must exist before initWidgetPrincipales runs: it appends to items, and
            // its click handler clears listItemSelect.
            items = new ArrayList<Model_ListadoFechaSeguimiento>();
            listItemSelect = new ArrayList();

            // Must run after setContentView and before setToolbar, which reads the bound toolbar
            // field.
            ButterKnife.bind(this, this);

            setToolbar();
            // A null extra makes size() throw inside initWidgetPrincipales; its catch leaves the
            // list with no adapter, so nothing is shown.
            initWidgetPrincipales(listTestMicrofit);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //region Métodos SET

    //-- Toolbar --//
    private void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    //-- Widgets --//
    private void initWidgetPrincipales(ArrayList listDatos) {
        try {

            list_fechas = (ListView) findViewById(R.id.list_fechas);

            // Each row gets a 1-based number, so the third received test (i = 2) shows as number
            // 3. Its getD(), getM() and getY() values are joined with slashes, and its observation
            // text is added.
            for (int i = 0; i < listDatos.size(); i++) {
                Model_ArrayMicrofit_WS item = (Model_ArrayMicrofit_WS) listDatos.get(i);
                fecha = item.getD() + "/" + item.getM() + "/" + item.getY();
                items.add(new Model_ListadoFechaSeguimiento((i + 1), fecha, item, item.getObservacion()));
            }
            adapter = new Adapter_ListadosFechaSeguimiento(this, items);
            list_fechas.setAdapter(adapter);

            list_fechas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    try {
                        listItemSelect.clear();
                        // Reads the row from the adapter at the tapped position, then casts its
                        // wrapped object back to Model_ArrayMicrofit_WS, the type stored when the
                        // rows were built.
                        Model_ListadoFechaSeguimiento item = (Model_ListadoFechaSeguimiento) (list_fechas.getAdapter()).getItem(position);
                        listItemSelect.add(item);

                        Model_ArrayMicrofit_WS objMicrofit = (Model_ArrayMicrofit_WS) (item.getObject());
                        urlFichero = objMicrofit.getFichero();

                        // An empty address shows the no-PDF message instead. A null one throws
                        // here and is caught below, so the tap has no visible effect.
                        if (!urlFichero.isEmpty()) {
                            OpenBrowser.loadBrowser(FichaLectorPdf_Microfit.this, urlFichero);
                        } else {
                            Toast.makeText(context, getResources().getString(R.string.msg_no_existe_pdf), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region MÉTODOS Override

    //-- Botón Atrás Toolbar --//
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen with the right-in/right-out slide and consumes the event;
        // other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            FichaLectorPdf_Microfit.this.finish();
            FichaLectorPdf_Microfit.this.overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Only delegates to the superclass; nothing is released here.
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
