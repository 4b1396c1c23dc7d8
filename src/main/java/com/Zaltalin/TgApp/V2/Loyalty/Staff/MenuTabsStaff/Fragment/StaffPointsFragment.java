/*
 * Builds the staff points screen as four icon-only tabs over a ViewPager. onCreateView inflates
 * the layout, binds the tab strip, publishes the pager in the static field, tints the four icons,
 * and then builds the pages. createTabIcons has to run before setupTab, because setupViewPager
 * hangs those drawables on the tabs. After that the tab listener keeps the pager position and the
 * icon tints in step with the selected tab. onDestroyView and onDetach clear the static pager, the
 * view bindings and the child fragment manager.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuTabsStaff.Fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Fragment.TabHistoryFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Fragment.TabMenuOptionsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuTabsStaff.View.IStaffPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Fragment.TabRewardsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.Fragment.TabSummaryPointsFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class StaffPointsFragment extends Fragment implements IStaffPoints, TabLayout.OnTabSelectedListener {
    /**
     * Static, so the pager is reachable from other classes; it is replaced on every view creation
     * and cleared when the view is destroyed.
     */
    public static ViewPager pager;
    /**
     * Filled by ButterKnife in initilizeComponents; it stays null if that bind fails.
     */
    @BindView(R.id.tabs)
    CustomTabLayout tabs;
    /**
     * The four tab icons are loaded and tinted once per view in createTabIcons, then handed to the
     * tabs by index.
     */
    private Drawable summaryPointsTab;
    private Drawable optionsMenuTab;
    private Drawable rewardsTab;
    private Drawable historyTab;
    /**
     * Kept so onDestroyView can release the bindings made in initilizeComponents.
     */
    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must contain both R.id.tabs and R.id.pager.
        View rootView = inflater.inflate(R.layout.fragment_member_points_loyalti, container, false);
        initilizeComponents(rootView);
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        createTabIcons();
        setupTab();


        return rootView;
    }

    @Override
    public void initilizeComponents(View view) {
        try {
            // A bind failure is only logged, which leaves tabs and unbinder null for the later
            // calls that use them.
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createTabIcons() {
        int dark_gray = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        int gray = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);

        // Tab 0 starts dark gray and the rest gray, matching the pager's first page. The selection
        // listener is added only after the tabs exist, so it never tints that first selection.
        summaryPointsTab = ContextCompat.getDrawable(getContext(), R.drawable.ic_summary_tab_points);
        optionsMenuTab = ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_options_tab_points);
        rewardsTab = ContextCompat.getDrawable(getContext(), R.drawable.ic_cup_tab_points);
        historyTab = ContextCompat.getDrawable(getContext(), R.drawable.ic_history_tab_points);

        // These filters use SRC_ATOP, while the selection handlers later replace them with SRC_IN
        // filters on the same drawables.
        summaryPointsTab.setColorFilter(dark_gray, PorterDuff.Mode.SRC_ATOP);
        optionsMenuTab.setColorFilter(gray, PorterDuff.Mode.SRC_ATOP);
        rewardsTab.setColorFilter(gray, PorterDuff.Mode.SRC_ATOP);
        historyTab.setColorFilter(gray, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void setupTab() {

        ArrayList<Fragment> data;
        data = new ArrayList<>();

        // Page order here fixes tab order: summary 0, menu options 1, rewards 2, history 3,
        // matching the icon indices in setupViewPager.
        Fragment fragmentSummaryPointsTab = new TabSummaryPointsFragment();
        Fragment fragmentMenuOptionsTab = new TabMenuOptionsFragment();
        Fragment fragmentRewardsTab = new TabRewardsFragment();
        Fragment fragmentHistoryTab = new TabHistoryFragment();
        data.add(fragmentSummaryPointsTab);
        data.add(fragmentMenuOptionsTab);
        data.add(fragmentRewardsTab);
        data.add(fragmentHistoryTab);
        /* Setup pagerView */
        setupViewPager(pager, data);
    }

    @Override
    public void setupViewPager(ViewPager pager, ArrayList<Fragment> data) {

        try {
            // Uses the child fragment manager, so the pages belong to this fragment and not to the
            // host activity.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), data);
            pager.setAdapter(adapter);
            // setupWithViewPager rebuilds the tab strip from the adapter, one tab per page, so
            // icons can only be set after this call.
            tabs.setupWithViewPager(pager);
        } catch (Exception e) {
            e.printStackTrace();
        }


        /* Setup Tab Icons */
        tabs.getTabAt(0).setIcon(summaryPointsTab);
        // Indices 0 to 3 assume exactly the four pages from setupTab; adding or removing a page
        // means changing these lines too.
        tabs.getTabAt(1).setIcon(optionsMenuTab);
        tabs.getTabAt(2).setIcon(rewardsTab);
        tabs.getTabAt(3).setIcon(historyTab);

        /* Tab on selected/unselected */
        tabs.addOnTabSelectedListener(this);
    }

    @Override
    public void setSelectedColorTab(TabLayout.Tab tab) {
        int dark_gray = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        // Uses the same dark gray that createTabIcons gives the first tab, so a selected tab looks
        // the same whether it was selected at start or by the user.
        tab.getIcon().setColorFilter(dark_gray, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setUnselectedColorTab(TabLayout.Tab tab) {
        int gray = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);
        tab.getIcon().setColorFilter(gray, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tapped tab's position before recoloring it.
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

    @Override
    public void onDestroyView() {
        // Cleared before unbinding, so other classes reading the static pager see null once this
        // view is gone.
        pager = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Reaches the support Fragment's private mChildFragmentManager field by reflection and
            // sets it to null after detach. If the field is missing or can't be written, the error
            // is rethrown unchecked and the detach fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Adapter Class
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
        /**
         * Holds the prebuilt page fragments; getItem hands out these same instances rather than
         * creating new ones.
         */
        private ArrayList<Fragment> mdata;

        public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
            super(fm);
            this.mdata = data;
        }

        @Override
        public Fragment getItem(int position) {
            return this.mdata.get(position);
        }

        @Override
        public int getIconResId(int index) {
            return this.mdata.size();
        }

        @Override
        public int getCount() {
            // Four with the list built in setupTab.
            return this.mdata.size();
        }
    }
}
