/*
 * Hosts one section of the member menu inside a single frame, chosen by the integer OPTION_MENU
 * extra. The activity is the IViewContainer view of a ViewContainerPresenterImpl. onCreate stores
 * the position and creates the presenter, and every onResume hands that position to the presenter,
 * which answers through setTileToolbar and the navigateTo callbacks. Each callback swaps the
 * content of R.id.frameLayout, except reservations of a type other than 0 or 4: those open a
 * browser and close this screen. The presenter is released in onDestroy.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.PremiosFragment;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.SaludFragment;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab.ActivitiesContainerV2Fragment;
import com.Zaltalin.TgApp.V2.Calendar.Fragment.CalendarFragment;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Model.OriginGetCalendar;
import com.Zaltalin.TgApp.V2.Common.Utils.ExternalBrowser.OpenBrowser;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Fragment.TrainingFreeFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment.MemberPointsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuTabsStaff.Fragment.StaffPointsFragment;
import com.Zaltalin.TgApp.V2.News.Fragment.NewsFragment;
import com.Zaltalin.TgApp.V2.Nutrition.Fragment.NutritionFragment;
import com.Zaltalin.TgApp.V2.Queries.Fragment.QueriesFragment;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.IViewContainerPresenter;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.ViewContainerPresenterImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IViewContainer;
import com.Zaltalin.TgApp.V2.Training.Fragment.ExercisesRoutineActivity;

/**
 * Shows, under its own toolbar, the screen of the menu position received in OPTION_MENU.
 */
public class ViewContainerActivity extends TgBaseActivity implements IViewContainer {

    @BindView(R.id.toolbar) Toolbar toolbar;

    private TextView titleToolbar;
    private IViewContainerPresenter presenter;
    /**
     * Menu position read from the launching intent. It is -1 when the extra is absent and is
     * passed to the presenter unchanged.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_container_v2);
        ButterKnife.bind(this, this);

        setToolbar();

        position = getIntent().getIntExtra("OPTION_MENU", -1);
        presenter = new ViewContainerPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this screen hands the same
        // position to the presenter again.
        presenter.onResume(position);
    }

    private void setToolbar() {
        // Kept in a field because setTileToolbar sets its text later. setToolbar runs in onCreate
        // before the presenter exists, so a presenter callback never finds this field null.
        titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void changeFragment(Fragment fragment) {
        // replace drops whatever fragment the frame held, so each navigation shows exactly one
        // section. commitAllowingStateLoss lets the swap go through even after state has been
        // saved, but then the change is not kept if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commitAllowingStateLoss();
    }

    @Override
    public void setTileToolbar(String title) {
        titleToolbar.setText(title);
    }

    @Override
    public void navigateToSchedule() {
        Fragment fragment = new ActivitiesContainerV2Fragment();
        Bundle data = new Bundle();
        // Tells the activities fragment which origin asked for its calendar, using the shared
        // OriginGetCalendar key.
        data.putString(OriginGetCalendar.ORIGIN_KEY, OriginGetCalendar.ORIGIN_AUTHOTIZATION);
        fragment.setArguments(data);
        changeFragment(fragment);
    }

    @Override
    public void navigateToTrainFree() {
        changeFragment(new TrainingFreeFragment());
    }

    @Override
    public void navigateToCalendar() {
        changeFragment(new CalendarFragment());
    }

    @Override
    public void navigateToAwards(String origen) {
        // The presenter clears the cached points and rewards for this origin before the points
        // fragment is attached.
        presenter.deleteCachePointsRewards(origen);
        // Only the exact origin string getLoginStaff selects the staff points screen; any other
        // value, including an empty one, gets the member screen. origen must not be null.
        if (origen.equals("getLoginStaff")) {
            changeFragment(new StaffPointsFragment());
        } else {
            changeFragment(new MemberPointsFragment());
        }
    }

    @Override
    public void navigateToAchievements() {
        changeFragment(new PremiosFragment());
    }

    @Override
    public void navigateToNutrition() {
        changeFragment(new NutritionFragment());
    }

    @Override
    public void navigateToReservations(String reservationType, String reservationURL) {
        // Types 0 and 4 show the in-app schedule. Any other type, for example 2, opens
        // reservationURL in an external browser and finishes this activity, so leaving the browser
        // returns to the screen below it. reservationType must not be null.
        if (reservationType.equals("0") || reservationType.equals("4")) {
            navigateToSchedule();
        } else {
            OpenBrowser.loadBrowser(this, reservationURL);
            finish();
        }
    }

    @Override
    public void navigateToTrainNow() {
        changeFragment(new ExercisesRoutineActivity());
    }

    @Override
    public void navigateToHealth() {
        changeFragment(new SaludFragment());
    }

    @Override
    public void navigateToQueries() {
        changeFragment(new QueriesFragment());
    }

    @Override
    public void navigateToNews() {
        changeFragment(new NewsFragment());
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
    protected void onDestroy() {
        // The presenter is released before the superclass tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
