/*
 * Defines what a Google Fit data screen must offer. By extending the date selector, weekly
 * calendar and swipe-refresh listener interfaces, an implementer receives date, week and
 * pull-to-refresh events as well as display calls. The other methods are setters and show/hide
 * pairs for the activity figures (active minutes, kcal, lpm, distance and units, steps, sleep
 * time, progress), the sync frame, the last-sync message, the progress bar, errors and swipe
 * refresh.
 */
package com.Zaltalin.TgApp.V2.MyActivity.View;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface IGoogleFitDataView extends DateSelector.OnChangeDateListener,
        CalendarWeekSelector.CalendarWeekSelectorListener,
        SwipeRefreshLayout.OnRefreshListener{
    void onRefreshCurrentDate();
    void resetView();
    void prepareCalendarItem(Bundle savedInstanceState);

    void enableGoogleFit();
    void disableGoogleFit();
    void launchGoogleFitLogin(GoogleSignInAccount account);
    void setMinuteActive(int minutes);
    void setKcal(float kcal);
    void setLpm(float lpm);
    void setDistance(float distance);
    void setDistanceUnits(String units);
    void setSteps(int steps);
    void setTimeSleep(String time);
    void setProgress(int progress);
    void showLastSyncTodayHour(String message);
    void showRetrySync();
    void hideFrameSynchronize();
    void showFrameSynchronize();
    void hideProgressBar();
    void showProgressBar();
    void showError(String error);
    void hideLastSyncTodayHour();

    void enableSwipeRefresh();
    void disableSwipeRefresh();
    void hideRefresh();
}
