/*
 * Declares an empty implementation of ICalendarInteractor with no behavior.
 */
package com.Zaltalin.TgApp.V2.Calendar.Model;

public class CalendarInteractorImpl implements ICalendarInteractor {

}
