/*
 * Shows the prize for one ranking entry: title, photo, achievement text, number of members awarded
 * and, when present, a promo code. onCreate binds the toolbar, styles the widgets, and reads the
 * parcelable list "ListaItemSelect" from the launching intent. procesarDatosListItemSelect takes
 * only the first element, copies its fields, and fills the views. Any failure in these steps is
 * printed and leaves the views as the layout defines them.
 */
package com.Zaltalin.TgApp.Premios.Ranking;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayRanking_WS;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;

public class Activity_Ranking_Ver_Premios extends TgBaseActivity {
    private Context context;
    private Typeface tradeGothicFont;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TextView txt_titulo_list_ranking_ver_premios, txt_titulo_ranking, txt_titulo_premio_conseguido, txt_titulo_numero_premiados, txt_titulo_codigo_promocional;
    private SmartImageView img_foto_premio;
    /**
     * Raw list from the intent; only its first element is ever used.
     */
    private ArrayList listItemSelect;

    private String rutaFoto, titulo, logroConseguido, nSociosPremiados, codigo;
    /**
     * Stays 0 unless the first element supplies a code, and 0 means no promo code is shown.
     */
    private int convertCodigo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_ranking_ver_premios);

        context = getApplicationContext();
        tradeGothicFont = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

        try {
            // Binding has to come first, since setToolbar reads the injected toolbar field.
            ButterKnife.bind(this, this);

            setToolbar();

            initWidgetPrincipales();

            // If this extra is missing, the list is null and the size() call in
            // procesarDatosListItemSelect throws, which is caught there.
            listItemSelect = this.getIntent().getParcelableArrayListExtra("ListaItemSelect");

            procesarDatosListItemSelect(listItemSelect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * METODO QUE CONFIGURA LA CABECERA
     */
    private void cabecera() {

        int titleId = this.getResources().getIdentifier("action_bar_title", "id", "android");
        TextView titleActionBar = (TextView) this.findViewById(titleId);
        titleActionBar.setTextColor(this.getResources().getColor(R.color.t_Cabecera));
        Funciones.setFont(context, titleActionBar);

        String title = this.getResources().getString(R.string.txt_cabecera_activity_listado_logros);

        this.getActionBar().setTitle(title);
        this.getActionBar().setIcon(new ColorDrawable(this.getResources().getColor(
                android.R.color.transparent)));

        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        this.getActionBar().setBackgroundDrawable(
                this.getResources().getDrawable(R.color.f_Cabecera_tg));

        this.getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        // The toolbar title reuses the same string resource as the achievements list screen, shown
        // in upper case.
        titleToolbar.setText(this.getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        // getDimension returns pixels, so the unit is set to COMPLEX_UNIT_PX to avoid scaling the
        // size a second time.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initWidgetPrincipales() {
        txt_titulo_list_ranking_ver_premios = (TextView) findViewById(R.id.txt_titulo_list_ranking_ver_premios);
        // This title uses the font loaded from assets in onCreate, in italic; the other labels use
        // Funciones.setFont.
        txt_titulo_list_ranking_ver_premios.setTypeface(tradeGothicFont, Typeface.ITALIC);

        txt_titulo_ranking = (TextView) findViewById(R.id.txt_titulo_ranking);
        Funciones.setFont(context, txt_titulo_ranking);

        img_foto_premio = (SmartImageView) findViewById(R.id.img_foto_premio);

        txt_titulo_premio_conseguido = (TextView) findViewById(R.id.txt_titulo_premio_conseguido);
        Funciones.setFont(context, txt_titulo_premio_conseguido);

        txt_titulo_numero_premiados = (TextView) findViewById(R.id.txt_titulo_numero_premiados);
        Funciones.setFont(context, txt_titulo_numero_premiados);

        txt_titulo_codigo_promocional = (TextView) findViewById(R.id.txt_titulo_codigo_promocional);
        Funciones.setFont(context, txt_titulo_codigo_promocional);
    }

    /**
     * DATOS DEL ELEMENTO SELECCIONADO
     */
    private void procesarDatosListItemSelect(ArrayList listDatos) {
        try {
            //TOMAMOS SOLO EL PRIMER ELEMENTO RECIBIDO
            int i = 0;
            // With an empty list the fields stay null. The call on titulo below then throws
            // NullPointerException, the catch at the end handles it, and nothing is filled in.
            if (i < listDatos.size()) {
                Model_ArrayRanking_WS datosRanking = (Model_ArrayRanking_WS) listDatos.get(i);

                rutaFoto = datosRanking.getRutaFoto();
                titulo = datosRanking.getTitulo();
                logroConseguido = datosRanking.getLogroConseguido();
                nSociosPremiados = datosRanking.getnSociosPremiados();
                codigo = datosRanking.getCodigo();
                // "0" means no promo code; a code that is not numeric, such as "ABC", counts as
                // non-zero when it has any text, so it is still shown.
                try { convertCodigo = Integer.parseInt(codigo); }
                catch (NumberFormatException nfe) { convertCodigo = (codigo == null || codigo.isEmpty()) ? 0 : 1; }
            }

            // Upper-cased here, so a null title ends all filling at this point, before the photo
            // and the other labels are set.
            txt_titulo_ranking.setText(titulo.toUpperCase());

            // SmartImageView loads the picture from the path given by the model.
            img_foto_premio.setImageUrl(rutaFoto);

            txt_titulo_premio_conseguido.setText(logroConseguido);

            // The number is appended after a label and a space, e.g. label + " " + "5"; a null
            // value shows as the text "null".
            txt_titulo_numero_premiados.setText(getResources().getString(R.string.txt_posiciones_premio) + " " + nSociosPremiados);

            //VALIDAMOS SI HAY CODIGO PROMOCIONAL
            if (convertCodigo != 0) {
                txt_titulo_codigo_promocional.setText(getResources().getString(R.string.txt_codigo_promocional) + " " + codigo);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow closes the screen with the right-hand exit animation; other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
