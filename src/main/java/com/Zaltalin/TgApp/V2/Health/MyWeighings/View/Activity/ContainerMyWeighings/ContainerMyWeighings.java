/*
 * Hosts a tabbed screen of weighing data, a ViewPager of fragments with a tab strip bound to it,
 * in one of two layouts: three tabs (current weighing, graph, history) or two tabs (graph,
 * history). The presenter created in onCreate receives the origin extra and drives setup through
 * the IContainerMyWeighings callbacks. initView must bind the views before setToolbar, setFont or
 * either pager setup touches them. createTabIcons must fill the drawables before setTabIcons reads
 * them. The tab position fields are written by whichever setup method runs, then read by the
 * adapters, the icon and text setters and setHistoryTab. The title passed in is also stored in
 * shared preferences, where ContainerWeighingsHistory reads it back for its toolbar.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.ContainerMyWeighings.ContainerMyWeighingPresenterImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.ContainerMyWeighings.IContainerMyWeighingsPresenter;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.MyWeighings.TabMyWeighingsFragment;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.TabGraph.TabGraphMyWeighingsFragment;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.WeighingsHistory.TabWeighingsHistory;

public class ContainerMyWeighings extends TgBaseActivity implements IContainerMyWeighings,
        TabLayout.OnTabSelectedListener {

    //region Variables
    private int MY_WEIGHINGS_TAB_POSITION;
    /**
     * These indexes, together with MY_WEIGHINGS_TAB_POSITION above, are not constants.
     * setupViewPager or setupViewPagerWithoutWeinghing assigns them, and until one of them runs
     * all are 0.
     */
    private int GRAPH_MY_WEIGHINGS_TAB_POSITION;
    private int WEIGHINGS_HISTORY_TAB_POSITION;
    /**
     * Read by the getCount of both adapters: 3 or 2 depending on which setup ran.
     */
    private int NUMBER_OF_TABS;

    /**
     * These empty defaults are what remain when reading the extras throws, because the exception
     * is caught in onCreate and the fields are not touched again.
     */
    private String bodyComposition = "";
    /**
     * Intent extra keys for the title text and the origin value that is handed to the presenter.
     */
    private static String BODY_COMPOSITION_KEY = "BODY_COMPOSITION";
    private String origin = "";
    private static String ORIGIN_KEY = "ORIGIN_KEY";

    /**
     * Tab icon drawables, null until createTabIcons loads and tints them.
     */
    private Drawable myWeighings;
    private Drawable graphMyWeighings;
    private Drawable weighginsHistory;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view)
    CoordinatorLayout view;
    @BindView(R.id.tabs)
    CustomTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    private Unbinder unbinder;
    private IContainerMyWeighingsPresenter presenter;
    //endregion

    //region encender la activity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_weighings_v2);

        // getExtras returns null when the intent carries none. The NullPointerException this
        // causes is caught below, which leaves both fields as "" and skips the preference write;
        // the presenter is still created and started with origin "".
        Bundle extra = getIntent().getExtras();
        try {
            bodyComposition = extra.getString(BODY_COMPOSITION_KEY);
            origin = extra.getString(ORIGIN_KEY);
            saveTitleBodyComposition(bodyComposition);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passing this lets the presenter call the IContainerMyWeighings methods back; origin is
        // the only extra handed to it.
        presenter = new ContainerMyWeighingPresenterImpl(this);
        presenter.onCreate(origin);
    }

    /**
     * Writes the title to the private BODY_COMPOSITION preferences file under
     * TITLE_BODY_COMPOSITION, the same file and key ContainerWeighingsHistory reads. commit writes
     * synchronously, so the value is stored before this method returns.
     */
    private void saveTitleBodyComposition(String title) {
        String BODY_COMPOSITION = "BODY_COMPOSITION";

        SharedPreferences prefsTitleBodyComposition = getSharedPreferences(BODY_COMPOSITION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorTitleBodyComposition = prefsTitleBodyComposition.edit();
        editorTitleBodyComposition.putString("TITLE_BODY_COMPOSITION", title);
        editorTitleBodyComposition.commit();

    }

    //endregion

    //region toolbar
    @Override
    public void setToolbar() {
        // The title goes into a custom TextView inside the toolbar. The toolbar's own title is set
        // to "" below so it does not show alongside it.
        TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(bodyComposition.toUpperCase());
        // getDimension returns pixels, so the size is applied in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        // getSupportActionBar returns the toolbar installed here, which is how the back arrow
        // below ends up on this toolbar.
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }
    //endregion

    //region Setting View
    @Override
    public void initView() {
        // Fills the @BindView fields. toolbar, view, tabs and pager are null until this runs, so
        // it must come before every other view method.
        unbinder = ButterKnife.bind(this, this);
    }

    @Override
    public void setFont() {
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts(view);
    }
    //endregion

    //region Setting ViewPager
    @Override
    public void setupViewPager() {
        // Three-tab layout: weighing, graph and history at 0, 1 and 2, matching the switch cases
        // in ViewPagerAdapter.getItem.
        this.MY_WEIGHINGS_TAB_POSITION = 0;
        this.GRAPH_MY_WEIGHINGS_TAB_POSITION = 1;
        this.WEIGHINGS_HISTORY_TAB_POSITION = 2;
        this.NUMBER_OF_TABS = 3;

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the icons are applied
        // afterwards by setTabIcons. The listener keeps the icon colours following the selection.
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(this);

        setTabIcons();
    }

    @Override
    public void setupViewPagerWithoutWeinghing() {
        // Two-tab layout: graph and history shift to 0 and 1 to match
        // ViewPagerWithoutWeighingAdapter. MY_WEIGHINGS_TAB_POSITION keeps whatever value it
        // already had, which is 0 if setupViewPager never ran.
        this.GRAPH_MY_WEIGHINGS_TAB_POSITION = 0;
        this.WEIGHINGS_HISTORY_TAB_POSITION = 1;
        this.NUMBER_OF_TABS = 2;

        ViewPagerWithoutWeighingAdapter adapter = new ViewPagerWithoutWeighingAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(this);

        setTabIcons();
    }

    //endregion

    //region Setting TabLayout
    @Override
    public void setTabIcons() {
        // Each call replaces the icon at its index, so the order matters when indexes coincide. In
        // the two-tab layout, with MY_WEIGHINGS_TAB_POSITION at 0, tab 0 first gets myWeighings
        // and then graphMyWeighings replaces it, leaving the graph and history icons on tabs 0 and
        // 1.
        tabs.getTabAt(MY_WEIGHINGS_TAB_POSITION).setIcon(myWeighings);
        tabs.getTabAt(GRAPH_MY_WEIGHINGS_TAB_POSITION).setIcon(graphMyWeighings);
        tabs.getTabAt(WEIGHINGS_HISTORY_TAB_POSITION).setIcon(weighginsHistory);
    }

    @Override
    public void setTabText() {
        // Follows the same overwrite order as setTabIcons: with two tabs and
        // MY_WEIGHINGS_TAB_POSITION at 0, tab 0 ends with the graph label.
        tabs.getTabAt(MY_WEIGHINGS_TAB_POSITION).setText("MI PESAJE");
        tabs.getTabAt(GRAPH_MY_WEIGHINGS_TAB_POSITION).setText("GRAFICO MIS PESAJES");
        tabs.getTabAt(WEIGHINGS_HISTORY_TAB_POSITION).setText("HISTORIAL MIS PESAJES");
    }

    @Override
    public void createTabIcons() {
        Context context = this;
        // myWeighings starts dark gray and the other two icons start gray. These are the same two
        // colours that setSelectedColorTab and setUnselectedColorTab apply later.
        int dark_gray = ContextCompat.getColor(context, R.color.bg_title_dark_gray);
        int gray = ContextCompat.getColor(context, R.color.bg_subtitle_dark_gray);

        myWeighings = ContextCompat.getDrawable(this, R.drawable.ic_weight);
        graphMyWeighings = ContextCompat.getDrawable(this, R.drawable.ic_graph_my_weighings);
        weighginsHistory = ContextCompat.getDrawable(this, R.drawable.ic_weighgins_history);

        // setColorFilter replaces any earlier filter on the drawable. SRC_ATOP here and SRC_IN in
        // setSelectedColorTabIcon both paint the icon's opaque pixels with the given colour.
        myWeighings.setColorFilter(dark_gray, PorterDuff.Mode.SRC_ATOP);
        graphMyWeighings.setColorFilter(gray, PorterDuff.Mode.SRC_ATOP);
        weighginsHistory.setColorFilter(gray, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void setSelectedColorTab(TabLayout.Tab tab) {
        Context context = this;
        int dark_gray = ContextCompat.getColor(context, R.color.bg_title_dark_gray);

        // setSelectedColorTabIcon applies whatever colour it is given; setUnselectedColorTab calls
        // it with gray.
        setSelectedColorTabIcon(tab, dark_gray);
    }

    @Override
    public void setUnselectedColorTab(TabLayout.Tab tab) {
        Context context = this;
        int gray = ContextCompat.getColor(context, R.color.bg_subtitle_dark_gray);

        setSelectedColorTabIcon(tab, gray);
    }

    @Override
    public void setSelectedColorTabIcon(TabLayout.Tab tab, int color) {
        // The icon set by setTabIcons is tinted in place, so the tab shows the new colour without
        // setting the icon again.
        Drawable icon = tab.getIcon();
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setSelectedColorTabText(TabLayout.Tab tab, int color) {

    }

    @Override
    public void setCurrentItem(int position) {
        pager.setCurrentItem(position);
    }

    @Override
    public void setHistoryTab() {
        // Resolves to 2 in the three-tab layout and to 1 in the two-tab layout.
        pager.setCurrentItem(WEIGHINGS_HISTORY_TAB_POSITION);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tab's index and darkens its icon. onTabUnselected greys the tab
        // that lost the selection.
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

    //region Toolbar Listener
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the back arrow enabled in setToolbar; finishing closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region ViewPager
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Creates a new fragment for each index: 0 weighing, 1 graph, 2 history. Any other index
         * yields null, so getCount must not exceed 3.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            switch (position) {
                case 0:
                    fragment = new TabMyWeighingsFragment();
                    break;
                case 1:
                    fragment = new TabGraphMyWeighingsFragment();
                    break;
                case 2:
                    fragment = new TabWeighingsHistory();
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Reads the outer NUMBER_OF_TABS, which each setup method assigns before calling
            // setAdapter.
            return NUMBER_OF_TABS;
        }
    }

    public class ViewPagerWithoutWeighingAdapter extends FragmentStatePagerAdapter {

        public ViewPagerWithoutWeighingAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Index 0 yields the graph fragment and index 1 the history fragment; anything else yields
         * null, so the count must stay at 2.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            switch (position) {
                case 0:
                    fragment = new TabGraphMyWeighingsFragment();
                    break;
                case 1:
                    fragment = new TabWeighingsHistory();
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return NUMBER_OF_TABS;
        }
    }
    //endregion

    //region Liberacion de recursos
    @Override
    public void onBackPressed() {
        // Back closes the activity directly through finish instead of the default handling.
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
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
        // The presenter is released before super.onDestroy, while the activity is still intact.
        this.presenter.onDestroy();
        super.onDestroy();
    }
    //endregion
}
