/*
 * Shows one day of fitness data from Google Fit and drives its sync UI, acting as the passive view
 * of a GoogleFitDataPresenterImpl. onCreateView creates the presenter, binds the views and passes
 * onCreate to it; onStart and onDestroy follow. The presenter then calls the setters here to fill
 * in numbers, the progress ring and the retry state. Date changes from the week calendar, from the
 * date selector or from a swipe refresh all end in presenter.requestDayData. The permission
 * request and its result are linked by GOOGLE_FIT_REQUEST_CODE. Unlinking ends in
 * DesynchronizeListener.navigateToPreSynchronize.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.Zaltalin.TgApp.V2.Common.Component.CircleMultiProgressBar;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType4;
import com.Zaltalin.TgApp.V2.Common.Utils.GoogleFit.GoogleFitPermissionsHelper;
import com.Zaltalin.TgApp.V2.MyActivity.Presenter.GoogleFitDataPresenterImpl;
import com.Zaltalin.TgApp.V2.MyActivity.Presenter.IGoogleFitDataPresenter;
import com.Zaltalin.TgApp.V2.MyActivity.View.IGoogleFitDataView;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateRepresentation;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * The listener is set through newInstance; if the system recreates the fragment it is looked up
 * from the parent fragment or activity when needed.
 */
