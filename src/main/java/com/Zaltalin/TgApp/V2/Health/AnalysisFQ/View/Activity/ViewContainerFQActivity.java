/*
 * Hosts the FitQuest screens as two swipeable tabs, graph first and history second. onCreate sets
 * the layout, then builds the presenter with this activity as its view and calls its onCreate.
 * initializeView binds the tab bar and pager. It has to run before initViewPager, which attaches
 * the adapter and names the tabs.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.View.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment.AnalysisFQFragment;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment.GraphicFitquessFragment;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Presenter.IViewContainerFQPresenter;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Presenter.ViewContainerFQPresenterImpl;

public class ViewContainerFQActivity extends TgBaseActivity implements IViewContainerFQ {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    private IViewContainerFQPresenter presenter;

    /**
     * Launches the container with no extras; nothing else is needed to start it.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, ViewContainerFQActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the presenter runs, since binding looks up views in
        // it.
        setContentView(R.layout.activity_view_container_fq);
        presenter = new ViewContainerFQPresenterImpl(this);
        presenter.onCreate();
    }

    @Override
    public void initializeView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initViewPager() {
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager builds one tab per adapter page, so the labels are set afterwards.
        // Indices 0 and 1 exist because getCount returns 2.
        tabs.setupWithViewPager(pager);
        tabs.getTabAt(0).setText(getResources().getString(R.string.txt_fitquest_tab_graph));
        tabs.getTabAt(1).setText(getResources().getString(R.string.txt_fitquest_tab_history));
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the graph; any other position, here only 1, is the history list. Each
            // call creates a new fragment.
            if (position == 0) {
                return GraphicFitquessFragment.newInstance();
            }
            return new AnalysisFQFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
