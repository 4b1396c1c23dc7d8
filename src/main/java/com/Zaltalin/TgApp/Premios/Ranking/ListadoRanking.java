/*
 * Shows the rankings passed in the intent extra "ListaRanking" as an expandable list. onCreate
 * logs an analytics event, binds the views and sets up the toolbar. Then procesarDatosListRanking
 * copies each ranking into two parallel lists, one for group rows and one for child rows, and both
 * feed Adapter_Listado_Ranking. Loading happens once in onCreate with no network call, and
 * onDestroy releases the adapter.
 */
package com.Zaltalin.TgApp.Premios.Ranking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Adapter.Adapter_Listado_Ranking;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayRanking_WS;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.ArrayList;

public class ListadoRanking extends TgBaseActivity {

    private Context context;

    //  Toolbar
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Typeface tradeGothicFont;

    //  Declaracion de widgets
    private TextView txt_titulo_list_ranking;
    private ExpandableListView list_ranking;

    private Adapter_Listado_Ranking adapter;
    /**
     * items and childItems hold separate copies of the same rankings, index for index;
     * listDatosRanking is the list taken from the intent.
     */
    private ArrayList items, childItems, listDatosRanking;

    /**
     * Overwritten on each loop pass in procesarDatosListRanking; after the loop they hold the last
     * ranking's values.
     */
    private String id, inscrito, inscritos, rutaFoto, descripcion, titulo, idRanking, mI, yI, mF, yF, dI, dF, logroConseguido, nSociosPremiados, equipo,
            color, puedeSuscribir, codigo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_activity_listado_ranking);

        // Logged on every onCreate, including each time the activity is recreated.
        ClassApplication.getInstance().logAnalyticsEvent("View_Logros_PremiosPorRanking", null);

        context = getApplicationContext();
        tradeGothicFont = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

        try {
            // Must run before setToolbar, which uses the bound toolbar field.
            ButterKnife.bind(this, this);

            //  set a toolbar
            setToolbar();

            initWidgetPrincipales();

            // Both lists must exist before procesarDatosListRanking, which clears them first.
            items = new ArrayList();
            childItems = new ArrayList();

            Intent intent = getIntent();
            listDatosRanking = intent.getParcelableArrayListExtra("ListaRanking");

            //  Procesamos el arraylist con datos del ranking
            procesarDatosListRanking(listDatosRanking);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // adapter is null if onCreate failed before procesarDatosListRanking built it, hence the
        // check.
        if (adapter != null) adapter.destroy();
        super.onDestroy();
    }


    /**
     * @description set toolbar
     */

    private void setToolbar() {
        //  txt toolbar
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        titleToolbar.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // Clearing the built-in title leaves only the custom toolbar_title view showing.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }


    //  Instanciamos widgets
    private void initWidgetPrincipales() {
        //  Título listado
        txt_titulo_list_ranking = (TextView) findViewById(R.id.txt_titulo_list_ranking);
        // Applies the asset font loaded in onCreate in italic, so tradeGothicFont must be set
        // before this runs.
        txt_titulo_list_ranking.setTypeface(tradeGothicFont, Typeface.ITALIC);

        //  Lista rankings
        list_ranking = (ExpandableListView) findViewById(R.id.list_ranking);

    }

    /**
     * Each ranking goes through the full constructor twice, so group and child entries are
     * separate objects with equal values. A null list throws inside the try, the error is printed
     * and no adapter is set.
     */
    private void procesarDatosListRanking(ArrayList listDatos) {
        try {
            items.clear();
            childItems.clear();

            for (int i = 0; i < listDatos.size(); ++i) {
                Model_ArrayRanking_WS item = (Model_ArrayRanking_WS) listDatos.get(i);

                id = item.getId();
                inscritos = item.getInscritos();
                titulo = item.getTitulo();
                idRanking = item.getIdRanking();
                inscrito = item.getInscrito();
                descripcion = item.getDescripcion();
                mI = item.getmI();
                yI = item.getyI();
                mF = item.getmF();
                yF = item.getyF();
                dI = item.getdI();
                dF = item.getdF();
                rutaFoto = item.getRutaFoto();
                nSociosPremiados = item.getnSociosPremiados();
                logroConseguido = item.getLogroConseguido();
                codigo = item.getCodigo();
                equipo = item.getEquipo();
                color = item.getColor();
                puedeSuscribir = item.getPuedeSuscribir();

                items.add(new Model_ArrayRanking_WS(id, inscritos, titulo, idRanking,
                        inscrito, descripcion, mI, yI, mF, yF, dI, dF, rutaFoto, nSociosPremiados,
                        logroConseguido, codigo, equipo, color, puedeSuscribir));

                childItems.add(new Model_ArrayRanking_WS(id, inscritos, titulo, idRanking,
                        inscrito, descripcion, mI, yI, mF, yF, dI, dF, rutaFoto, nSociosPremiados,
                        logroConseguido, codigo, equipo, color, puedeSuscribir));
            }

            adapter = new Adapter_Listado_Ranking(this, items, childItems);
            list_ranking.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @description on click item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow closes the screen with a slide animation; other items go to the
        // superclass.
        int id = item.getItemId();
        switch (id) {
            //  Home Back
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
