/*
 * Shows a list of follow-up records received through the launching Intent, one row per record
 * labelled with its date, and opens a record's file when its row is tapped. onCreate reads the
 * title and record list from the extras, binds views, sets up the toolbar, then calls cargarDatos,
 * which builds the row models, attaches the adapter and installs the click handler. The click
 * handler reads the shared items via the adapter and stores the tapped row in listItemSelect and
 * its file address in urlFichero.
 */
package com.Zaltalin.TgApp.Salud.Seguimiento;

import android.content.Context;
import android.content.Intent;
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
import com.Zaltalin.TgApp.Salud.Model_ArraySeguimiento_WS;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Utils.ExternalBrowser.OpenBrowser;

import java.util.ArrayList;

public class FichaLectorPdf extends TgBaseActivity {


    private ListView list_fechas;

    private Context context;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Row models built by cargarDatos, in the same order as the received records.
     */
    private ArrayList<com.Zaltalin.TgApp.Salud.Seguimiento.Model_ListadoFechaSeguimiento> items;
    private Adapter_ListadosFechaSeguimiento adapter;
    private String fecha;

    /**
     * Raw records from the "listTestSeguimiento" extra; each element is cast to
     * Model_ArraySeguimiento_WS when read.
     */
    private ArrayList listTestSeguimiento;
    /**
     * Holds only the most recently tapped row, because the click handler clears it before adding.
     */
    private ArrayList listItemSelect;

    private String tituloTest;
    private String urlFichero;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_salud_seguimiento_lector_pdf);
        ClassApplication.getInstance().logAnalyticsEvent("View_Health_Seguimiento", null);

        try {

            // Kept for the Toast shown when a tapped record has no file.
            context = getApplicationContext();

            Intent intent = getIntent();
            tituloTest = intent.getStringExtra("TituloTest");
            // getParcelableArrayListExtra returns null when the extra is absent; cargarDatos then
            // throws on size(), its catch runs, and the list gets no adapter.
            listTestSeguimiento = intent.getParcelableArrayListExtra("listTestSeguimiento");

            items = new ArrayList<>();
            listItemSelect = new ArrayList();

            // Must run before setToolbar, which reads the injected toolbar field.
            ButterKnife.bind(this, this);

            setToolbar();

            /*Instancia los widget*/
            initWidgetPrincipales();

            /*Carga los seguimientos recibidos*/
            cargarDatos(listTestSeguimiento);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*TOOLBAR*/
    public void setToolbar() {

        final TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        // getDimension returns pixels, so setTextSize is told the value is in pixels.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // Cleared so the action bar shows only the custom title TextView set above.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initWidgetPrincipales() {
        list_fechas = (ListView) findViewById(R.id.list_fechas);
    }

    /*PONE LA INFORMACIÓN RECIBIDA EN EL LISTADO*/
    private void cargarDatos(final ArrayList listDatos) {
        try {
            for (int i = 0; i < listDatos.size(); i++) {
                Model_ArraySeguimiento_WS item = (Model_ArraySeguimiento_WS) listDatos.get(i);
                // Built from getD, getM and getY in that order with no padding, so the text
                // depends entirely on how those values are formatted.
                fecha = item.getD() + "/" + item.getM() + "/" + item.getY();
                // Row numbers are 1-based: index 0 becomes row 1, index 1 becomes row 2.
                items.add(new Model_ListadoFechaSeguimiento(i + 1, fecha, item, item.getObservacion()));
            }

            adapter = new Adapter_ListadosFechaSeguimiento(FichaLectorPdf.this, items);
            list_fechas.setAdapter(adapter);

            list_fechas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    try {
                        listItemSelect.clear();
                        // The cast relies on the adapter returning the row model built above for
                        // each position.
                        com.Zaltalin.TgApp.Salud.Seguimiento.Model_ListadoFechaSeguimiento item = (com.Zaltalin.TgApp.Salud.Seguimiento.Model_ListadoFechaSeguimiento) list_fechas.getAdapter().getItem(position);
                        listItemSelect.add(item);
                        Model_ArraySeguimiento_WS objSeguimiento = (Model_ArraySeguimiento_WS) item.getObject();

                        urlFichero = objSeguimiento.getFichero();

                        // An empty file address shows a short message instead of opening anything.
                        if (!urlFichero.isEmpty()) {
                            OpenBrowser.loadBrowser(FichaLectorPdf.this, urlFichero);
                        } else {
                            Toast.makeText(context, getResources().getString(R.string.msg_no_existe_pdf), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*TOOLBAR*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Runs after finish so the closing uses the right_in/right_out slide.
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*DESTROY*/
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*STOP ACTIVITY*/
    @Override
    public void onStop() {
        super.onStop();
    }
}
