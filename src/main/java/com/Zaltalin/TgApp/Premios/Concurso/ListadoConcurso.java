/*
 * Shows a list of concurso entries in an ExpandableListView. onCreate loads the font, binds the
 * toolbar through ButterKnife, looks up the title and list views, then reads the list passed under
 * the Intent extra "ListaConcurso" and hands it to procesarDatosListConcurso. That method builds
 * two parallel lists of copies and gives both to an Adapter_Listado_Concurso. onDestroy releases
 * that adapter, and the toolbar's up button closes the screen with a slide animation.
 */
package com.Zaltalin.TgApp.Premios.Concurso;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Adapter.Adapter_Listado_Concurso;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayConcurso_WS;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.ArrayList;

public class ListadoConcurso extends TgBaseActivity {
    private TextView txt_titulo_list_concurso;
    private Typeface tradeGothicFont;
    private Context context;
    private ExpandableListView list_concurso;
    private ArrayList listDatosConcurso,listItemSelect;
    private Adapter_Listado_Concurso adapter;
    private ArrayList items,childItems;

    /**
     * Scratch fields that hold one item's values while it is copied; after the loop they keep the
     * last item's values, or stay null when the list was empty.
     */
    private String yI,inscritos,idConcurso,id,mI,titulo,mF,mE,inscrito,dI,dF,yF,dE,yE,rutaFoto,logroConseguido,
                   nSociosPremiados,puedeSuscribir,codigo,equipo;

    /**
     * Injected by ButterKnife.bind in onCreate, so setToolbar must run after that call.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_listado_concurso);
        ClassApplication.getInstance().logAnalyticsEvent("View_Logros_PremiosPorConcursos", null);
        /*- DECLARACIÓN DE VARIABLES  -*/
        context = getApplicationContext();
        tradeGothicFont = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        // An exception anywhere below is printed and the remaining steps are skipped, so the
        // screen stays as far as it got.
        try {
            ButterKnife.bind(this, this);
            setToolbar();
			/*- LLAMADA FUNCIONES  -*/
            initWidgetPrincipales();
            // Both lists must exist before procesarDatosListConcurso runs, because it starts by
            // clearing them.
            items = new ArrayList();
            childItems = new ArrayList();
            listDatosConcurso = getIntent().getParcelableArrayListExtra("ListaConcurso");
            procesarDatosListConcurso(listDatosConcurso);
        }catch (Exception ex){ex.printStackTrace();}
    }

    private void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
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
        txt_titulo_list_concurso = (TextView) findViewById(R.id.txt_titulo_list_concurso);
        txt_titulo_list_concurso.setTypeface(tradeGothicFont, Typeface.ITALIC);
        list_concurso = (ExpandableListView) findViewById(R.id.list_concurso);
    }

    /**
     * Reads each input item's twenty values through its getters and builds two new
     * Model_ArrayConcurso_WS objects from them, one for items and one for childItems. Both lists
     * end with the same length, and index i in each comes from input item i: three inputs give
     * three copies in each list, in input order. The adapter is created and attached only after
     * the whole loop succeeds.
     */
    private void procesarDatosListConcurso(ArrayList listDatos){
        try{
            // Clearing first means a second call replaces the lists instead of appending to them.
            items.clear();
            childItems.clear();
            for (int i = 0 ; listDatos.size() > i ; i ++){
                // Every element must be a Model_ArrayConcurso_WS; any other type throws
                // ClassCastException, which is caught below, and then no adapter is set.
                Model_ArrayConcurso_WS item = (Model_ArrayConcurso_WS)listDatos.get(i);
                yI = item.getyI();
                inscritos = item.getInscritos();
                idConcurso = item.getIdConcurso();
                id = item.getId();
                mI = item.getmI();
                titulo  = item.getTitulo();
                mF = item.getmF();
                mE = item.getmE();
                inscrito = item.getInscrito();
                dI = item.getdI();
                dF = item.getdF();
                yF = item.getyF();
                dE = item.getdE();
                yE = item.getyE();
                rutaFoto  = item.getRutaFoto();
                logroConseguido = item.getLogroConseguido();
                nSociosPremiados = item.getnSociosPremiados();
                puedeSuscribir = item.getPuedeSuscribir();
                codigo = item.getCodigo();
                equipo = item.getEquipo();
                items.add(new Model_ArrayConcurso_WS(yI,inscritos,idConcurso,id,mI,titulo,mF,mE,inscrito,dI,dF,yF,dE,yE,
                                                     rutaFoto,logroConseguido,nSociosPremiados,puedeSuscribir,codigo,equipo));
                childItems.add(new Model_ArrayConcurso_WS(yI,inscritos,idConcurso,id,mI,titulo,mF,mE,inscrito,dI,dF,yF,dE,yE,
                                             rutaFoto,logroConseguido,nSociosPremiados,puedeSuscribir,codigo,equipo));
            }
            adapter = new Adapter_Listado_Concurso(this, items, childItems);
            list_concurso.setAdapter(adapter);
        }catch (Exception ex){ex.printStackTrace();}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow set in setToolbar: closes the screen and plays the right slide animation
        // instead of the default transition.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The adapter is null when setup failed before it was built, so destroy runs only on one
        // that exists, and it runs before super.onDestroy.
        if (adapter != null) {
            adapter.destroy();
        }
        super.onDestroy();
    }
}
