/*
 * Hosts one home-menu option in a single frame, described by the serializable MenuV2 passed as
 * ITEM_MENU. The activity is the IViewContainerV2 view of a ViewContainerV2PresenterImpl and hands
 * it the item once. The presenter answers through setTileToolbar and one navigateTo callback. Most
 * callbacks replace the fragment in R.id.frameLayout; the capacity, reservation and VIP options
 * instead open a URL in an external browser and close this activity. The presenter is released in
 * onDestroy.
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
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view.ChatFragment;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.Model.OriginGetCalendar;
import com.Zaltalin.TgApp.V2.Common.Utils.ExternalBrowser.OpenBrowser;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Fragment.TrainingFreeFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment.MemberPointsFragment;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Fragment.MindfulnessFragment;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Fragment.QuestionnairesFragment;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Fragment.NewMeVideosFragment;
import com.Zaltalin.TgApp.V2.Nutrition.Fragment.NutritionFragment;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment.PaymentServicesFragment;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.IViewContainerV2Presenter;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.ViewContainerV2PresenterImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IViewContainerV2;
import com.Zaltalin.TgApp.V2.Training.Fragment.ContainerTraining;
import com.Zaltalin.TgApp.V2.Training.Fragment.ExercisesRoutineActivity;

/**
 * Shows, under its own toolbar, the screen of the home option received in ITEM_MENU.
 */
public class ViewContainerV2Activity extends TgBaseActivity implements IViewContainerV2 {

    @BindView(R.id.toolbar) Toolbar toolbar;

    private TextView titleToolbar;
    private IViewContainerV2Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_container_v2);
        ButterKnife.bind(this, this);

        setToolbar();

        presenter = new ViewContainerV2PresenterImpl(this);
        // The item is handed over on a fresh start only. After recreation the fragment manager
        // restores the fragment already shown, so the presenter is not asked to navigate a second
        // time.
        if (savedInstanceState == null) {
            // getSerializableExtra returns null when ITEM_MENU is missing, and that null reaches
            // the presenter unchanged.
            MenuV2 itemMenu = (MenuV2) getIntent().getSerializableExtra("ITEM_MENU");
            presenter.onCreate(itemMenu);
        }
    }

    private void setToolbar() {
        // Stored in a field because setTileToolbar writes the title later, once the presenter has
        // chosen it.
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
        // replace leaves exactly one fragment in the frame. commitAllowingStateLoss lets the swap
        // go through even after state has been saved, but then the change is not kept if the
        // activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commitAllowingStateLoss();
    }

    /**
     * Shared by the browser-based options. After handing the URL to OpenBrowser the activity
     * finishes, so leaving the browser goes back to the screen that launched this one, not to an
     * empty frame.
     */
    private void openBrowser(String url) {
        OpenBrowser.loadBrowser(this, url);
        finish();
    }

    @Override
    public void setTileToolbar(String title) {
        // Titles are always shown upper-cased, using the device's default locale.
        titleToolbar.setText(title.toUpperCase());
    }

    @Override
    public void navigateToMindplaces() {
        changeFragment(new MindfulnessFragment());
    }

    @Override
    public void navigateToAwards() {
        changeFragment(new PremiosFragment());
    }

    @Override
    public void navigateToHealth(String origin) {
        changeFragment(new SaludFragment());
    }

    @Override
    public void navigateToMyQuestionaire() {
        changeFragment(new QuestionnairesFragment());
    }

    @Override
    public void navigateToPaymentServices() {
        changeFragment(new PaymentServicesFragment());
    }

    @Override
    public void navigateToNotifications() {
        changeFragment(new ChatFragment());
    }

    @Override
    public void navigateToFreeWorkout() {
        changeFragment(new TrainingFreeFragment());
    }

    @Override
    public void navigateToVirtualClass() {
        changeFragment(new NewMeVideosFragment());
    }

    @Override
    public void navigateToLoyalty() {
        // Cached points and rewards are cleared through the presenter before the member points
        // fragment is attached.
        presenter.deleteCachePointsRewards();
        changeFragment(new MemberPointsFragment());
    }

    @Override
    public void navigateToActivities() {
        Fragment fragment = new ActivitiesContainerV2Fragment();
        Bundle data = new Bundle();
        // Passes the calendar origin to the activities fragment with the same key and value that
        // ViewContainerActivity uses.
        data.putString(OriginGetCalendar.ORIGIN_KEY, OriginGetCalendar.ORIGIN_AUTHOTIZATION);
        fragment.setArguments(data);
        changeFragment(fragment);
    }

    @Override
    public void navigateToShedule() {
        changeFragment(new CalendarFragment());
    }

    @Override
    public void navigateToControlCapacity(String urlControlCapacity) {
        openBrowser(urlControlCapacity);
    }

    @Override
    public void navigateToDiet() {
        changeFragment(new NutritionFragment());
    }

    @Override
    public void navigateToReservations(String reservationURL) {
        openBrowser(reservationURL);
    }

    @Override
    public void navigateToActivityVips(String secundaryReservationURL) {
        openBrowser(secundaryReservationURL);
    }

    @Override
    public void navigateToTraining() {
        // The app's idTgCustom string resource decides which training screen appears. When it
        // matches the COOLWELLBEING identifier in CentersWithSpecialPermits, ContainerTraining is
        // shown; otherwise the routine fragment is shown.
        if (getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {
            changeFragment(new ContainerTraining());
        } else {
            changeFragment(new ExercisesRoutineActivity());
        }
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
