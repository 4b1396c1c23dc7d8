/*
 * Shows a four-page tutorial carousel. onCreate locks the screen to portrait, drops the title bar,
 * inflates the layout, binds the pager and indicator, creates the presenter and then fills the
 * pager. Viewpageradapter builds one fragment per page position, and the CirclePageIndicator
 * follows the pager's current page. The presenter created here is released in onDestroy, before
 * the activity itself is torn down.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Activity;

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
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;
import com.Zaltalin.TgApp.V2.Tutorials.Fragment.TabTutorialActivity;
import com.Zaltalin.TgApp.V2.Tutorials.Fragment.TabTutorialHealth;
import com.Zaltalin.TgApp.V2.Tutorials.Fragment.TabTutorialLogin;
import com.Zaltalin.TgApp.V2.Tutorials.Fragment.TabTutorialTraining;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.ContainerTutorialsPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.IContainerTutorialsPresenter;
import com.Zaltalin.TgApp.V2.Tutorials.View.IContainerTutorials;

public class ContainerTutorials extends TgBaseActivity implements IContainerTutorials {

    @BindView(R.id.viewPager)
    ViewPager pager;

    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    private IContainerTutorialsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The window feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_container_tutorials_v2);
        // Binding comes after the layout is set, so the annotated fields can find their views;
        // initViewPager needs these fields to be non-null.
        ButterKnife.bind(this, this);
        presenter = new ContainerTutorialsPresenterImpl(this);
        initViewPager();
    }

    @Override
    public void initViewPager() {
        try {
            FragmentPagerAdapter adapter = new Viewpageradapter(getSupportFragmentManager());
            pager.setAdapter(adapter);
            // The indicator is attached only after the pager has its adapter, so it tracks a pager
            // that already holds its four pages. Any exception is printed and swallowed, which
            // leaves the screen with an empty pager.
            indicator.setViewPager(pager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen; every other item goes to the default
        // handling.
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
        // The presenter is released before super.onDestroy, so it stops referring to this view
        // while the activity still exists.
        presenter.onDestroy();
        super.onDestroy();
    }

    public class Viewpageradapter extends FragmentPagerAdapter implements IconPagerAdapter {
        /**
         * The length of this array, not the switch in getItem, sets the page count, which is 4.
         * The entries stay at 0, so getIconResId returns 0 for every page. Adding a page means
         * growing this array and adding a case.
         */
        private int[] ICONS = new int[4];

        public Viewpageradapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            switch (position) {
                case 0:
                    fragment = new TabTutorialLogin();
                    break;
                case 1:
                    fragment = new TabTutorialTraining();
                    break;
                case 2:
                    fragment = new TabTutorialActivity();
                    break;
                case 3:
                    fragment = new TabTutorialHealth();
                    break;
            }
            // A position outside 0 to 3 matches no case and yields null.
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
