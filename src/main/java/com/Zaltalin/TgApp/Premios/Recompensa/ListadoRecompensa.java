/*
 * Lists the rewards passed in the launching Intent and opens a detail screen for the tapped one.
 * onResume reads the reward list and the history list, binds the rewards to the ListView through
 * Adapter_Listado_Recompensa_Premios and sets the click listener. A tap wraps the chosen reward in
 * a one-element list and routes on its template id. "30" opens FichaDetalleRecompensaId30 with
 * that list alone. "31" opens FichaDetalleRecompensaId31 with it plus the history list. Any other
 * id does nothing.
 */
package com.Zaltalin.TgApp.Premios.Recompensa;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Adapter.Adapter_Listado_Recompensa_Premios;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayRecompensa_WS;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.ArrayList;

public class ListadoRecompensa extends TgBaseActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Context context;

    private TextView txt_titulo_list_recompensa;

    private ListView list_recompensa;

    /**
     * Rewards from the Intent; the same list backs the adapter, so a row position indexes it
     * directly.
     */
    private ArrayList listadoRecompensas;
    /**
     * History list forwarded unchanged to the id 31 detail screen.
     */
    private ArrayList listadoHistoricoRecompensa;
    /**
     * Reused buffer, cleared on each tap so it holds only the tapped reward.
     */
    private ArrayList listEnviarObjeto;

    private Adapter_Listado_Recompensa_Premios adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_listado_recompensa);

        // Logged before the try block, so the event is recorded on every creation even if the
        // widget setup fails.
        ClassApplication.getInstance().logAnalyticsEvent("View_Logros_Recompensas",null);

        try{
            context = getApplicationContext();
            ButterKnife.bind(this,this);
            setToolbar();
            initWidgetPrincipales();
            listadoRecompensas = new ArrayList();
            listadoHistoricoRecompensa = new ArrayList();
            listEnviarObjeto = new ArrayList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Styles the framework action bar found through the system id "action_bar_title", using
     * getActionBar rather than the support toolbar.
     */
    private void cabecera() {
        int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
        TextView titleActionBar = (TextView) findViewById(titleId);
        titleActionBar.setTextColor(getResources().getColor(R.color.t_Cabecera));
        Funciones.setFont(context, titleActionBar);
        String title = getResources().getString(R.string.txt_cabecera_activity_listado_logros);
        getActionBar().setTitle(title);
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Shows the uppercase title in the toolbar's own TextView, blanks the default title and
     * enables the back arrow handled in onOptionsItemSelected.
     */
    public void setToolbar() {
        final TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this,titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Only the title text needs a custom font here; the ListView is just looked up.
     */
    private void initWidgetPrincipales() {
        try{
            txt_titulo_list_recompensa = (TextView) findViewById(R.id.txt_titulo_list_recompensa);
            Funciones.setFont(context, txt_titulo_list_recompensa);

            list_recompensa = (ListView) findViewById(R.id.list_recompensa);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the adapter and the click listener together, so rows become tappable only once the data
     * is bound.
     */
    private void cargarDatos(ArrayList listDatos) {
        try{
            adapter = new Adapter_Listado_Recompensa_Premios(this,listDatos);
            list_recompensa.setAdapter(adapter);
            listener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void listener() {
        list_recompensa.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    // Clearing before the add keeps the forwarded list at exactly one element, the
                    // tapped reward.
                    listEnviarObjeto.clear();
                    // position comes from the same list the adapter shows, so it maps to the
                    // tapped row.
                    Model_ArrayRecompensa_WS item = (Model_ArrayRecompensa_WS) listadoRecompensas.get(position);
                    listEnviarObjeto.add(item);
                    // Ids are compared as strings; a null id throws and the exception is caught,
                    // so the tap is ignored.
                    if(item.getIdPremioPlantilla().equals("30")) {
                        Intent intent = new Intent(ListadoRecompensa.this,FichaDetalleRecompensaId30.class);
                        intent.putParcelableArrayListExtra("ObjetoRecompensa", listEnviarObjeto);
                        startActivity(intent);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }else if(item.getIdPremioPlantilla().equals("31")){
                        Intent intent = new Intent(ListadoRecompensa.this,FichaDetalleRecompensaId31.class);
                        intent.putParcelableArrayListExtra("ObjetoRecompensa", listEnviarObjeto);
                        // Only the id 31 screen receives the history list.
                        intent.putParcelableArrayListExtra("ObjetoHistoricoRecompensa", listadoHistoricoRecompensa);
                        startActivity(intent);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    

    /**
     * Home finishes with right_in/right_out, the reverse of the left_in/left_out used when a
     * detail screen is opened.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean select;
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            select = true;
        } else {
            select = super.onOptionsItemSelected(item);
        }
        return select;
    }

    /**
     * Finishes without calling super and without a custom transition.
     */
    @Override
    public void onBackPressed() {
        try{
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rereads the Intent and rebinds the adapter on every resume, so returning from a detail
     * screen rebuilds the list from the same extras.
     */
    @Override
    public void onResume() {
        super.onResume();
        try{
            listadoRecompensas = getIntent().getParcelableArrayListExtra("ListadoRecompensa");
            listadoHistoricoRecompensa = getIntent().getParcelableArrayListExtra("ListadoHistoricoRecompensa");
            cargarDatos(listadoRecompensas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
