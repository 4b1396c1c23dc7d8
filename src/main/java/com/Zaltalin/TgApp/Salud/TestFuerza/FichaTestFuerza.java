/*
 * Shows the strength-test screen for one muscle group. onCreate reads the group title and a data
 * list from the launching intent, binds the views, sets up the toolbar, and then builds a two-page
 * pager with a circle indicator. The list goes into a static field so that the page fragments made
 * by the inner adapter can read it when their views are created. Each setup step runs inside a
 * catch that only prints the stack trace, so a failure leaves the screen partly built instead of
 * closing it. The toolbar's up button finishes the activity with a slide animation.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

import android.content.Context;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;

public class FichaTestFuerza extends TgBaseActivity {

    private TextView txt_cabecera;
    private Typeface tradegothic;
    private Context context;
    private String tituloGrupoMuscular;
    /**
     * Read by FragmentTabTablaPeso and FragmentTabTablaRepeticiones, which cast element 0 to
     * Model_TestFuerza. It is overwritten each time this activity is created.
     */
    public static ArrayList listGrupoMSelect;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * One entry per page. The array's length sets the page count, so the pager has two pages.
     */
    private static final int[] ICONS = new int[]{
            R.drawable.perm_group_tab_menu_premios,
            R.drawable.perm_group_tab_menu_premios
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_ficha_test_fuerza);
        try {
            context = getApplicationContext();

            //Tipografia
            tradegothic = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

            //recuperar datos del intent
            tituloGrupoMuscular = getIntent().getStringExtra("TituloGrupoMuscular");
            // This must be assigned before initWidgetPrincipales builds the pager, because the
            // fragments read this static list as soon as their views are created.
            listGrupoMSelect = getIntent().getParcelableArrayListExtra("ListGrupoMSelect");

            // Binding must come before setToolbar, which uses the bound toolbar field.
            ButterKnife.bind(this, this);

            setToolbar();

            initWidgetPrincipales();
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    /**
     * Styles the framework action bar: it finds the title view through the platform
     * "action_bar_title" identifier, colours it and sets its font, then sets the header text, a
     * transparent icon, the background and up navigation.
     */
    private void cabecera() {
        int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
        TextView titleActionBar = (TextView) findViewById(titleId);
        titleActionBar.setTextColor(getResources().getColor(R.color.t_Cabecera));
        Funciones.setFont(context, titleActionBar);

        String title = getResources().getString(R.string.txt_cabecera_salud);
        getActionBar().setTitle(title);
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));

        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Puts the upper-cased header string, in the app font, into the custom title view, then
     * installs the toolbar as the support action bar.
     */
    public void setToolbar() {

        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());

        // getDimension returns pixels, so the size is set in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // Clears the built-in title so that the text appears only in the custom title view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        // Up navigation is configured only when a support action bar exists.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initWidgetPrincipales() {
        try {
            txt_cabecera = (TextView) findViewById(R.id.txt_cabecera);
            txt_cabecera.setTypeface(tradegothic, Typeface.ITALIC);
            // If the intent carried no title, this line throws. The catch then skips
            // initViewPager, and the pager gets no adapter.
            txt_cabecera.setText(tituloGrupoMuscular.toUpperCase());

            //inicializamos las pestañas
            initViewPager();
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    private void initViewPager() {
        //Adapter con pestañas
        FragmentPagerAdapter adapter = new Viewpageradapter(getSupportFragmentManager());

        ViewPager pager = (ViewPager) findViewById(R.id.viewPager);
        pager.setAdapter(adapter);

        //barra inferior pestañas
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // The indicator follows the pager and draws one circle for each page the adapter reports.
        indicator.setViewPager(pager);
    }

    //Adapter pestañas
    class Viewpageradapter extends FragmentPagerAdapter implements IconPagerAdapter {

        public Viewpageradapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            // Position 0 builds the weight table and position 1 the repetitions table. getCount
            // returns 2, so the pager only asks for positions 0 and 1.
            switch (position) {
                case 0:
                    fragment = new FragmentTabTablaPeso();
                    break;
                case 1:
                    FragmentTabTablaRepeticiones tabFragmentTabRep = new FragmentTabTablaRepeticiones();
                    fragment = tabFragmentTabRep;
                    break;
                case 2:
                    break;
            }
            return fragment;
        }

        @Override
        public int getIconResId(int index) {
            // index must be below ICONS.length, otherwise the array access throws.
            return ICONS[index];
        }

        @Override
        public int getCount() {
            return ICONS.length;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ok;
        // The home id belongs to the toolbar's up arrow. Overriding the transition right after
        // finish plays the right-slide animation instead of the default one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            ok = true;
        } else ok = super.onOptionsItemSelected(item);
        return ok;
    }

}
