/*
 * Builds a four-tab loyalty points screen: a ViewPager holding summary, options, rewards and
 * history fragments, linked to a custom TabLayout that tints the selected tab's icon dark and the
 * others lighter. onCreateView binds the views, stores the pager in a static field, creates the
 * tinted icons, then installs the adapter and the tab listener, and each step depends on the one
 * before it. Selecting a tab moves the pager, retints the icons and logs an analytics event keyed
 * by tab position. On teardown the static pager and view bindings are cleared, and on detach the
 * child fragment manager field is set to null.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Fragment.TabHistoryFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Fragment.TabMenuOptionsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.View.IMemberPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Fragment.TabRewardsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Fragment.TabSummaryPointsFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MemberPointsFragment extends Fragment implements IMemberPoints, TabLayout.OnTabSelectedListener {

    /**
     * These values serve as list indexes in setupTab and as tab indexes in setupViewPager and
     * logAnalytics, so they must stay 0 to 3 with no gaps.
     */
    private static final int HISTORY_POSITION = 3;
    private static final int REWARDS_POSITION = 2;
    private static final int OPTIONS_POSITION = 1;
    private static final int SUMMARY_POSITION = 0;
    @BindView(R.id.tabs)
    CustomTabLayout tabs;
    /**
     * Static, so it is shared by every instance; cleared when the view that set it is destroyed.
     */
    public static ViewPager pager;
    private Unbinder unbinder;
    private Drawable summaryPointsTab;
    private Drawable optionsMenuTab;
    private Drawable rewardsTab;
    private Drawable historyTab;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is only added after the tabs are built, so the initial summary tab is
        // logged here instead.
        logAnalytics(SUMMARY_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_member_points_loyalti, container, false);
        // Binding must come first because setupViewPager uses the bound tabs field.
        initilizeComponents(rootView);
        // Assigned before setupTab, which passes this static field on to setupViewPager.
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        // The icons must exist before setupTab runs, because setupViewPager assigns them to the
        // tabs.
        createTabIcons();
        setupTab();

        return rootView;
    }

    // Map graphic componentes
    @Override
    public void initilizeComponents(View view) {
        try {
            // If binding fails, the exception is only printed and tabs and unbinder stay unset.
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Create tab icons
    @Override
    public void createTabIcons() {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        int unselectedColor = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);
        summaryPointsTab = ContextCompat.getDrawable(getContext(), R.drawable.ic_summary_tab_points);
        optionsMenuTab = ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_options_tab_points);
        rewardsTab = ContextCompat.getDrawable(getContext(), R.drawable.ic_cup_tab_points);
        historyTab = ContextCompat.getDrawable(getContext(), R.drawable.ic_history_tab_points);

        // Only the summary icon starts in the selected color because position 0 is the first tab
        // shown; this uses SRC_ATOP, while later retinting uses SRC_IN.
        summaryPointsTab.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        optionsMenuTab.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_ATOP);
        rewardsTab.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_ATOP);
        historyTab.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void setupTab() {
        ArrayList<Fragment> data = new ArrayList<Fragment>();
        Fragment fragmentSummaryPointsTab = new TabSummaryPointsFragment();
        Fragment fragmentMenuOptionsTab = new TabMenuOptionsFragment();
        Fragment fragmentRewardsTab = new TabRewardsFragment();
        Fragment fragmentHistoryTab = new TabHistoryFragment();
        // ArrayList.add(index, item) needs an index no larger than the current size, so items go
        // in ascending order; adding at HISTORY_POSITION 3 to the empty list first would throw
        // IndexOutOfBoundsException.
        data.add(SUMMARY_POSITION, fragmentSummaryPointsTab);
        data.add(OPTIONS_POSITION, fragmentMenuOptionsTab);
        data.add(REWARDS_POSITION, fragmentRewardsTab);
        data.add(HISTORY_POSITION, fragmentHistoryTab);
        setupViewPager(pager, data);
    }

    // Setup Tab
    @Override
    public void setupViewPager(ViewPager pager, ArrayList<Fragment> data) {
        try {
            // The child fragment manager is used because the tab fragments are nested inside this
            // fragment.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), data);
            pager.setAdapter(adapter);
            // setupWithViewPager builds the tabs from the adapter, so icons can only be set after
            // it; getTabAt returns null beyond the tab count, and the catch below would absorb the
            // resulting exception.
            tabs.setupWithViewPager(pager);
            tabs.getTabAt(SUMMARY_POSITION).setIcon(summaryPointsTab);
            tabs.getTabAt(OPTIONS_POSITION).setIcon(optionsMenuTab);
            tabs.getTabAt(REWARDS_POSITION).setIcon(rewardsTab);
            tabs.getTabAt(HISTORY_POSITION).setIcon(historyTab);
            // Registered after the icons are set, because the callbacks tint tab.getIcon().
            tabs.addOnTabSelectedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSelectedColorTab(TabLayout.Tab tab) {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        // getIcon returns null for a tab without an icon; setupViewPager gives all four tabs one.
        tab.getIcon().setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setUnselectedColorTab(TabLayout.Tab tab) {
        int unselectedColor = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);
        tab.getIcon().setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
    }

    //----------------------------------------------------------------------------------------------
    //region TabLayout.OnTabSelectedListener Callback interface

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions match pager items because the tabs were built from this pager's adapter;
        // for example, tapping tab 2 shows TabRewardsFragment and logs the rewards event.
        pager.setCurrentItem(tab.getPosition());
        setSelectedColorTab(tab);
        logAnalytics(tab.getPosition());
    }

    private void logAnalytics(int tabPosition) {
        // A position outside 0 to 3 matches no case and logs nothing.
        switch (tabPosition){
            case SUMMARY_POSITION:
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Tab_LoyaltyScreen_Puntos", null);
                break;
            case OPTIONS_POSITION:
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Tab_LoyaltyScreen_Invita", null);
                break;
            case REWARDS_POSITION:
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Tab_LoyaltyScreen_Recompensas", null);
                break;
            case HISTORY_POSITION:
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Tab_LoyaltyScreen_HistorialPuntos", null);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Together with setSelectedColorTab, this moves the dark tint from the old tab to the new
        // one.
        setUnselectedColorTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    //endregion

    //----------------------------------------------------------------------------------------------
    //region Overrides Fragment

    @Override
    public void onDestroyView() {
        // Cleared before unbinding so the static field does not keep this destroyed view's pager
        // reachable.
        pager = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Fragment's mChildFragmentManager field is reached by reflection and set to null
            // after super.onDetach; if the field is missing or inaccessible, the error is rethrown
            // as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    //endregion

    //----------------------------------------------------------------------------------------------
    //region Class ViewPagerAdapter

    public class ViewPagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
        private ArrayList<Fragment> mdata;

        public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
            super(fm);
            mdata = data;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in setupTab rather than a new one, so position maps
            // straight to list index.
            return mdata.get(position);
        }

        @Override
        public int getIconResId(int index) {
            return mdata.size();
        }

        @Override
        public int getCount() {
            // setupTab supplies four entries, so the pager and the tabs each have four positions.
            return mdata.size();
        }
    }

    //endregion

}
