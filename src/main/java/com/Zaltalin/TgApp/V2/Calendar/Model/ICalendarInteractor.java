/*
 * Declares an empty interface with no methods for a calendar interactor.
 */
package com.Zaltalin.TgApp.V2.Calendar.Model;

public interface ICalendarInteractor {

}
