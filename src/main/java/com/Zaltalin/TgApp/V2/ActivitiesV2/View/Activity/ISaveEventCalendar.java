/*
 * Declares the three steps of the calendar prompt: applying fonts, wiring clicks and inserting a
 * calendar event.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;

public interface ISaveEventCalendar
{

    void setFont();
    void listener();
    void addCalendarEvent(SendCalendarData calendarData);
}