public class GoogleFitDataFragment extends Fragment implements IGoogleFitDataView
{
	/**
	 * Links the permission request in launchGoogleFitLogin to its answer in onActivityResult;
	 * results with any other code go to the superclass.
	 */
	public static final int GOOGLE_FIT_REQUEST_CODE = 9537;
	@BindView(R.id.frame_synchronize_data)
	FrameLayout frame_synchronize;
	@BindView(R.id.pb_progress_google_fit_data)
	ProgressBar progressBar;
	@BindView(R.id.tv_google_fit_minute_active_value)
	TextView tv_minute_active;
	@BindView(R.id.textView_google_fit_data_steps)
	TextView tv_steps;
	@BindView(R.id.textView_google_fit_data_distance)
	TextView tv_distance;
	@BindView(R.id.textView_distance_unit)
	TextView tv_distance_units;
	@BindView(R.id.textView_google_fit_data_kcal)
	TextView tv_kcal;
	@BindView(R.id.textView_google_fit_data_lpm)
	TextView tv_lpm;
	@BindView(R.id.textView_google_fit_data_sleep_time)
	TextView tv_sleep_time;
	@BindView(R.id.calendarweek)
	CalendarWeekSelector calendarweek;
	@BindView(R.id.dateselector)
	DateSelector dateselector;
	@BindView(R.id.circle_multi_progress_bars)
	CircleMultiProgressBar circleMultiProgressBar;
	@BindView(R.id.button_google_fit_data_unlink_device)
	FrameLayout frame_desyncronize;
	@BindView(R.id.swipe_container)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.textView_sync_data)
	TextView tvSyncData;
	@BindView(R.id.btn_retry_sync)
	FrameLayout btnRetrySync;
	@BindView(R.id.tv_last_sync_today_hour)
	TextView tvLastSyncTodayHour;
	/**
	 * Null until onCreateView runs, so presenter calls must not happen before the view is created.
	 */
	private IGoogleFitDataPresenter presenter;
	private DesynchronizeListener listener;

	public static GoogleFitDataFragment newInstance(DesynchronizeListener listener)
	{
		GoogleFitDataFragment fragment = new GoogleFitDataFragment();
		fragment.setListener(listener);
		return fragment;
	}

	private void setListener(DesynchronizeListener listener)
	{
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_google_fit_data, container, false);
		// The presenter is built before binding, but presenter.onCreate runs only after
		// ButterKnife.bind, so any call it makes back into this view finds the fields set.
		presenter = new GoogleFitDataPresenterImpl(this, getContext());
		ButterKnife.bind(this, view);

		presenter.onCreate(savedInstanceState);

		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		circleMultiProgressBar.setProgressBarDrawable(R.drawable.shape_circle_multi_progress_small);
		circleMultiProgressBar.setBackgroundResource(R.drawable.shape_oval_big);

		// Unlinking first asks for confirmation; the presenter is handed to the dialog, so the
		// answer goes there and not to this fragment.
		frame_desyncronize.setOnClickListener(viewUnlink ->
		{
			DialogFragmentQuestionType4 dialogFragmentQuestionType4 = DialogFragmentQuestionType4.newInstance(
					getString(R.string.txt_are_you_sure)
					, getString(R.string.txt_question_unlink_device)
					, presenter);

			dialogFragmentQuestionType4.show(getFragmentManager(), "Dialog Fragment Without Titles");
		});

		btnRetrySync.setOnClickListener(viewRetry -> presenter.onClickReconnection());

		// The fragment itself handles the swipe, and onRefresh reloads the date shown in the week
		// calendar.
		swipeRefreshLayout.setOnRefreshListener(this);

	}

	@Override
	public void onStart()
	{
		super.onStart();
		presenter.onStart();
	}

	@Override
	public void onDestroy()
	{
		presenter.onDestroy();
		super.onDestroy();
	}

	@Override
	public void launchGoogleFitLogin(GoogleSignInAccount account)
	{
		// Without the Google Fit scopes, the sync text is reset, retry is hidden and the
		// permission screen is started; the answer arrives in onActivityResult. With the scopes,
		// the presenter is told at once.
		if (!GoogleSignIn.hasPermissions(account, GoogleFitPermissionsHelper.fitnessOptions))
		{
			tvSyncData.setText(R.string.txt_synchronize_data);
			btnRetrySync.setVisibility(View.GONE);
			GoogleSignIn.requestPermissions(this, GOOGLE_FIT_REQUEST_CODE, account, GoogleFitPermissionsHelper.fitnessOptions);
		}
		else
		{
			presenter.onGoogleFitConnected();
		}
	}

	@Override
	public void disableGoogleFit()
	{
		GoogleFitPermissionsHelper.removePermission();
		// When the listener was lost, the parent fragment is tried before the host activity. If
		// neither implements DesynchronizeListener, the permission is still removed but no
		// navigation happens.
		if (listener == null && getParentFragment() instanceof DesynchronizeListener)
		{
			listener = (DesynchronizeListener) getParentFragment();
		}
		else if (listener == null && getActivity() instanceof DesynchronizeListener)
		{
			listener = (DesynchronizeListener) getActivity();
		}
		if (listener != null)
		{
			listener.navigateToPreSynchronize();
		}
	}

	@Override
	public void enableGoogleFit()
	{
		// Reloads the day currently selected in the week calendar.
		presenter.requestDayData(calendarweek.getCurrentDate());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == GOOGLE_FIT_REQUEST_CODE)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				presenter.onGoogleFitConnected();
			}
			else
			{
				// On a refused or cancelled grant, the stored permission is cleared before the
				// presenter is told there is no connection.
				GoogleFitPermissionsHelper.removePermission();
				presenter.onGoogleFitNoConnection();
			}

			// The progress bar is hidden for both outcomes.
			hideProgressBar();
		}
		else
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void showFrameSynchronize()
	{
		frame_synchronize.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideFrameSynchronize()
	{
		frame_synchronize.setVisibility(View.GONE);
	}

	@Override
	public void showProgressBar()
	{
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgressBar()
	{
		// INVISIBLE keeps the bar's space in the layout, unlike hideFrameSynchronize, which uses
		// GONE and removes the frame's space.
		progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void setProgress(int progress)
	{
		progressBar.setProgress(progress);
	}

	@Override
	public void showError(String message)
	{
		Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showRetrySync()
	{
		tvSyncData.setText(R.string.txt_reconnection_google_fit);
		btnRetrySync.setVisibility(View.VISIBLE);
	}

	@Override
	public void resetView()
	{
		// Dashes mark values not yet loaded. The ring is cleared by asking for zero bars with no
		// progress.
		tv_distance.setText("--");
		tv_steps.setText("--");
		tv_sleep_time.setText("--");
		tv_kcal.setText("--");
		tv_lpm.setText("--");
		tv_minute_active.setText("--");

		setProgressInCircleProgress(0, 0);
	}

	@Override
	public void setMinuteActive(int minutes)
	{
		tv_minute_active.setText(String.valueOf(minutes));
		// Percentage of the 1440 minutes in a day
		int progress = (int) Math.ceil(((float) minutes / 1440) * 100);
		setProgressInCircleProgress(1, progress);
	}

	/**
	 * Fills the maps CircleMultiProgressBar.setContent takes, with index 0 getting the progress
	 * and the accent colour. A progress of 0 leaves the progress map empty rather than storing a
	 * zero. pb_count is passed through unchanged: 0 from resetView, 1 from setMinuteActive.
	 */
	private void setProgressInCircleProgress(int pb_count, int progress)
	{
		SparseIntArray pb_index_to_progress = new SparseIntArray();
		if (progress != 0)
		{
			pb_index_to_progress.put(0, progress);
		}
		SparseIntArray pb_index_to_color = new SparseIntArray();
		pb_index_to_color.put(0, ContextCompat.getColor(ClassApplication.getContext(), R.color.colorAccent));

		circleMultiProgressBar.setContent(pb_count, pb_index_to_progress, null, pb_index_to_color, null);
	}

	@Override
	public void setSteps(int steps)
	{
		tv_steps.setText(String.valueOf(steps));
	}

	@Override
	public void setDistance(float distance)
	{
		// At most two decimals, with the default locale's grouping: 1234.567 shows as 1,234.57 in
		// an English locale, and 5.0 shows as 5.
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(2);
		tv_distance.setText(df.format(distance));
	}

	@Override
	public void setDistanceUnits(String units)
	{
		tv_distance_units.setText(units);
	}

	@Override
	public void setLpm(float lpm)
	{
		// The cast truncates rather than rounds, so 72.9 shows as 72.
		tv_lpm.setText(String.valueOf((int) lpm));
	}

	@Override
	public void setTimeSleep(String time)
	{
		tv_sleep_time.setText(time);
	}

	@Override
	public void setKcal(float kcal)
	{
		// Truncated like lpm: 349.8 shows as 349.
		tv_kcal.setText(String.valueOf((int) kcal));
	}

	@Override
	public void prepareCalendarItem(Bundle savedInstance)
	{
		// Both selectors stop at today and report changes to this fragment. The week calendar also
		// gets the saved bundle and the child fragment manager.
		dateselector.setListener(this);
		dateselector.setMovementLimitToCurrentDate(true);
		calendarweek.setLimitToCurrentDate(true);
		calendarweek.setListener(this);
		calendarweek.hideCalendarButton();
		calendarweek.prepareCalendar(savedInstance, getChildFragmentManager());
	}

	@Override
	public void onChangeDateWithCalendarWeekSelectorListener(Date date)
	{
		// Each selector pushes the new date into the other so both show the same day, and then
		// that day's data is requested.
		dateselector.setDate(date);
		presenter.requestDayData(date);
	}

	@Override
	public void onChangedDate(DateRepresentation dateRepresentation)
	{
		calendarweek.setDate(dateRepresentation.getDate());
		presenter.requestDayData(dateRepresentation.getDate());
	}

	@Override
	public void onRefresh()
	{
		presenter.requestDayData(calendarweek.getCurrentDate());
	}

	@Override
	public void onRefreshCurrentDate()
	{
		// Reloads only when today is selected, so a past day on screen is left as it is.
		if (DateFunctions.isSelectedToday(calendarweek.getCurrentDate()))
		{
			onRefresh();
		}
	}

	@Override
	public void hideRefresh()
	{
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void enableSwipeRefresh()
	{
		swipeRefreshLayout.setEnabled(true);
	}

	@Override
	public void disableSwipeRefresh()
	{
		swipeRefreshLayout.setEnabled(false);
	}

	@Override
	public void showLastSyncTodayHour(String message)
	{
		tvLastSyncTodayHour.setText(message);
		tvLastSyncTodayHour.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLastSyncTodayHour()
	{
		// INVISIBLE keeps the space of the line, so the layout does not jump when it shows again.
		tvLastSyncTodayHour.setVisibility(View.INVISIBLE);
	}

	/**
	 * Implemented by the host to leave this screen once Google Fit is unlinked; disableGoogleFit
	 * is its only caller here.
	 */
	public interface DesynchronizeListener
	{
		void navigateToPreSynchronize();
	}
}
