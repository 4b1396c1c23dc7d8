/*
 * Hosts a two-page ViewPager for the selected health test under a circle page indicator, with the
 * test title above it. onCreate stores the title from the intent in a static field, binds and
 * configures the toolbar, then calls initWidgetPrincipales. That method sets the title view and
 * builds the pager, whose adapter returns a Fragment_Salud_Grafica for page 0 and a
 * Fragment_Salud_Datos for page 1. onResume copies the NumTestSeleccionado extra into the static
 * numTest, so the value is refreshed each time the screen returns to the front.
 */
package com.Zaltalin.TgApp.Salud;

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

public class FichaTest extends TgBaseActivity {

    private Context context;
    private Typeface tradegothic;
    /**
     * Static, so it is shared across all instances and readable from other classes. It holds
     * whatever the most recent onResume read, or 0 when the extra is absent.
     */
    public static int numTest;
    /**
     * Static like numTest. Each onCreate overwrites it, and it is null when the TituloTest extra
     * is missing.
     */
    public static String tituloTest;
    private TextView txt_titulo_test;
    /**
     * Its length sets the page count to 2, and each entry is the icon returned for that page.
     * Adding a page means adding an entry here and a case in getItem.
     */
    private static final int[] ICONS = new int[]{R.drawable.perm_group_tab_menu_premios,
            R.drawable.perm_group_tab_menu_premios};
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedStateInstance) {
        super.onCreate(savedStateInstance);
        setContentView(R.layout.fragment_activity_ficha_test);

        context = getApplicationContext();
        tradegothic = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        tituloTest = getIntent().getStringExtra("TituloTest");
        // Binding must come before setToolbar, which reads the bound toolbar field.
        ButterKnife.bind(this, this);
        setToolbar();
        initWidgetPrincipales();

    }//onCreate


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
    }//cabecera


    private void setToolbar() {

        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // The default title is blanked so that only the custom toolbar_title view shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);

        }
    }


    private void initWidgetPrincipales() {

        txt_titulo_test = (TextView) findViewById(R.id.txt_titulo_test);
        // The checks skip the title when either the view or the extra is missing, so toUpperCase
        // is never called on null.
        if (txt_titulo_test != null && tituloTest != null) {
            txt_titulo_test.setText(tituloTest.toUpperCase());
            txt_titulo_test.setTypeface(tradegothic, Typeface.ITALIC);

        }

        initViewPager();
    }//initWidgetPrincipales



    private void initViewPager() {

        ViewPager pager = (ViewPager) findViewById(R.id.viewPager);
        // The pager is only set up when the layout contains a viewPager. The indicator is then
        // looked up and tied to it.
        if (pager != null) {
            FragmentPagerAdapter adapter = new Viewpageradapter(getSupportFragmentManager());
            pager.setAdapter(adapter);

            CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
            indicator.setViewPager(pager);
        }
    }//initViewPager


    /**
     * ----------------------------------------------
     * -- View Pager Adpater ---
     * ---------------------------------------------
     */
    class Viewpageradapter extends FragmentPagerAdapter implements IconPagerAdapter {

        public Viewpageradapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
            // Positions other than 0 and 1 return null, and getCount keeps the pager to those two.
            Fragment fragment = null;
            switch (position) {

                case 0:
                    fragment = new Fragment_Salud_Grafica();
                    break;
                case 1:
                    Fragment_Salud_Datos tabFragmentSaludDatos = new Fragment_Salud_Datos();
                    fragment = tabFragmentSaludDatos;
                    break;
            }
            return fragment;
        }

        @Override
        public int getIconResId(int index) {
            // Both entries are the same drawable, so the two pages share one icon.
            return ICONS[index];
        }//getIconResId


        @Override
        public int getCount() {
            return ICONS.length;
        }//getCount

    }//Viewpageradapter


    /**
     * ----------------------------------------------
     * -- Cambio de Activity ---
     * ---------------------------------------------
     */


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen and plays the reverse slide.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);

    }//onOptionsItemSelected


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reading in onResume rather than onCreate resets the static value from this
            // activity's intent whenever it comes back to the front, even if another instance
            // changed it in the meantime.
            numTest = getIntent().getIntExtra("NumTestSeleccionado", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }//onResume


}//Activity
