/*
 * Shows the booking slots for one induction task and lets the user pick a date or book a time.
 * start puts the Task in the intent as a Parcelable under "TASK", and onCreate reads it back and
 * hands it to the presenter. setTaskAvailabilityList builds the adapter with two callbacks:
 * choosing a date asks the presenter for that day's availability, and choosing a slot asks it to
 * schedule the booking. Later results arrive through update, which reuses the same adapter. Any
 * result from a screen started with request code 0 closes this screen.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity.SaveEventCalendarActivity;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Induction.Adapter.InductionDetailAssistantAdapter;
import com.Zaltalin.TgApp.V2.Induction.Adapter.RecyclerViewOnItemClickListenerDate;
import com.Zaltalin.TgApp.V2.Induction.Adapter.RecyclerViewOnItemListener_AddBooking;
import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.Zaltalin.TgApp.V2.Induction.Presenter.IInductionDetailAssistantPresenter;
import com.Zaltalin.TgApp.V2.Induction.Presenter.InductionDetailAssistantPresenterImpl;

import java.util.ArrayList;
import java.util.Date;

public class InductionDetailAssistantActivity extends TgBaseActivity
    implements IInductionDetailAssistant {

  @BindView(R.id.view) CoordinatorLayout view;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.recycler_view) RecyclerView recycler_view;
  @BindView(R.id.pb_sync) ProgressBar pb_sync;

  private IInductionDetailAssistantPresenter presenter;
  /**
   * The adapter is assigned only in setTaskAvailabilityList, so update depends on that method
   * having run first.
   */
  private InductionDetailAssistantAdapter adapter;
  private Task task;
  /**
   * The saved state is kept for the adapter, and it is null on a fresh launch.
   */
  private Bundle mSavedInstanceState;

  public static void start(Context context, Object task) {
    Intent starter = new Intent(context, InductionDetailAssistantActivity.class);
    // The caller must pass a Parcelable, otherwise the cast throws ClassCastException; the task
    // list passes its Task here.
    starter.putExtra("TASK", (Parcelable) task);
    context.startActivity(starter);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_induction_detail_assistant);

    mSavedInstanceState = savedInstanceState;

    ClassApplication.getInstance().logAnalyticsEvent("View_InductionTaskSchedule", null);

    Bundle extras = getIntent().getExtras();
    // If the intent has no extras, task stays null and the presenter receives null.
    if (extras != null) {
      task = extras.getParcelable("TASK");
    }

    presenter = new InductionDetailAssistantPresenterImpl(this);
    presenter.onCreate(task);
  }

  @Override public void initComponents() {
    ButterKnife.bind(this, this);
  }

  @Override public void setToolbar() {
    TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
    Funciones.setFont(this, title);
    title.setText(getResources().getString(R.string.txt_my_asisstant));
    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override public void setFont() {
    FontFunctions.getDefaultFontChangeCrawler(this);
    FontChangeCrawler.replaceFonts(view);
  }

  @Override public void setTaskAvailabilityList(ArrayList<AvailableTimes> itemsTaskAvailability) {
    recycler_view.setLayoutManager(new LinearLayoutManager(this));
    adapter =
        new InductionDetailAssistantAdapter(this, task, mSavedInstanceState, itemsTaskAvailability,
            new RecyclerViewOnItemClickListenerDate() {
              @Override public void onClick(View view, Date date, boolean showProgress) {
                // The task id comes from this activity's task field, and the adapter decides
                // through showProgress whether a progress bar should appear.
                presenter.getTaskAvailability(task.getIdTask(), date, showProgress);
              }
            }, new RecyclerViewOnItemListener_AddBooking() {
          @Override public void onClick(View view, AvailableTimes avaliableTimes, Task taskResult) {
            // The event is logged before the presenter is called, so it is recorded whether or not
            // scheduling succeeds.
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_ScheduleMeeting", null);
            presenter.scheduleTask(avaliableTimes, taskResult);
          }
        });
    recycler_view.setAdapter(adapter);
    recycler_view.setNestedScrollingEnabled(false);
    recycler_view.setHasFixedSize(false);
  }

  @Override public void update(ArrayList<AvailableTimes> itemsTaskAvailability) {
    adapter.update(itemsTaskAvailability);
  }

  @Override public void showProgressBar() {
    pb_sync.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgress() {
    pb_sync.setVisibility(View.GONE);
  }

  @Override public void addCalendarReminder(SendCalendarData ssendCalendarData) {
    try {
      Intent intent = new Intent(this, SaveEventCalendarActivity.class);
      intent.putExtra("CALENDAR_DATA", ssendCalendarData);
      // Request code 0 means that when the calendar screen returns, onActivityResult closes this
      // screen whatever the result.
      startActivityForResult(intent, 0);
    } catch (Exception ex) {
      // Failures such as ActivityNotFoundException are printed, not propagated, and the screen
      // stays open.
      ex.printStackTrace();
    }
  }

  @Override public void showToast(String message) {
    try {
      Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override public void navigateToConfirmCancelBookingTask(ScheduleTask scheduleTask, Task task) {
    Intent intent = new Intent(this, ConfirmCancelBookingTask.class);
    intent.putExtra("SCHEDULE_TASK", scheduleTask);
    intent.putExtra("TASK",  task);
    // This shares request code 0 with the calendar reminder, so confirming or backing out of the
    // cancel screen also closes this one.
    startActivityForResult(intent, 0);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override public void onBackPressed() {
    try {
      finish();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override public void onResume() {
    // Unlike the task list, nothing reloads on resume; availability is fetched again only through
    // the date callback.
    super.onResume();
  }

  @Override public void onStop() {
    super.onStop();
  }

  @Override public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Any result code, including a cancel, finishes this screen and returns to the task list,
    // whose onResume reloads the tasks.
    if (requestCode == 0) {
      finish();
    }
  }

}
