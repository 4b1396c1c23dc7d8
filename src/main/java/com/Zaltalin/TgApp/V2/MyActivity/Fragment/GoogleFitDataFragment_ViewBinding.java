/*
 * Connects the fragment's view fields to the views of the inflated layout and clears them again on
 * unbind; ButterKnife.bind(this, view) in the fragment finds this class by its name. The
 * constructor looks up each id in the source view with findRequiredViewAsType. That call throws
 * IllegalStateException, naming the quoted field, when a view is missing or has the wrong type.
 * Each view is written straight into the fragment's field, so those fields cannot be private.
 * unbind sets the stored target to null first, so a second call throws, and then sets every view
 * field to null.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.CircleMultiProgressBar;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

public class GoogleFitDataFragment_ViewBinding implements Unbinder
{
	/**
	 * Set from construction until unbind; null afterwards marks the binding as cleared.
	 */
	private GoogleFitDataFragment target;

	/**
	 * Views are read here, so the binding must be built on the UI thread.
	 */
	@UiThread
	public GoogleFitDataFragment_ViewBinding(GoogleFitDataFragment target, View source)
	{
		this.target = target;

		// Each id and type must match the matching @BindView in GoogleFitDataFragment and the view
		// in the layout; a mismatch throws when onCreateView binds.
		target.frame_synchronize = Utils.findRequiredViewAsType(source, R.id.frame_synchronize_data, "field 'frame_synchronize'", FrameLayout.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress_google_fit_data, "field 'progressBar'", ProgressBar.class);
		target.tv_minute_active = Utils.findRequiredViewAsType(source, R.id.tv_google_fit_minute_active_value, "field 'tv_minute_active'", TextView.class);
		target.tv_steps = Utils.findRequiredViewAsType(source, R.id.textView_google_fit_data_steps, "field 'tv_steps'", TextView.class);
		target.tv_distance = Utils.findRequiredViewAsType(source, R.id.textView_google_fit_data_distance, "field 'tv_distance'", TextView.class);
		target.tv_distance_units = Utils.findRequiredViewAsType(source, R.id.textView_distance_unit, "field 'tv_distance_units'", TextView.class);
		target.tv_kcal = Utils.findRequiredViewAsType(source, R.id.textView_google_fit_data_kcal, "field 'tv_kcal'", TextView.class);
		target.tv_lpm = Utils.findRequiredViewAsType(source, R.id.textView_google_fit_data_lpm, "field 'tv_lpm'", TextView.class);
		target.tv_sleep_time = Utils.findRequiredViewAsType(source, R.id.textView_google_fit_data_sleep_time, "field 'tv_sleep_time'", TextView.class);
		target.calendarweek = Utils.findRequiredViewAsType(source, R.id.calendarweek, "field 'calendarweek'", CalendarWeekSelector.class);
		target.dateselector = Utils.findRequiredViewAsType(source, R.id.dateselector, "field 'dateselector'", DateSelector.class);
		target.circleMultiProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_multi_progress_bars, "field 'circleMultiProgressBar'", CircleMultiProgressBar.class);
		target.frame_desyncronize = Utils.findRequiredViewAsType(source, R.id.button_google_fit_data_unlink_device, "field 'frame_desyncronize'", FrameLayout.class);
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		target.tvSyncData = Utils.findRequiredViewAsType(source, R.id.textView_sync_data, "field 'tvSyncData'", TextView.class);
		target.btnRetrySync = Utils.findRequiredViewAsType(source, R.id.btn_retry_sync, "field 'btnRetrySync'", FrameLayout.class);
		target.tvLastSyncTodayHour = Utils.findRequiredViewAsType(source, R.id.tv_last_sync_today_hour, "field 'tvLastSyncTodayHour'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// Copied to a local so this.target can be cleared before the fields are reset.
		GoogleFitDataFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, fragment methods that touch these fields, such as the setters the presenter
		// calls, throw NullPointerException.
		target.frame_synchronize = null;
		target.progressBar = null;
		target.tv_minute_active = null;
		target.tv_steps = null;
		target.tv_distance = null;
		target.tv_distance_units = null;
		target.tv_kcal = null;
		target.tv_lpm = null;
		target.tv_sleep_time = null;
		target.calendarweek = null;
		target.dateselector = null;
		target.circleMultiProgressBar = null;
		target.frame_desyncronize = null;
		target.swipeRefreshLayout = null;
		target.tvSyncData = null;
		target.btnRetrySync = null;
		target.tvLastSyncTodayHour = null;
	}
}
