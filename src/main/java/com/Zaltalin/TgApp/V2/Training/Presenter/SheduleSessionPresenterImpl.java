/*
 * Presenter for scheduling the next session. Taps on the date and hour labels open the matching
 * picker, and the other methods forward picked values, calendar checks, event creation and error
 * messages straight to the view. The interactor is created in the constructor and released with
 * the view in onDestroy. After that, every forwarding method does nothing.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Model.ISheduleSessionInteractor;
import com.Zaltalin.TgApp.V2.Training.Model.SheduleSessionInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.View.ISheduleSession;

import java.util.Calendar;

public class SheduleSessionPresenterImpl implements ISheduleSessionPresenter
{
    private ISheduleSession iSheduleSession;
    private ISheduleSessionInteractor iSheduleSessionInteractor;

    public SheduleSessionPresenterImpl(ISheduleSession iSheduleSession)
    {
        this.iSheduleSession            = iSheduleSession;
        iSheduleSessionInteractor       = new SheduleSessionInteractorImpl();
    }

    @Override
    public void onResume()
    {

    }

    @Override
    public void onDestroy()
    {
        if(iSheduleSession != null)
            iSheduleSession = null;

        if(iSheduleSessionInteractor != null)
            iSheduleSessionInteractor = null;
    }

    @Override
    public void onClickListener(int id)
    {
        if (id == R.id.tv_dateValue)
        {
            if(iSheduleSession != null)
                iSheduleSession.createToDatePickerDialog();
        }
        else if(id == R.id.tv_hourValue)
        {
            if(iSheduleSession != null)
                iSheduleSession.createToTimePickerDialog();
        }
    }

    /**
     * The Calendar from the date picker is passed on as is, and formatting the label is left to
     * the view.
     */
    @Override
    public void updateLabelDateValue(Calendar CALENDAR)
    {
        if(iSheduleSession != null)
            iSheduleSession.updateLabelDateValue(CALENDAR);
    }

    @Override
    public void updateLabelHourValue (int hour, int minute)
    {
        if(iSheduleSession != null)
            iSheduleSession.updateLabelHourValue(hour, minute);
    }

    /**
     * The five parts are forwarded in the same order, with no range checking or month conversion
     * here.
     */
    @Override
    public void addCalendarEvent (int year, int month, int day, int hour, int minute)
    {
        if(iSheduleSession != null)
            iSheduleSession.addCalendarEvent(year, month, day, hour, minute);
    }

    /**
     * The view validates the chosen date and time; the presenter only forwards the values.
     */
    @Override
    public void checkCalendarData(int year, int month, int day, int hour, int minute)
    {
        if (iSheduleSession != null)
            iSheduleSession.checkCalendarData(year, month, day, hour, minute);
    }

    @Override
    public void showNotificationError(String message)
    {
        if (iSheduleSession != null)
            iSheduleSession.notificationError(message);
    }


}
