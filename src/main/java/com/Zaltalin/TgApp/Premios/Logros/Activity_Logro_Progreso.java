/*
 * Shows progress for one logro item passed under the Intent extra "ListaLogroSelect": its title, a
 * two-page ViewPager with a circle indicator, and, when the item reports a prize, a button that
 * opens Activity_Logro_Conseguido with the same list. onCreate loads the font, reads the list and
 * binds the toolbar. Then initWidgetPrincipales builds the views and pager, and
 * procesarArrayItemSelect fills them from the first item. The item's porcentaje and descripcion
 * are stored in public static fields, so code outside this instance can read them and they keep
 * their values after the screen closes.
 */
package com.Zaltalin.TgApp.Premios.Logros;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayLogros_WS;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;

import java.util.ArrayList;

public class Activity_Logro_Progreso extends TgBaseActivity {
    /**
     * Static, so it is shared by every instance; each call of procesarArrayItemSelect with a
     * non-empty list overwrites it.
     */
    public static String descripcion;
    private Context context;
    private Button btn_VerPremio;
    private TextView txt_titulo_logros_progreso,txt_titulo_logro;
    /**
     * Integer progress parsed from porcentaje. "45" gives 45, while "45.5" or text throws
     * NumberFormatException; onCreate's catch prints it, and the title and button are then left
     * unset.
     */
    public static int valProgreso;
    private ArrayList listItemSelect;
    private String nombreLogro,conPremio;
    private Typeface tradeGothicFont;
    /**
     * Injected by ButterKnife.bind in onCreate; setToolbar reads it, so it must be called after
     * binding.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_logro_progreso);
        try{
            /*- DECLARACIÓN DE WIDGET Y DEMAS -*/
            context = getApplicationContext();
            tradeGothicFont = Typeface.createFromAsset(context.getAssets(),"fonts/tradegothicltstd_bdcn20.otf");
            listItemSelect = getIntent().getParcelableArrayListExtra("ListaLogroSelect");
            ButterKnife.bind(this, this);
			/*- LLAMADA A LAS FUNCIONES -*/
            setToolbar();
            initWidgetPrincipales();
            procesarArrayItemSelect(listItemSelect);
        }catch(Exception e){e.printStackTrace();}
    }

    private void initWidgetPrincipales(){
        txt_titulo_logros_progreso = (TextView) findViewById(R.id.txt_titulo_logros_progreso);
        txt_titulo_logros_progreso.setTypeface(tradeGothicFont, Typeface.ITALIC);
        txt_titulo_logro  = (TextView) findViewById(R.id.txt_titulo_logro);
        Funciones.setFont(context,txt_titulo_logro );
        initViewPager();
        btn_VerPremio = (Button) findViewById(R.id.btn_VerPremio);
        Funciones.setFont(context,btn_VerPremio);
        // Starts hidden so the button appears only when procesarArrayItemSelect finds a prize.
        btn_VerPremio.setVisibility(View.INVISIBLE);
    }

    private void cabecera() {
        int titleId = this.getResources().getIdentifier("action_bar_title", "id", "android");
        final TextView titleActionBar = (TextView) this.findViewById(titleId);
        titleActionBar.setTextColor(this.getResources().getColor(R.color.t_Cabecera));
        Funciones.setFont(context, titleActionBar);
        String title = this.getResources().getString(R.string.txt_cabecera_activity_listado_logros);
        final android.app.ActionBar actionBar = this.getActionBar();
        actionBar.setTitle(title);
        actionBar.setIcon(new ColorDrawable(this.getResources().getColor(android.R.color.transparent)));
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(this.getResources().getDrawable(R.color.f_Cabecera_tg));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void setToolbar() {

        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(this.getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The prize flag goes through Boolean.parseBoolean, so only "true", in any letter case, shows
     * the button; "1", "yes" or null keep it hidden. The click handler forwards the same
     * listItemSelect under the key that Activity_Logro_Conseguido reads, so that screen shows this
     * same first item.
     */
    private void procesarArrayItemSelect(ArrayList listDatos){
        // Only the first selected item is shown
        if (listDatos.size() > 0){
            Model_ArrayLogros_WS item = (Model_ArrayLogros_WS)listDatos.get(0);
            nombreLogro = item.getTitulo(); valProgreso = Integer.parseInt(item.getPorcentaje());
            descripcion = item.getDescripcion(); conPremio = item.getConPremio();
        }
        txt_titulo_logro.setText(nombreLogro.toUpperCase());
        if (Boolean.parseBoolean(conPremio)){
            btn_VerPremio.setVisibility(View.VISIBLE);
            btn_VerPremio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent i = new Intent(Activity_Logro_Progreso.this, Activity_Logro_Conseguido.class);
                        i.putParcelableArrayListExtra("ListaLogroSelect", listItemSelect);
                        startActivity(i);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }catch (Exception ex){ex.printStackTrace();}
                }
            });
        }else {btn_VerPremio.setVisibility(View.INVISIBLE);}
    }

    /**
     * Creates a Viewpageradapter over the support FragmentManager, sets it on the viewPager view
     * and links the CirclePageIndicator to that pager.
     */
    private void initViewPager(){
        FragmentPagerAdapter adapter = new Viewpageradapter(getSupportFragmentManager());
        ViewPager pager = (ViewPager)findViewById(R.id.viewPager);
        pager.setAdapter(adapter);
        CirclePageIndicator indicator = (CirclePageIndicator)findViewById(R.id.indicator);
        indicator.setViewPager(pager);
    }


    /**
     * One icon per page. Its length is the count that getCount reports, which fixes the pager at
     * two pages.
     */
    private static final int[] ICONS = new int[] {
            R.drawable.perm_group_tab_menu_premios,
            R.drawable.perm_group_tab_menu_premios
    };

    class Viewpageradapter extends FragmentPagerAdapter implements IconPagerAdapter {
        public Viewpageradapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Only positions 0 and 1 create a fragment, and any other index returns null, so each
            // index below ICONS.length needs a matching case here.
            switch (position){
                case 0:fragment = new Fragment_Logro_Copa_Progreso();break;
                case 1:fragment = new Fragment_Logro_Descripcion();break;
            }
            return fragment;
        }

        @Override
        public int getIconResId(int index){
            // The index must be below ICONS.length, or the array access throws.
            return ICONS[index];
        }

        @Override
        public int getCount() {
            return ICONS.length;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow from setToolbar: closes the screen with the right slide animation, the reverse
        // of the left slide used when opening Activity_Logro_Conseguido.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
