/*
 * Runs the agenda screen, which has a toolbar with a custom title and a back arrow, and a two-page
 * pager whose tabs are linked through a TabLayout. onCreate binds the views, styles the toolbar,
 * creates the presenter and then builds the pager. The bound fields must therefore exist before
 * setToolbar and setupViewPager run. Tab taps are handled here by moving the pager, and the
 * presenter is only told when the screen is destroyed.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Fragment.MinhasActividadesFragment;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Fragment.TodasActividadesFragment;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter.ContainerTabPresenterImpl;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter.IContainerTabPresenter;
import com.Zaltalin.TgApp.Evo.V2.Agenda.View.IContainerTab;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;

public class ContainerTabAgendaActivity extends TgBaseActivity implements IContainerTab, TabLayout.OnTabSelectedListener {

    private IContainerTabPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabs)
    CustomTabLayout tabs;

    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_tab_agenda_v2);
        ButterKnife.bind(this, this);

        setToolbar();

        presenter = new ContainerTabPresenterImpl(this);
        setupViewPager(pager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with no items inflated gives an empty options menu, so only the home
        // arrow acts.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in setToolbar arrives here as android.R.id.home and closes the
        // screen, the same as back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this activity directly and never calls super.onBackPressed.
        try {
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setToolbar() {
        try {
            TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(this, titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_header_toolbar_agenda).toUpperCase());
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX and is not
            // scaled a second time.
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
            // The toolbar's own title is cleared before it becomes the action bar, so only the
            // custom title TextView shows text.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);

            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setupViewPager(ViewPager viewPager) {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // setupWithViewPager rebuilds the tabs from the adapter, which gives two here. Tab texts
        // and custom views must be set after this call, and getTabAt(0) and getTabAt(1) rely on
        // that count of two.
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
        tabs.getTabAt(0).setText(getResources().getString(R.string.txt_title_todas_actividades_tab));
        tabs.getTabAt(1).setText(getResources().getString(R.string.txt_title_minhas_actividades_tab));
        changeTabsFont();
        tabs.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager on the page of the tapped tab, then calls the colour hook, whose body
        // here is empty.
        pager.setCurrentItem(tab.getPosition());
        setSelectedColorTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        setUnselectedColorTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }


    private void changeTabsFont() {

        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab gets its own freshly inflated TextView, inflated with no parent and given
            // the app font by Funciones.setFont.
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_v2, null);
            Funciones.setFont(this, tv);
            tabs.getTabAt(i).setCustomView(tv);
        }
    }

    @Override
    public void setSelectedColorTab(TabLayout.Tab tab) {
    }

    @Override
    public void setUnselectedColorTab(TabLayout.Tab tab) {
    }


    /**
     * Supplies the pager pages. As a FragmentStatePagerAdapter it may drop off-screen pages and
     * keep only their saved state, so getItem is asked again for a new instance when a page comes
     * back.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter implements IconPagerAdapter {

        /**
         * getCount uses only this array's length, which fixes the pager at two pages; getIconResId
         * returns its entries by index.
         */
        private int[] ICONS = new int[2];

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;
            // Position 0 builds TodasActividadesFragment and position 1 builds
            // MinhasActividadesFragment, in the same order as the tab texts set in setupViewPager.
            // Any other position would give null, but getCount's value of 2 keeps such positions
            // from being asked.
            switch (position) {
                case 0:
                    fragment = new TodasActividadesFragment();
                    break;
                case 1:
                    fragment = new MinhasActividadesFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getIconResId(int index) {
            return ICONS[index];
        }

        @Override
        public int getCount() {
            return ICONS.length;
        }
    }

}
