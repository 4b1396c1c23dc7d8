/*
 * Shows tutorial pages chosen by permission flags after login. onCreate sets up the window and
 * views, creates the presenter and calls its onResume. createViewPagerFragments then turns a
 * TutorialsPermissions into an ordered list of fragments. It either fills the pager with that list
 * or, when no page applies, leaves for MainActivity. The adapter takes the list and gets its page
 * count from it, and the presenter is released in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialsPermissions;
import com.Zaltalin.TgApp.V2.Tutorials.Fragment.TabTutorialAwards;
import com.Zaltalin.TgApp.V2.Tutorials.Fragment.TabTutorialDiets;
import com.Zaltalin.TgApp.V2.Tutorials.Fragment.TabTutorialReservations;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.ContainerTutorialsLoginUserPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.IContainerTutorialsLoginUserPresenter;
import com.Zaltalin.TgApp.V2.Tutorials.View.IContainerTutorialsLoginUser;

import java.util.ArrayList;

public class ContainerTutorialsLoginUser extends TgBaseActivity implements IContainerTutorialsLoginUser {

    @BindView(R.id.viewPager)
    ViewPager pager;

    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    private IContainerTutorialsLoginUserPresenter presenter;
    /**
     * Holds the pages built by the latest createViewPagerFragments call; each call replaces it
     * with a new list.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_container_tutorials_v2);
        ButterKnife.bind(this, this);
        presenter = new ContainerTutorialsLoginUserPresenterImpl(this);
        presenter.onResume();
    }

    @Override
    public void createViewPagerFragments(TutorialsPermissions tutorialsPermissions) {
        fragments = new ArrayList<>();
        try {
            // Pages are added in a fixed order: reservations, diets, awards. For example,
            // reservations false with diets and awards true gives two pages, Diets then Awards. A
            // null argument throws on this first check; the exception is caught and the list stays
            // empty.
            if (tutorialsPermissions.isReservations())
                fragments.add(new TabTutorialReservations());
            if (tutorialsPermissions.isDiets())
                fragments.add(new TabTutorialDiets());
            if (tutorialsPermissions.isAwards())
                fragments.add(new TabTutorialAwards());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no permitted page there is nothing to show, so the tutorial is skipped and the user
        // goes straight to MainActivity.
        if (fragments.isEmpty())
            finishView();
        else
            initViewPager(fragments);
    }

    @Override
    public void initViewPager(ArrayList<Fragment> fragments) {
        try {
            FragmentPagerAdapter adapter = new Viewpageradapter(getSupportFragmentManager(), fragments);
            pager.setAdapter(adapter);
            indicator.setViewPager(pager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finishView() {
        try {
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("variableSocio", "0");
            startActivity(i);
            // The transition override has to follow startActivity so it applies to this switch of
            // screens.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            // Finishing removes this screen, so pressing back in MainActivity does not come back
            // here.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isActivateMenuOnlyLoyalty() {
        // Reads the app-wide private preferences file "PreferenciaLogin"; if the key is absent the
        // result is false.
        SharedPreferences pref = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", MODE_PRIVATE);
        return pref.getBoolean("isActivateMenuOnlyLoyalty", false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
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
        // The presenter is released before super.onDestroy, while the activity still exists.
        presenter.onDestroy();
        super.onDestroy();
    }

    public class Viewpageradapter extends FragmentPagerAdapter implements IconPagerAdapter {
        private ArrayList<Fragment> fragmentArrayList;
        private int[] ICONS;

        public Viewpageradapter(FragmentManager fm, ArrayList<Fragment> fragmentsViewPager) {
            super(fm);
            this.fragmentArrayList = fragmentsViewPager;
            // Sizing ICONS to the list makes getCount equal the number of fragments; the icon ids
            // stay at 0.
            ICONS = new int[fragmentArrayList.size()];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances by index, so valid positions run from 0 to the list
            // size minus 1.
            return fragmentArrayList.get(position);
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
