/*
 * Shows a portrait, titleless yes/no prompt, and on yes hands the booking's date and times to the
 * device calendar app as a prefilled busy event. The event data arrives as a Parcelable extra that
 * onResume reads into sendCalendarData. onClick uses that data on yes, while no and the home
 * button just close the screen. Both buttons log an analytics event before acting.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.Calendar;

public class SaveEventCalendarActivity extends TgBaseActivity implements ISaveEventCalendar, View.OnClickListener
{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.btn_yes)
    Button btn_yes;
    @BindView(R.id.btn_no)
    Button btn_no;

    /**
     * Set on every onResume from the launching intent's CALENDAR_DATA extra; it is null if the
     * caller put nothing there.
     */
    private SendCalendarData sendCalendarData;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before setContentView, because Android rejects a window feature request made
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_save_event_calendar_v2);
        // Binding must follow setContentView and precede setFont and listener, which dereference
        // the bound fields.
        ButterKnife.bind(this, this);
        setFont();
        listener();
    }

    @Override
    public void setFont()
    {
        Funciones.setFont(this, tv_title);
        Funciones.setFont(this, tv_subtitle);
        Funciones.setFont(this, btn_yes);
        Funciones.setFont(this, btn_no);
    }

    @Override
    public void listener()
    {
        btn_yes.setOnClickListener(this);
        btn_no.setOnClickListener(this);
    }

    @Override
    public void addCalendarEvent(SendCalendarData calendarData)
    {
        try
        {
            Calendar beginTime = Calendar.getInstance();
            // Calendar months count from zero, so a stored month of 3 becomes index 2. The hour
            // argument is hour-of-day, so 18 and 30 give 18:30. Seconds and milliseconds keep the
            // values getInstance took from the current time.
            beginTime.set(calendarData.getYear(), calendarData.getMonth() - 1, calendarData.getDay(),
                    calendarData.getHourInit(), calendarData.getMinuteInit());
            Calendar endTime = Calendar.getInstance();
            endTime.set(calendarData.getYear(), calendarData.getMonth() - 1, calendarData.getDay(),
                    calendarData.getHourEnd(), calendarData.getMinuteEnd());

            // ACTION_INSERT on the events URI opens a calendar app's edit screen with these values
            // filled in; nothing is saved until the user confirms there. A null calendarData, a
            // null title or no app to handle the intent throws inside this try, and the catch only
            // prints the trace.
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                    .putExtra(CalendarContract.Events.TITLE, calendarData.getTitle().toUpperCase())
                    .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
            startActivityForResult(intent, 1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btn_yes)
        {
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_AnadirReservaCalendario_Si", null);
            addCalendarEvent(sendCalendarData);
        }
        else if (v.getId() == R.id.btn_no)
        {
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_AndirReservaCalendario_No", null);
            // No closes the prompt without touching the calendar.
            finishView();
        }
    }

    private void finishView()
    {
        try
        {
            this.finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        try
        {
            // Read before super.onResume on each resume, so the field is reloaded from the
            // launching intent every time the screen returns to the foreground.
            sendCalendarData = getIntent().getParcelableExtra("CALENDAR_DATA");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
