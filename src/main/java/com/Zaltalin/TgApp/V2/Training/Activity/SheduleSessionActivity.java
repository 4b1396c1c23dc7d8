/*
 * Lets the user pick a date and an hour for a training session and hands the result to the device
 * calendar as a new one-hour event. Pickers are opened through the presenter, which routes the
 * choices back into updateLabelDateValue and updateLabelHourValue; these store the values in
 * fields and show them on screen. The schedule button sends the stored fields to the presenter's
 * checkCalendarData, and the view's checkCalendarData treats -1 in year or hour as a value not yet
 * chosen. Once both are set, a calendar insert intent is launched and this screen closes.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Presenter.ISheduleSessionPresenter;
import com.Zaltalin.TgApp.V2.Training.Presenter.SheduleSessionPresenterImpl;
import com.Zaltalin.TgApp.V2.Training.View.ISheduleSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Keeps the chosen date and hour in fields between the picker callbacks and the press of the
 * schedule button.
 */
public class SheduleSessionActivity extends TgBaseActivity implements ISheduleSession, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_dateValue)
    TextView tv_dateValue;
    @BindView(R.id.tv_hourValue)
    TextView tv_hourValue;
    @BindView(R.id.btn_sheduleSession)
    Button btn_sheduleSession;

    private ISheduleSessionPresenter presenter;
    /**
     * -1 in year means no date has been picked yet; month and day stay 0 until then and are only
     * used once year is set.
     */
    private int year = -1, month, day;
    /**
     * -1 in hour means no hour has been picked yet; minute defaults to 0.
     */
    private int hour = -1, minute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shedule_session_v2);
        // Must run right after setContentView and before setToolbar and setFont, which use the
        // bound views.
        ButterKnife.bind(this, this);
        presenter = new SheduleSessionPresenterImpl(this);
        setToolbar();
        setFont();
        listener();
    }

    @Override
    public void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_shedule_session));
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // An empty title keeps the action bar from drawing its own title, so only the
        // toolbar_title text shows.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, tv_title);
        Funciones.setFont(this, tv_dateValue);
        Funciones.setFont(this, tv_hourValue);
        Funciones.setFont(this, btn_sheduleSession);
    }

    @Override
    public void listener() {
        tv_dateValue.setOnClickListener(this);
        tv_hourValue.setOnClickListener(this);
        btn_sheduleSession.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The schedule button sends the current field values; clicks on the date and hour labels
        // go to the presenter by id.
        if (v.getId() == R.id.btn_sheduleSession)
            presenter.checkCalendarData(year, month, day, hour, minute);
        else
            presenter.onClickListener(v.getId());
    }

    @Override
    public void createToDatePickerDialog() {
        // The picker opens on today. The minimum date is now minus one second, so earlier days
        // cannot be chosen while today stays selectable.
        Calendar newCalendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // monthOfYear is zero-based, as Calendar expects, so January is 0.
                newDate.set(y, monthOfYear, dayOfMonth);
                presenter.updateLabelDateValue(newDate);
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(newCalendar.getTimeInMillis() - 1000);
        datePickerDialog.show();
    }

    @Override
    public void createToTimePickerDialog() {
        Calendar newCalendar = Calendar.getInstance();
        // A 24-hour picker set to the current hour and minute; it has no minimum, so a past time
        // today is accepted.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int min) {
                presenter.updateLabelHourValue(hourOfDay, min);
            }
        }, newCalendar.get(Calendar.HOUR_OF_DAY), newCalendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    @Override
    public void checkCalendarData(int year, int month, int day, int hour, int minute) {
        // The date is checked before the hour, so when neither is chosen only the date error is
        // shown.
        if (year == -1)
            presenter.showNotificationError(getResources().getString(R.string.txt_select_date));
        else if (hour == -1)
            presenter.showNotificationError(getResources().getString(R.string.txt_select_hour));
        else
            presenter.addCalendarEvent(year, month, day, hour, minute);
    }

    @Override
    public void updateLabelDateValue(Calendar newCalendar) {
        year = newCalendar.get(Calendar.YEAR);
        month = newCalendar.get(Calendar.MONTH);
        day = newCalendar.get(Calendar.DAY_OF_MONTH);
        // The month is stored zero-based but shown one-based by the formatter, as day/month/year.
        tv_dateValue.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(newCalendar.getTime()));
    }

    @Override
    public void updateLabelHourValue(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        // Zero-padded 24-hour text: hour 9 and minute 5 show as "09:05".
        tv_hourValue.setText(String.format(Locale.getDefault(), "%02d:%02d", hour, minute));
    }

    @Override
    public void addCalendarEvent(int year, int month, int day, int hour, int minute) {
        try {
            Calendar beginTime = Calendar.getInstance();
            // month is zero-based here too, matching the stored Calendar.MONTH value.
            beginTime.set(year, month, day, hour, minute);
            Calendar endTime = Calendar.getInstance();
            // The event ends one hour later. Calendar is lenient by default, so hour 23 becomes 24
            // and rolls over to 00 of the next day.
            endTime.set(year, month, day, hour + 1, minute);
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                    .putExtra(CalendarContract.Events.TITLE, getResources().getString(R.string.txt_daily_training_option).toUpperCase())
                    .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
            // The calendar app receives the event prefilled and marked busy, and this screen
            // finishes right after launching it. If no app handles the intent, the exception is
            // only logged and the screen stays open.
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notificationError(String title) {
        Toast.makeText(this, title, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up button closes the screen without creating an event.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
