/*
 * Walks a staff user through a swipeable set of tutorial pages and then sends them to
 * MainActivity. onCreate prepares the window and views and hands control to the presenter, which
 * answers through initViewPager with one flag per tutorial topic. Viewpageradapter turns those
 * five flags into pages in the fixed order tasks, check-in, capacity, assistance, awards, skipping
 * disabled topics, and the circle indicator follows the pager. Every call to finish, including the
 * home button, starts MainActivity before the activity closes.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Activity;

import android.content.Intent;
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
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Fragment.TabTutorialAssistance;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Fragment.TabTutorialAwardsStaff;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Fragment.TabTutorialCapacity;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Fragment.TabTutorialCheckIn;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Fragment.TabTutorialTask;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter.ContainerTutorialsLoginStaffPresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter.IContainerTutorialsLoginStaffPresenter;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.View.IContainerTutorialsLoginStaff;

public class ContainerTutorialsLoginStaff extends TgBaseActivity implements IContainerTutorialsLoginStaff {

    @BindView(R.id.viewPager)
    ViewPager pager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    private IContainerTutorialsLoginStaffPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked, and the title feature is requested before setContentView because
        // Android rejects window features requested after content has been added.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_container_tutorials_v2);

        // Binding comes after setContentView so pager and indicator resolve against the inflated
        // layout, and before the presenter starts so a view callback such as initViewPager finds
        // them.
        ButterKnife.bind(this, this);
        presenter = new ContainerTutorialsLoginStaffPresenterImpl(this);
        presenter.onCreate();
    }

    @Override
    public void initViewPager(boolean assistance, boolean capacity, boolean checkIn,boolean tasks, boolean awards) {
        // Any exception from building the adapter or attaching the indicator is only printed,
        // leaving the activity open with whatever was set up before the failure.
        try {
            // The flags are passed in the interface's order (assistance, capacity, checkIn, tasks,
            // awards), which differs from the order the pages appear in.
            FragmentPagerAdapter adapter = new Viewpageradapter(getSupportFragmentManager(), assistance, capacity, checkIn,tasks,awards);
            pager.setAdapter(adapter);
            indicator.setViewPager(pager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        switch (item.getItemId()) {

            // The home item is consumed here, and because finish is overridden it leads to
            // MainActivity rather than simply closing.
            case android.R.id.home:
                res = true;
                finish();
                break;
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }
        return res;
    }

    /**
     * Opens MainActivity in staff mode with a left slide animation and closes this activity.
     */
    @Override
    public void finish() {
        try {
            // If anything before super.finish throws, the activity stays open and only the stack
            // trace is printed.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("variableSocio", "0");
            intent.putExtra("TIPO_ACCESO", "staff");
            startActivity(intent);
            // The new activity is started before this one finishes, and the transition override
            // follows finish so it applies to this switch.
            super.finish();
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Maps pager positions to tutorial fragments from five flags fixed at construction;
     * FragmentPagerAdapter only calls getItem for a position whose fragment the FragmentManager
     * does not already hold.
     */
    public class Viewpageradapter extends FragmentPagerAdapter {

        /**
         * Number of enabled flags, set once in the constructor; with all five false the pager has
         * no pages.
         */
        private int count = 0;
        private final boolean tasks;
        private final boolean assistance;
        private final boolean capacity;
        private final boolean checkIn;
        private final boolean awards;


        public Viewpageradapter(FragmentManager fm, boolean assistance, boolean capacity, boolean checkIn, boolean tasks, boolean awards) {
            super(fm);

            if (assistance) count++;
            if (capacity) count++;
            if (checkIn) count++;
            if (tasks) count++;
            if (awards) count++;

            this.assistance = assistance;
            this.capacity = capacity;
            this.checkIn = checkIn;
            this.tasks = tasks;
            this.awards = awards;
        }

        /**
         * Counts the true values among the given flags, returning 0 for an empty call; getItem
         * uses it to learn how many enabled topics precede a candidate.
         */
        private int countTrue(boolean... flags) {
            int n = 0;
            for (boolean flag : flags) if (flag) n++;
            return n;
        }

        /**
         * Worked example: with only checkIn, assistance and awards enabled, count is 3; position 0
         * gives check-in; position 1 gives assistance because one of tasks, checkIn, capacity is
         * true; position 2 gives awards because two of the four earlier flags are true.
         */
        @Override
        public Fragment getItem(int i) {

            boolean selectTaskFragment = false;
            boolean selectAssistanceFragment = false;
            boolean selectCapacityFragment = false;
            boolean selectCheckInFragment = false;
            boolean selectAwardsFragment = false;

            // Each case picks the first enabled tab not yet used in the order tasks, checkIn,
            // capacity, assistance, awards. Later cases pick a tab only when the number of enabled
            // earlier tabs equals the position, so no position repeats an earlier tab.
            switch (i) {
                case 0:
                    if (tasks) selectTaskFragment = true;
                    else if (checkIn) selectCheckInFragment = true;
                    else if (capacity) selectCapacityFragment = true;
                    else if (assistance) selectAssistanceFragment = true;
                    else if (awards) selectAwardsFragment = true;
                    break;
                case 1:
                    if (tasks && checkIn) selectCheckInFragment = true;
                    else if (capacity && countTrue(tasks, checkIn) == 1) selectCapacityFragment = true;
                    else if (assistance && countTrue(tasks, checkIn, capacity) == 1) selectAssistanceFragment = true;
                    else if (awards && countTrue(tasks, checkIn, capacity, assistance) == 1) selectAwardsFragment = true;
                    break;
                case 2:
                    if (tasks && checkIn && capacity) selectCapacityFragment = true;
                    else if (assistance && countTrue(tasks, checkIn, capacity) == 2) selectAssistanceFragment = true;
                    else if (awards && countTrue(tasks, checkIn, capacity, assistance) == 2) selectAwardsFragment = true;
                    break;
                case 3:
                    if (assistance && countTrue(tasks, checkIn, capacity) == 3) selectAssistanceFragment = true;
                    else if (awards && countTrue(tasks, checkIn, capacity, assistance) == 3) selectAwardsFragment = true;
                    break;
                // Position 4 exists only when all five flags are true, so it always holds awards.
                case 4:
                    if (awards) selectAwardsFragment = true;
                    break;
            }

            // At most one selector is set above, so this chain builds a fresh fragment of that
            // single type; f stays null when no selector was set for position i.
            Fragment f = null;

            if (selectTaskFragment) f = new TabTutorialTask();
            else if (selectCheckInFragment) f = new TabTutorialCheckIn();
            else if (selectCapacityFragment) f = new TabTutorialCapacity();
            else if (selectAssistanceFragment) f = new TabTutorialAssistance();
            else if (selectAwardsFragment) f = new TabTutorialAwardsStaff();

            return f;
        }

        @Override
        public int getCount() {
            return count;
        }
    }

}
