/*
 * Shows one stored PDF inside an embedded WebView by handing its address to Google's document
 * viewer. onCreate reads the selected-item list from the launching Intent, binds the toolbar and
 * sets it up, then initWidgetPrincipales takes the first entry, unwraps its Model_ArrayMicrofit_WS
 * payload and loads the viewer page. Any failure on this path is caught and printed, so the screen
 * stays open without content instead of closing.
 */
package com.Zaltalin.TgApp.Salud.TestMicrofit;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.Model_ArrayMicrofit_WS;
import com.Zaltalin.TgApp.Salud.Seguimiento.Model_ListadoFechaSeguimiento;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.CustomWebViewClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class FichaDetalleLectorPdf_Microfit extends TgBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Context context;

    private ArrayList listItemSelect;

    private WebView webview_lector_pdf;
    private String urlFichero = "";

    /**
     * Viewer prefix; the raw file address is appended by plain concatenation, so the whole address
     * becomes the value of the url query parameter.
     */
    private String googleDoc = "https://docs.google.com/gview?embedded=true&url=";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_salud_seguimiento_ficha_detalle);

        try {
            //Recuperación de parámetros
            context = getApplicationContext();
            // The list is expected to hold Model_ListadoFechaSeguimiento entries. Only index 0 is
            // read later, so a null or empty list ends in an exception caught inside
            // initWidgetPrincipales.
            listItemSelect = getIntent().getParcelableArrayListExtra("ListaItemSelect");

            // Binding must come after setContentView and before setToolbar, because toolbar stays
            // null until ButterKnife fills it from the inflated layout.
            ButterKnife.bind(this, this);

            setToolbar();
            initWidgetPrincipales(listItemSelect);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //region Métodos SET

    //-- Toolbar --//
    public void setToolbar() {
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
            webview_lector_pdf = (WebView) findViewById(R.id.webview_lector_pdf);

            // Only the first entry is used; any further entries in the list are ignored.
            Model_ListadoFechaSeguimiento item = (Model_ListadoFechaSeguimiento) listDatos.get(0);
            Model_ArrayMicrofit_WS objMicrofit = (Model_ArrayMicrofit_WS) (item.getObject());
            urlFichero = objMicrofit.getFichero();

            // For a file address F, the page loaded is googleDoc followed directly by F.
            String doc = googleDoc + urlFichero;

            URL url = null;
            try {
                // url serves only to derive the origin handed to the WebViewClient. If parsing
                // fails it stays null, building the client then throws, and the outer catch
                // absorbs it, so no page is loaded.
                url = new URL(urlFichero);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // Skips all WebView setup when the activity is already finishing.
            if (!FichaDetalleLectorPdf_Microfit.this.isFinishing()) {
                webview_lector_pdf.getSettings().setJavaScriptEnabled(true);
                webview_lector_pdf.setWebViewClient(new CustomWebViewClient(this, url.getProtocol() + "://" + url.getHost()));
                webview_lector_pdf.loadUrl(doc);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region MÉTODOS Override

    //-- Botón Atrás Toolbar --//
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen and replaces the default transition with the
        // right-in/right-out slide.
        if (item.getItemId() == android.R.id.home) {
            FichaDetalleLectorPdf_Microfit.this.finish();
            FichaDetalleLectorPdf_Microfit.this.overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Only delegates to the superclass; this activity releases nothing of its own here.
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
