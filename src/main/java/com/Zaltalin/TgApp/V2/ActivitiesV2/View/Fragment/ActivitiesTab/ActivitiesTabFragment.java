/*
 * Shows one day's activities in a list with a day selector and a week strip, and hands every user
 * action to a presenter that decides what to display. onCreateView reads the origin value from the
 * fragment arguments and creates the presenter with the root view and that origin. The presenter
 * then drives the screen through the IActivitiesTab methods implemented here. An Otto bus brings
 * activity-group selections in and carries filter notifications out, but only between onStart and
 * onStop. Returning from the details screen opened here calls the presenter again.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ActivitiesTab;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.ActivitiesAdapter;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.ActivitiesTab.ActivitiesTabPresenterImpl;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.ActivitiesTab.IActivitiesTabPresenter;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Utils.EventsBooking;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Utils.IdBookingView;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity.ActivityDetailsV2;
import com.Zaltalin.TgApp.V2.Application.GlobalBus;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Common.Model.OriginGetCalendar;
import com.Zaltalin.TgApp.V2.Common.Utils.RecyclerView.RecyclerViewOnItemClickListener;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateRepresentation;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

public class ActivitiesTabFragment extends Fragment implements IActivitiesTab, DateSelector.OnChangeDateListener, CalendarWeekSelector.CalendarWeekSelectorListener, View.OnClickListener {

    //region [Variables]
    private IActivitiesTabPresenter presenter;
    /**
     * Stays an empty string when the fragment has no arguments; if arguments exist without
     * ORIGIN_KEY, Bundle.getString sets it to null. It is passed to the presenter and forwarded to
     * the details screen.
     */
    private String origin = "";

    /**
     * Root layout, used for font replacement and as the Snackbar anchor; inside initComponents and
     * onClick a parameter named view hides this field.
     */
    @BindView(R.id.view)
    CoordinatorLayout view;
    @BindView(R.id.container_btnResetFilters)
    RelativeLayout container_btnResetFilters;

    @BindView(R.id.btn_resetFilters)
    Button btn_resetFilters;

    @BindView(R.id.calendarweek)
    CalendarWeekSelector calendarweek;
    @BindView(R.id.dateselector)
    DateSelector dateselector;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    // Mensajes sin datos
    @BindView(R.id.iv_withoutData)
    ImageView iv_withoutData;
    @BindView(R.id.container_message)
    RelativeLayout container_message;
    @BindView(R.id.tv_titleWithoutData)
    TextView tv_titleWithoutData;
    @BindView(R.id.tv_subtitleWithoutData)
    TextView tv_subtitleWithoutData;


    //endregion

    //region [LifeCycle]
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_activities_tab_v2, container, false);

        // Traspaso de datos que vienen desde el host
        Bundle data = this.getArguments();
        if (data != null) {
            origin = data.getString(OriginGetCalendar.ORIGIN_KEY);
        }

        presenter = new ActivitiesTabPresenterImpl(this);
        presenter.onCreate(rootView, savedInstanceState, origin);

        return rootView;

    }
    //endregion

    //region  [Functions]

    @Override
    public void initComponents(View view) {
        // Every @BindView field stays null until this binds the inflated layout, so the other view
        // methods depend on it having run first.
        ButterKnife.bind(this, view);
    }

    @Override
    public void setFont() {
        FontFunctions.getDefaultFontChangeCrawler(getActivity());
        // Walks the bound root field, so it works only after initComponents.
        FontChangeCrawler.replaceFonts(view);
    }

    @Override
    public void listener() {
        btn_resetFilters.setOnClickListener(this);
    }


    @Override
    public void setupWeekDaysSelector(Bundle savedInstanceState) {
        // Both widgets report to this fragment, so their date changes arrive in onChangedDate and
        // onChangeDateWithCalendarWeekSelectorListener, and both forward to the same presenter
        // method.
        dateselector.setListener(this);
        dateselector.setMovementLimitToCurrentDate(false);

        calendarweek.setListener(this);
        calendarweek.hideCalendarButton();
        calendarweek.prepareCalendar(savedInstanceState, getChildFragmentManager());
    }

    @Override
    public void sundayFirstDay() {
        calendarweek.setFirstDayOfWeek(FirstDayOfWeek.Sunday);
    }

    @Override
    public void mondayFirstDay() {
        calendarweek.setFirstDayOfWeek(FirstDayOfWeek.Monday);
    }


    @Override
    public void onChangedDate(DateRepresentation dateRepresentation) {
        // The day selector wraps its value in a DateRepresentation; only the Date reaches the
        // presenter, the same type the week widget sends.
        presenter.onChangedDate(dateRepresentation.getDate());
    }

    @Override
    public void onChangeDateWithCalendarWeekSelectorListener(Date date) {
        presenter.onChangedDate(date);
    }

    @Override
    public void setDayInSelector(Date date) {
        dateselector.setDate(date);
    }

    @Override
    public void setDayInWeekCalendarWidget(Date date) {
        calendarweek.setDate(date);
    }


    @Override
    public void showContainerBtnResetFilters() {
        // GONE removes the container's space, whereas the progress bar and the empty-data panel
        // use INVISIBLE and keep theirs.
        container_btnResetFilters.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContainerBtnResetFilter() {
        container_btnResetFilters.setVisibility(View.GONE);
    }


    @Override
    public void setDataRecyclerView(ArrayList<CalendarDetailsDbo> itemsCalendarDetails, Permission permission) {
        // Each call installs a new layout manager and adapter, so the list is replaced rather than
        // updated and starts again at the top.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        ActivitiesAdapter adapter = new ActivitiesAdapter(
                getActivity(),
                itemsCalendarDetails,
                permission,
                new RecyclerViewOnItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Only the position reaches the presenter, so it must index the same list
                        // that was passed to this adapter.
                        presenter.onItemClickSelected(position);
                    }
                }
        );
        recycler_view.setAdapter(adapter);
    }

    @Override
    public void setScrollToPosition(int scrollToPosition) {
        // In this class the layout manager is set only in setDataRecyclerView, so call that first
        // or getLayoutManager may return null.
        recycler_view.getLayoutManager().scrollToPosition(scrollToPosition);
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void navigateToActivityDetails(CalendarDetailsDbo calendarDetailsDbo, Date date, Permission permission) {
        // The extras use literal keys that the details screen has to read under the same names.
        // Request code 1 is the value onActivityResult checks.
        Intent intent = new Intent(getActivity(), ActivityDetailsV2.class);
        intent.putExtra("CALENDAR_DBO", calendarDetailsDbo);
        intent.putExtra("DATE", date);
        intent.putExtra("PERMISSION", permission);
        intent.putExtra("UPDATE_VIEW_DATA", IdBookingView.UPDATE_VIEW_DATA_TAB_ACTIVITIES);
        intent.putExtra(OriginGetCalendar.ORIGIN_KEY, origin);
        startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }


    /**
     * Otto calls this when a FragmentActivitiesGroup event is posted while the fragment is
     * registered; the selected group goes to the presenter for filtering.
     */
    @Override
    @Subscribe
    public void getActivitiesGroupSelected(EventsBooking.FragmentActivitiesGroup fragmentActivitiesGroup) {
        presenter.filterData(fragmentActivitiesGroup.getActivitiesGroup());
    }

    @Override
    public void showPanelWithoutData() {
        iv_withoutData.setVisibility(View.VISIBLE);
        container_message.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePanelWithoutData() {
        iv_withoutData.setVisibility(View.INVISIBLE);
        container_message.setVisibility(View.INVISIBLE);
    }


    @Override
    public void notifyResetFilters() {
        // The notify methods only post events on the shared bus; this fragment subscribes to none
        // of those three event types.
        GlobalBus.getBus().post(new EventsBooking.FilterActivities(true));
    }

    @Override
    public void notifyGroupActivities(Set<Integer> groupActivities) {
        GlobalBus.getBus().post(new EventsBooking.GroupActivities(groupActivities));
    }

    @Override
    public void notifyIfFiltersVisible(boolean isVisible) {
        GlobalBus.getBus().post(new EventsBooking.DataFilters(isVisible));
    }


    //endregion

    //region Events
    @Override
    public void onClick(View view) {
        // Here view is the clicked widget, not the root field; only the reset button is wired to
        // this listener.
        presenter.onClick(view.getId());
    }


    //endregion

    //region [Life cycle]
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Paired with the unregister in onStop, so bus events reach the fragment only while it
            // is started.
            GlobalBus.getBus().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            GlobalBus.getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Otto throws when an object that is not registered is unregistered, which happens
            // here after onStop has already run; the catch lets presenter.onDestroy still run.
            GlobalBus.getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.onDestroy();
        super.onDestroyView();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so any return from the details screen with request code 1 calls
        // presenter.onResume. The null check covers a result that arrives before any presenter
        // exists.
        if (requestCode == 1 && presenter != null) {
            presenter.onResume();
        }
    }

    //endregion


}
