/*
 * Shows a month calendar, a week strip and a day selector that all follow one selected date, and
 * lists that date's workout sessions beneath them. The fragment is the passive view of a
 * presenter. Every date change from any widget goes to the presenter through onChangedDate. The
 * presenter pushes results back through the ICalendarView methods such as setCurrentDate,
 * loadEvents and loadSessions. The field dateSelect holds the shared selected date, and the
 * selector and week-strip setters overwrite it. Views must be bound before any other method runs,
 * and the presenter must exist before the widgets get their listeners.
 */
package com.Zaltalin.TgApp.V2.Calendar.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Calendar.Activity.ViewContainerRoutineWorkoutActivity;
import com.Zaltalin.TgApp.V2.Calendar.Adapter.SessionCalendarAdapter;
import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;
import com.Zaltalin.TgApp.V2.Calendar.Presenter.CalendarViewPresenterImpl;
import com.Zaltalin.TgApp.V2.Calendar.Presenter.ICalendarViewPresenter;
import com.Zaltalin.TgApp.V2.Calendar.View.ICalendarView;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateRepresentation;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CalendarViewFragment extends Fragment implements ICalendarView, DateSelector.OnChangeDateListener, CalendarWeekSelector.CalendarWeekSelectorListener, AdapterView.OnItemClickListener {

    @BindView(R.id.container_calendar)
    LinearLayout container_calendar;
    @BindView(R.id.calendarweek)
    CalendarWeekSelector calendarweek;
    @BindView(R.id.dateselector)
    DateSelector dateselector;
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactcalendar_view;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.lv_sessions)
    ListView lv_sessions;
    @BindView(R.id.tv_noSessions)
    TextView tv_noSessions;

    private Unbinder unbinder;
    private ICalendarViewPresenter presenter;
    /**
     * Starts as the moment the fragment is created, so the first screen shows today;
     * setDayInSelector and setDayInWeekCalendarWidget replace it whenever the presenter moves the
     * selection.
     */
    private Date dateSelect = new Date();

    public CalendarViewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calendar_view_v2, container, false);
        // Binding comes first because every later step reads the bound widgets, which are null
        // until ButterKnife fills them.
        initilizeComponents(rootView);
        setFont();
        listener();
        // Created before the selectors and the calendar get their listeners, so a callback fired
        // during setup finds a presenter rather than null.
        presenter = new CalendarViewPresenterImpl(this);
        setupWeekDaysSelector(savedInstanceState);
        initCompactCalendar();
        setCurrentDate(dateSelect);
        setDayInSelector(dateSelect);
        setDayInWeekCalendarWidget(dateSelect);
        // All three widgets now show the same starting date, so the presenter is asked to fetch
        // that date's sessions, which arrive later through loadSessions and loadEvents.
        presenter.getWorkoutsSessions(dateSelect);
        return rootView;
    }

    @Override
    public void initilizeComponents(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_month);
        Funciones.setFont(getActivity(), tv_noSessions);
    }

    @Override
    public void listener() {
        lv_sessions.setOnItemClickListener(this);
    }

    @Override
    public void setupWeekDaysSelector(Bundle savedInstanceState) {
        dateselector.setListener(this);
        dateselector.setMovementLimitToCurrentDate(false);
        calendarweek.setListener(this);
        calendarweek.setCalendarContainer(container_calendar);
        // The week selector receives the saved state and the child fragment manager, so any
        // fragments it adds are owned by this fragment.
        calendarweek.prepareCalendar(savedInstanceState, getChildFragmentManager());
    }

    @Override
    public void initCompactCalendar() {
        // Rows begin on Monday, and the selected day is drawn in the primary colour.
        compactcalendar_view.setFirstDayOfWeek(java.util.Calendar.MONDAY);
        compactcalendar_view.setShouldDrawDaysHeader(true);
        setStyleCurrentSelectedDayBackgroundColor();
        compactcalendar_view.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // Day taps pass false; the month scroll below is the only path in this class that
                // passes true, together with the first day of the newly shown month.
                presenter.onChangedDate(dateClicked, false);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                presenter.onChangedDate(firstDayOfNewMonth, true);
            }
        });
    }

    @Override
    public void loadEvents(String[] eventsWorkouts) {
        // Events are replaced, not merged: the old set is cleared before the new dates are added.
        // Each string must follow the year/month/day pattern with slashes. One that fails to parse
        // is printed and skipped, and the rest are still added.
        compactcalendar_view.removeAllEvents();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        for (String eventWorkout : eventsWorkouts) {
            try {
                // Each event is coloured with the primary colour and timestamped at local midnight
                // of the parsed day. The false argument skips a redraw per event, and the single
                // invalidate after the loop repaints once.
                compactcalendar_view.addEvent(new Event(ContextCompat.getColor(getActivity(), R.color.colorPrimary), format.parse(eventWorkout).getTime()), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        compactcalendar_view.invalidate();
        logEventsByMonth(compactcalendar_view);
    }

    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so nothing below shifts
        // when syncing stops.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void logEventsByMonth(CompactCalendarView compactCalendarView) {
        Log.d("CalendarViewFragment", "Month: " + compactCalendarView.getFirstDayOfCurrentMonth());
    }

    @Override
    public void setStyleCurrentSelectedDayBackgroundColor() {
        compactcalendar_view.setCurrentSelectedDayBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
    }

    @Override
    public void setDayInSelector(Date date) {
        dateSelect = date;
        dateselector.setDate(date);
    }

    @Override
    public void setDayInWeekCalendarWidget(Date date) {
        dateSelect = date;
        calendarweek.setDate(date);
    }

    @Override
    public void onError(String message) {
        try {
            // An empty message shows nothing; a null one throws inside the try and is only
            // printed.
            if (!message.isEmpty())
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCurrentDate(Date date) {
        compactcalendar_view.setCurrentDate(date);
        // The header uses the default locale's full month name plus the year, upper-cased, so the
        // calendar and its title always change together.
        tv_month.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(date).toUpperCase());
    }

    @Override
    public void loadSessions(ArrayList<ListedCalendar> itemsListCalendar) {
        // A new adapter replaces the old one on each call; an empty list still clears the rows and
        // shows the no-sessions label instead.
        lv_sessions.setAdapter(new SessionCalendarAdapter(getActivity(), itemsListCalendar));
        tv_noSessions.setVisibility(itemsListCalendar.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navigateToRoutineTrainingList(ListedCalendar listedCalendar) {
        try {
            Intent intent = new Intent(getActivity(), ViewContainerRoutineWorkoutActivity.class);
            intent.putExtra("SESSIONS_TRAINING", listedCalendar.getSession());
            // The origin extra is fixed at 1 here, the same value the weekly screen passes for its
            // session rows.
            intent.putExtra("ORIGIN_CUSTOM", 1);
            intent.putExtra("INFO_GENERAL_SESSION", listedCalendar.getInfoGeneralSession());
            startActivity(intent);
            // The slide animation replaces the default transition and takes effect only when set
            // right after startActivity.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChangedDate(DateRepresentation dateRepresentation) {
        // The day selector, the week strip and a calendar tap all reach the presenter through the
        // same call with false, so the presenter has one entry point for a day change whatever
        // widget caused it.
        presenter.onChangedDate(dateRepresentation.getDate(), false);
    }

    @Override
    public void onChangeDateWithCalendarWeekSelectorListener(Date date) {
        presenter.onChangedDate(date, false);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is read from the list's current adapter, which loadSessions fills with
        // ListedCalendar objects; the presenter decides what the tap does.
        ListedCalendar listedCalendar = (ListedCalendar) lv_sessions.getAdapter().getItem(position);
        presenter.onItemClickListener(listedCalendar);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroyView() {
        // The bindings are released first and the presenter is told the view is gone; a later
        // onCreateView builds a new presenter.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }
}
