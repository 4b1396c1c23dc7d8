/*
 * Hosts the Minhas Actividades screen: a toolbar with an up arrow and a two-tab ViewPager whose
 * first page is SessionFragment and whose second is MatriculasFragment. onCreate binds the views,
 * sets up the toolbar, creates the presenter and then the pager. The tabs are built from the
 * adapter, and their labels and fonts are set afterwards. Tab selection drives the pager, and the
 * presenter is cleaned up in onDestroy before the activity's own teardown.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Activity;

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

import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Fragment.MatriculasFragment;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Fragment.SessionFragment;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Presenter.ContainerTabPresenterImpl;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Presenter.IContainerTabPresenter;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.View.IContainerTab;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;

public class ContainerTabActivity extends TgBaseActivity implements IContainerTab, TabLayout.OnTabSelectedListener {

    //region Attributes
    private IContainerTabPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabs)
    CustomTabLayout tabs;

    @BindView(R.id.pager)
    ViewPager pager;
    //endregion

    //region Override Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_tab_minhas_actividades_v2);
        // Views must be bound before setToolbar and setupViewPager, which read toolbar, tabs and
        // pager.
        ButterKnife.bind(this, this);

        setToolbar();

        presenter = new ContainerTabPresenterImpl(this);
        setupViewPager(pager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated here; the toolbar's up arrow still reaches onOptionsItemSelected as
        // android.R.id.home.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow set in setToolbar arrives with this id and closes the screen, just as the
        // back key does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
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
        presenter.onDestroy();
        super.onDestroy();
    }
    //endregion

    //region Specific Methods
    @Override
    public void setToolbar() {
        try {
            TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(this, titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_header_toolbar_minhas_actividades).toUpperCase());
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
            // Clears the default action bar title so that only the custom toolbar_title TextView
            // shows text.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);

            ActionBar ab = getSupportActionBar();
            // getSupportActionBar can be null; then no up arrow is set and the home case never
            // fires.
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

        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(0) and getTabAt(1)
        // exist only because getCount returns 2. Labels and custom views must be set after this
        // call.
        tabs.setupWithViewPager(viewPager);
        tabs.getTabAt(0).setText(getResources().getString(R.string.txt_title_session_tab));
        tabs.getTabAt(1).setText(getResources().getString(R.string.txt_title_matricular_tab));
        changeTabsFont();
        // Registered last, so the initial selection made during setup does not reach
        // onTabSelected.
        tabs.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tapped tab's index: 0 for SessionFragment and 1 for
        // MatriculasFragment.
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

    //endregion

    //region Private Methods
    private void changeTabsFont() {

        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab gets its own freshly inflated TextView with the app font, because a single
            // view cannot be attached to several tabs.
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
    //endregion

    //region Inner Classes

    public class ViewPagerAdapter extends FragmentStatePagerAdapter implements IconPagerAdapter {

        /**
         * getCount reads only its length, which gives the two pages; its entries are never
         * assigned, so getIconResId returns 0.
         */
        private int[] ICONS = new int[2];

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;
            // Positions other than 0 and 1 return null; the pager never asks for them because
            // getCount is 2.
            switch (position) {
                case 0:
                    // FragmentStatePagerAdapter may destroy off-screen pages and call getItem
                    // again, so a new fragment is created on each call.
                    fragment = new SessionFragment();
                    break;
                case 1:
                    fragment = new MatriculasFragment();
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

    //endregion
}
