/*
 * Opens the calendar-saving activity with a SendCalendarData extra, taps yes, and checks that an
 * insert intent for the phone calendar starts with the class's title and begin time.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CalendarContract;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveEventCalendarActivityTest {

    @Test
    public void yesPutsTheBookedClassInThePhoneCalendar() {
        SendCalendarData data = new SendCalendarData("Body pump", 2030, 3, 14, 20, 0, 20, 55);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveEventCalendarActivity.class).putExtra("CALENDAR_DATA", data);
        SaveEventCalendarActivity activity = Robolectric.buildActivity(SaveEventCalendarActivity.class, intent).setup().get();

        Device.view(activity, "btn_yes").performClick();

        // This is null if the tap started nothing, and the next line then throws.
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        // The title arrives upper-cased: "Body pump" becomes "BODY PUMP".
        assertEquals("BODY PUMP", insert.getStringExtra(CalendarContract.Events.TITLE));
        Calendar begin = Calendar.getInstance();
        // The begin time is read back in the default time zone through Calendar.getInstance.
        begin.setTimeInMillis(insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // Calendar months are zero-based (MARCH is 2), so this holds only when the 3 given to
        // SendCalendarData is read as a one-based month.
        assertEquals(Calendar.MARCH, begin.get(Calendar.MONTH));
        assertEquals(20, begin.get(Calendar.HOUR_OF_DAY));
    }
}
