/*
 * Shows two pages in a ViewPager with a tab strip above it. The first page is an exercise routine
 * and the second is free training. onCreateView inflates the layout and binds the views with
 * ButterKnife, then creates the presenter and calls its onCreate. setupTab and setupViewPager
 * attach a state pager adapter, link the tabs to the pager, register this fragment as the tab
 * listener and set the tab labels. onDestroyView releases the bindings and the presenter, and
 * onDetach clears the support Fragment's child manager by reflection.
 */
package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.os.Bundle;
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
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Fragment.TrainingFreeFragment;
import com.Zaltalin.TgApp.V2.Training.Presenter.ContainerTrainingPresenterImpl;
import com.Zaltalin.TgApp.V2.Training.Presenter.IContainerTrainingPresenter;
import com.Zaltalin.TgApp.V2.Training.View.IContianerTraining;

import java.lang.reflect.Field;

public class ContainerTraining extends Fragment implements IContianerTraining, TabLayout.OnTabSelectedListener {

    /**
     * This must match the cases in getItem. Positions 0 and 1 are the only pages, and getCount
     * reports this value to the pager.
     */
    private static final int NUMBER_OF_TABS = 2;
    private static final int TRAINING_TAB_POSITION = 0;
    private static final int FREE_TRAINING_TAB_POSITION = 1;

    @BindView(R.id.tabs)
    CustomTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    private Unbinder unbinder;
    private IContainerTrainingPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_container_training_v2, container, false);
        // Binding runs before the presenter is built, so tabs and pager are already set if
        // presenter.onCreate calls back into setupTab.
        initilizeComponents(rootView);
        presenter = new ContainerTrainingPresenterImpl(this);
        presenter.onCreate();
        return rootView;
    }

    @Override
    public void initilizeComponents(View rootView) {
        // If binding throws, the exception is only printed, and unbinder, tabs and pager stay
        // null.
        try {
            unbinder = ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupTab() {
        setupViewPager(pager);
    }

    @Override
    public void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the page fragments live inside this fragment.
        // The state adapter saves and destroys page fragments that are away from the current page.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tab strip with one tab per adapter page, so getTabAt(0)
        // and getTabAt(1) exist only after this call.
        tabs.setupWithViewPager(viewPager);
        tabs.addOnTabSelectedListener(this);
        // The labels are set after the tabs are rebuilt, because rebuilding would replace any
        // earlier text.
        setTabText();
    }

    @Override
    public void setTabText() {
        // The strings are uppercased with the default locale, and tab index 0 matches adapter
        // position 0.
        tabs.getTabAt(TRAINING_TAB_POSITION).setText(getResources().getString(R.string.txt_training_tab).toUpperCase());
        tabs.getTabAt(FREE_TRAINING_TAB_POSITION).setText(getResources().getString(R.string.txt_free_training_option).toUpperCase());
    }

    @Override
    public void setSelectedColorTab(TabLayout.Tab tab) {
        final int color = ContextCompat.getColor(this.getContext(), R.color.bg_title_dark_gray);
    }

    @Override
    public void setUnselectedColorTab(TabLayout.Tab tab) {
        final int color = ContextCompat.getColor(this.getContext(), R.color.bg_subtitle_dark_gray);
    }

    @Override
    public void setSelectedColorTabText(TabLayout.Tab tab, int style) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab index is used directly as the page index, so tab order and getItem positions
        // must stay aligned.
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
        // unbind nulls the bound view fields, so tabs and pager must not be used after this point.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reset the support library's child fragment manager so a detached fragment does not keep a stale one
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            // A missing field or a denied access is rethrown unchecked, so the detach fails loudly
            // instead of leaving the old manager in place.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The pager asks for pages on demand through getItem. Each call must return a new fragment,
     * because the state adapter restores and recreates pages itself.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            // Position 0 yields ExercisesRoutineActivity and position 1 yields
            // TrainingFreeFragment. Any other position leaves fragment null.
            switch (position) {
                case TRAINING_TAB_POSITION:
                    fragment = new ExercisesRoutineActivity();
                    break;
                case FREE_TRAINING_TAB_POSITION:
                    fragment = new TrainingFreeFragment();
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return NUMBER_OF_TABS;
        }
    }
}
