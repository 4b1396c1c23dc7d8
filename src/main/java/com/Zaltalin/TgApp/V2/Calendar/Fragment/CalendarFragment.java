/*
 * Shows a two-page calendar screen: a tab strip over a ViewPager whose pages, a calendar view and
 * a weekly training view, are created by the inner adapter. onCreateView binds the views, builds
 * and tints the tab icons, creates the presenter, then wires the adapter and tabs, in that order.
 * Selecting and unselecting tabs recolors their icons and logs analytics events. View teardown
 * unbinds the views and notifies the presenter.
 */
package com.Zaltalin.TgApp.V2.Calendar.Fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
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
import com.Zaltalin.TgApp.V2.Calendar.Presenter.CalendarPresenterImpl;
import com.Zaltalin.TgApp.V2.Calendar.Presenter.ICalendarPresenter;
import com.Zaltalin.TgApp.V2.Calendar.View.ICalendar;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;

import java.lang.reflect.Field;

public class CalendarFragment extends Fragment
        implements ICalendar,
        TabLayout.OnTabSelectedListener {

    /**
     * Interface views
     */
    @BindView(R.id.tabs)
    CustomTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    private Drawable calendarViewTab;
    private Drawable weeklyTrainingTab;

    /* fields **/
    private ICalendarPresenter presenter;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The overview event logged here covers the first tab shown at start, which no selection
        // callback reports.
        super.onCreate(savedInstanceState);

        //======================================================================================= Analytics Calendario vision general
        ClassApplication.getInstance().logAnalyticsEvent("calendario_vision_general", null);
        //======================================================================================= Analytics Calendario vision general
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound and the icons built before setupViewPager runs, since it reads tabs,
        // pager and both Drawables; a null icon would later make tab.getIcon() fail in the color
        // handlers.
        View rootView = inflater.inflate(R.layout.fragment_calendar_v2, container, false);
        initilizeComponents(rootView);
        setFont();
        listener();
        createTabIcons();

        presenter = new CalendarPresenterImpl(this);

        setupViewPager(pager);

        return rootView;
    }

    @Override
    public void initilizeComponents(View rootView) {
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void setFont() {

    }

    @Override
    public void listener() {

    }

    @Override
    public void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so tabs 0 and 1 exist only because
        // getCount returns 2.
        tabs.setupWithViewPager(viewPager);
        tabs.getTabAt(0).setIcon(calendarViewTab);
        tabs.getTabAt(1).setIcon(weeklyTrainingTab);
        // The listener is added after setup, so the first tab's initial selection during setup is
        // not delivered here.
        tabs.addOnTabSelectedListener(this);
    }

    @Override
    public void createTabIcons() {
        // The calendar icon starts in the title gray used for a selected tab and the weekly icon
        // in the subtitle gray used for an unselected one, matching the first page shown at start.
        int title_dark_gray = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        int subtitle_dark_gray = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);
        calendarViewTab = ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar_v2);
        weeklyTrainingTab = ContextCompat.getDrawable(getContext(), R.drawable.ic_weekly_training_v2);

        calendarViewTab.setColorFilter(title_dark_gray, PorterDuff.Mode.SRC_ATOP);
        weeklyTrainingTab.setColorFilter(subtitle_dark_gray, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void setSelectedColorTab(TabLayout.Tab tab) {
        int title_dark_gray = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);

        // The tab must already carry an icon; the Drawable set in setupViewPager is tinted in
        // place.
        tab.getIcon().setColorFilter(title_dark_gray, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setUnselectedColorTab(TabLayout.Tab tab) {
        int subtitle_dark_gray = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);

        tab.getIcon().setColorFilter(subtitle_dark_gray, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tapped tab's page, then recolors and logs by position: 0 logs the
        // overview event, 1 the planning event.
        pager.setCurrentItem(tab.getPosition());
        setSelectedColorTab(tab);

        //======================================================================================= Analytics Calendario vision general - planificacion
        if (tab.getPosition() == 0) {
            ClassApplication.getInstance().logAnalyticsEvent("calendario_vision_general", null);
        } else {
            ClassApplication.getInstance().logAnalyticsEvent("calendario_planificacion", null);
        }
        //======================================================================================= Analytics Calendario vision general - planificacion
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        setUnselectedColorTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * ViewPager adapter inner class.
     * <p>
     * Se añade un FragmentStatePagerAdapter, un
     * adaptador especializado en pagerFragment, con IconPagerAdapter
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter implements IconPagerAdapter {

        // Two pages; the tab icons themselves are set in setupViewPager
        private int[] ICONS = new int[2];

        /**
         * Constructor base
         */
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentStatePagerAdapter calls getItem when it must create the fragment for a
            // position, so each event below is logged per page creation, not per page view; any
            // position other than 0 or 1 returns null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    //======================================================================================= Analytics Calendario vision general
                    ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_CalendarScreen_VistaCalendario", null);
                    //======================================================================================= Analytics Calendario vision general

                    fragment = new CalendarViewFragment();
                    break;
                case 1:
                    //======================================================================================= Analytics Calendario vision Semana
                    ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_CalendarScreen_VistaSemana", null);
                    //======================================================================================= Analytics Calendario vision semana

                    fragment = new WeeklyTrainingFragment();
                    break;
            }
            return fragment;
        }

        /**
         * Get Icons
         */
        @Override
        public int getIconResId(int index) {
            // Valid indices are 0 and 1, bounded by the array's length.
            return ICONS[index];
        }

        @Override
        public int getCount() {
            // The page count comes from the icon array's length, so resizing the array needs a
            // matching case in getItem and a tab icon in setupViewPager.
            return ICONS.length;
        }
    }


    @Override
    public void onDestroyView() {
        // Releases the bound views, then calls the presenter's onDestroy, both before the
        // superclass teardown.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the support Fragment's private mChildFragmentManager field by reflection after
        // detach. The field name must exist in that class; otherwise NoSuchFieldException is
        // rethrown as a RuntimeException and detaching crashes.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
