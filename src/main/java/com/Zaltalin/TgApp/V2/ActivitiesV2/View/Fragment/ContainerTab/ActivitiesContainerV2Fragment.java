/*
 * Hosts a tabbed screen of up to three child fragments (Activities, Filter and History) in a
 * ViewPager linked to a TabLayout. A presenter built in onCreateView calls back into this fragment
 * to bind views, create the tab icon drawables and build the pager. Which tabs exist depends on a
 * reservations flag and on the ORIGIN_KEY string in the arguments bundle, and the same bundle is
 * handed to each child as its arguments. Icon tints switch between dark grey and grey as tabs are
 * selected. The pager sits in a static field so other fragments can switch pages, and it is
 * cleared when the view is destroyed.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab;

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
import com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.ContainerTab.ActivitiesContainerV2PresenterImpl;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.ContainerTab.IActivitiesContainerV2Presenter;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ActivitiesTab.ActivitiesTabFragment;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.FilterTab.FilterActivitiesTabFragment;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.HistoryTab.HistoryTabFragment;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;
import com.Zaltalin.TgApp.V2.Common.Model.OriginGetCalendar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ActivitiesContainerV2Fragment extends Fragment
        implements IActivitiesContainerV2, TabLayout.OnTabSelectedListener {
    @BindView(R.id.tabs)
    CustomTabLayout tabs;
    // ViewPager holds the Activities, Filter and History tab fragments
    public static ViewPager pager;
    private IActivitiesContainerV2Presenter presenter;
    private Unbinder unbinder;
    // Icons on the tab's
    private Drawable activitiesTab, filterTab, historyTab;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_activities_v2,
                container, false);

        // Looked up directly rather than through ButterKnife, and before the presenter exists, so
        // it is already set when a presenter callback such as setupViewPager reaches it.
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        presenter = new ActivitiesContainerV2PresenterImpl(this,getArguments());
        presenter.onCreate(rootView,getArguments());

        return rootView;
    }


    @Override
    public void initilizeComponents(View view) {
        // tabs stays null until this binding runs, so setupViewPager and setTabIcons need it to
        // have been called first; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

    }

    @Override
    public void setupViewPager(boolean isReservations, Bundle data) {
        // Page order is fixed: Activities at 0, then Filter, then History, and setTabIcons relies
        // on those indices. For example, reservations true with a non-custom origin gives three
        // pages, while a custom origin gives only Activities.
        ViewPagerAdapter adapter = new ViewPagerAdapter(
                getChildFragmentManager(), isReservations,data);
        adapter.addFrag(new ActivitiesTabFragment(),
                getResources().getString(R.string.txt_activities_option).toUpperCase());

        //set the text by origin

        if(!(data.getString(OriginGetCalendar.ORIGIN_KEY).equals(OriginGetCalendar.ORIGIN_CUSTOM))){

            adapter.addFrag(new FilterActivitiesTabFragment(),
                    getResources()
                            .getString(R.string.txt_filter_view_apply).toUpperCase());
        }

        // If the origin check throws, the History page is still added, and setTabIcons and
        // createTabIcons fall back the same way so the icon at index 2 stays in step.
        try{

            if(isReservations && !(data.getString(OriginGetCalendar.ORIGIN_KEY)
                    .equals(OriginGetCalendar.ORIGIN_CUSTOM))){

                adapter.addFrag(new HistoryTabFragment(), getResources()
                        .getString(R.string.txt_cabecera_historial_mis_reservas).toUpperCase());
            }
        }catch (Exception e){

            adapter.addFrag(new HistoryTabFragment(), getResources()
                    .getString(R.string.txt_cabecera_historial_mis_reservas).toUpperCase());

        }


        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(this);
        // Icons are applied only after setupWithViewPager, which creates one tab per adapter page;
        // before that, getTabAt has no tabs to return.
        setTabIcons(isReservations, data);


    }

    @Override
    public void setTabIcons(boolean isHasReservations, Bundle data) {
        // Uses the drawables made by createTabIcons, so that method must run before this one for
        // the icons to be set.
        tabs.getTabAt(0).setIcon(activitiesTab);


        if(!(data.getString(OriginGetCalendar.ORIGIN_KEY).equals(OriginGetCalendar.ORIGIN_CUSTOM))){

            tabs.getTabAt(1).setIcon(filterTab);
        }

        try{

            if(isHasReservations &&
                    !(data.getString(OriginGetCalendar.ORIGIN_KEY).
                            equals(OriginGetCalendar.ORIGIN_CUSTOM))){


                tabs.getTabAt(2).setIcon(historyTab);

            }
        }catch (Exception e){

            tabs.getTabAt(2).setIcon(historyTab);

        }




    }

    @Override
    public void createTabIcons(boolean isHasReservations,Bundle data) {

        // Initial tints: the Activities icon, on the first page, gets the darker selected color
        // and the others the lighter unselected one, matching what setSelectedColorTab and
        // setUnselectedColorTab apply later.
        int dark_grey = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        int grey = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);

        activitiesTab = ContextCompat.getDrawable(getContext(), R.drawable.ic_tab_activity);


        //set the drawable by origin

        if(!(data.getString(OriginGetCalendar.ORIGIN_KEY).equals(OriginGetCalendar.ORIGIN_CUSTOM))){

            // filterTab is only loaded for a non-custom origin, and it is only tinted further down
            // under that same condition.
            filterTab = ContextCompat.getDrawable(getContext(), R.drawable.ic_tab_filter);

        }

        try{

            if(isHasReservations &&
                    !(data.getString(OriginGetCalendar.ORIGIN_KEY).equals(OriginGetCalendar.ORIGIN_CUSTOM))){


                historyTab = ContextCompat.getDrawable(getContext(), R.drawable.ic_tab_history);

            }
        }catch (Exception e){

            historyTab = ContextCompat.getDrawable(getContext(), R.drawable.ic_tab_history);


        }



        activitiesTab.setColorFilter(dark_grey, PorterDuff.Mode.SRC_ATOP);

        //set the filter by origin
        if(!(data.getString(OriginGetCalendar.ORIGIN_KEY).equals(OriginGetCalendar.ORIGIN_CUSTOM))){

            filterTab.setColorFilter(grey, PorterDuff.Mode.SRC_ATOP);

        }


        try{

            if(isHasReservations &&
                    !(data.getString(OriginGetCalendar.ORIGIN_KEY).equals(OriginGetCalendar.ORIGIN_CUSTOM))){


                historyTab.setColorFilter(grey, PorterDuff.Mode.SRC_ATOP);

            }
        }catch (Exception e){

            historyTab.setColorFilter(grey, PorterDuff.Mode.SRC_ATOP);


        }



    }

    @Override
    public void setSelectedColorTab(TabLayout.Tab tab) {
        int dark_gray = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);

        setColorTabIcon(tab, dark_gray);
    }

    @Override
    public void setUnselectedColorTab(TabLayout.Tab tab) {
        int gray = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);

        setColorTabIcon(tab, gray);
    }

    /**
     * Any error while tinting, such as a tab with no icon, is printed and ignored. SRC_IN is used
     * here where creation used SRC_ATOP; with an opaque color the two give the same result.
     */
    private void setColorTabIcon(TabLayout.Tab tab, int color) {
        try {
            tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step with a tab tapped directly, then darkens that tab's icon.
        pager.setCurrentItem(tab.getPosition());
        setSelectedColorTab(tab);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        setUnselectedColorTab(tab);
    }

    /**
     * Reselecting the current tab changes neither the page nor the tint.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Serves fragments created up front by addFrag, with titles kept in a parallel list; both
     * lists grow together, so index i in each refers to the same page.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter
            implements IconPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<Fragment>();
        private final List<String> mFragmentTitleList = new ArrayList<String>();
        /**
         * Length is 3 when isReservation is true and 2 otherwise.
         */
        private int[] ICONS;
        private Fragment fragment;
        private Bundle dataBundle;

        public ViewPagerAdapter(FragmentManager fm, boolean isReservation,Bundle data) {
            super(fm);

            this.dataBundle=data;

            if (isReservation)
                ICONS = new int[3];
            else
                ICONS = new int[2];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored by addFrag rather than building a new one, and gives it
            // the shared data bundle as its arguments each time the pager asks.
            fragment = mFragmentList.get(position);
            fragment.setArguments(dataBundle);
            return fragment;
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getIconResId(int index) {
            return ICONS[index];
        }

        @Override
        public int getCount() {
            // One to three pages, depending on origin and reservations.
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Generate title based on item position
            return mFragmentTitleList.get(position);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The static pager is cleared first so it no longer holds this view, then the ButterKnife
        // fields are released and the presenter is shut down.
        pager = null;
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once detached, the support Fragment's private child FragmentManager field is set to null
        // by reflection; a missing field or a refused write is rethrown as a RuntimeException.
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
