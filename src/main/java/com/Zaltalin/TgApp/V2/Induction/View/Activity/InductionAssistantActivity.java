/*
 * Shows the member's list of induction tasks and passes user actions to a presenter. onCreate
 * inflates the layout, logs a view event and creates the presenter with this activity as its view.
 * The presenter then drives the screen through the IInductionAssistant methods: it fills the list,
 * toggles the progress bar, the cancel button and the empty panel, and opens other screens. Each
 * onResume asks the presenter to reload the tasks. A result code of 1 from the cancel confirmation
 * screen is passed back to the caller and closes this screen.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Induction.Adapter.RecyclerViewOnItemClickListener;
import com.Zaltalin.TgApp.V2.Induction.Adapter.TaskMemberAdapter;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.Zaltalin.TgApp.V2.Induction.Presenter.IInductionAssistantPresenter;
import com.Zaltalin.TgApp.V2.Induction.Presenter.InductionAssistantPresenterImpl;

import java.util.ArrayList;

public class InductionAssistantActivity extends TgBaseActivity implements IInductionAssistant, View.OnClickListener {

  /**
   * These fields are package-private so the binding class can assign them directly, and they stay
   * null until initComponents binds them.
   */
  @BindView(R.id.view) CoordinatorLayout view;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.recycler_view) RecyclerView recycler_view;
  @BindView(R.id.pb_sync) ProgressBar pb_sync;
  @BindView(R.id.btn_cancel_assistant) Button btn_cancel_assistant;

  @BindView(R.id.iv_warning) ImageView iv_warning;
  @BindView(R.id.tv_titleWithoutData) TextView tv_titleWithoutData;

  private IInductionAssistantPresenter presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_induction_assistant);

    ClassApplication.getInstance().logAnalyticsEvent("View_InductionTaskList", null);

    // The presenter is created only after setContentView, because the views it binds are looked up
    // in the inflated layout.
    presenter = new InductionAssistantPresenterImpl(this);
    presenter.onCreate();
  }

  @Override public void initComponents() {
    // The activity is both the target and the source, so each field is found in the window's decor
    // view.
    ButterKnife.bind(this, this);
  }

  @Override public void setToolbar() {
    TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
    Funciones.setFont(this, title);
    title.setText(getResources().getString(R.string.txt_my_asisstant));
    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
    // The toolbar's own title is blanked so that only the custom toolbar_title text set above is
    // shown.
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

  @Override public void listener() {
    btn_cancel_assistant.setOnClickListener(this);
  }

  @Override public void setTaskList(ArrayList<Task> itemsTask) {
    // Each call installs a new adapter built from itemsTask, so a reload replaces the whole list
    // instead of updating the old one.
    recycler_view.setLayoutManager(new LinearLayoutManager(this));
    recycler_view.setAdapter(new TaskMemberAdapter(this, itemsTask, new RecyclerViewOnItemClickListener() {
      @Override public void onClick(View view, int position, Task task) {
        // A row click forwards both the position and its Task, and the presenter decides what
        // happens next.
        presenter.onClickRecycler(position, task);
      }
    }));
    recycler_view.setNestedScrollingEnabled(false);
    // Fixed size is off, so the list may change its measured size when the items change.
    recycler_view.setHasFixedSize(false);
  }

  @Override public void showProgressBar() {
    pb_sync.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgressBar() {
    // GONE frees the bar's layout space, while the empty panel below is hidden with INVISIBLE and
    // keeps its space.
    pb_sync.setVisibility(View.GONE);
  }

  @Override public void showButtonCancelAssistant() {
    btn_cancel_assistant.setVisibility(View.VISIBLE);
  }

  @Override public void hideButtonCancelAssistant() {
    btn_cancel_assistant.setVisibility(View.GONE);
  }

  @Override public void navigateToInductionDetailAssistant(Task item) {
    InductionDetailAssistantActivity.start(this, item);
    overridePendingTransition(R.anim.left_in, R.anim.left_out);
  }

  @Override public void navigateToConfirmationViewCancelInductionAssistant() {
    Intent intent = new Intent(this, ConfirmationViewCancelInductionAssistant.class);
    // Request code 1 is used here, but onActivityResult checks only the result code.
    startActivityForResult(intent, 1);
    overridePendingTransition(R.anim.left_in, R.anim.left_out);
  }

  @Override public void showPanelWithoutData() {
    iv_warning.setVisibility(View.VISIBLE);
    tv_titleWithoutData.setVisibility(View.VISIBLE);
  }

  @Override public void hidePanelWithoutData() {
    iv_warning.setVisibility(View.INVISIBLE);
    tv_titleWithoutData.setVisibility(View.INVISIBLE);
  }

  /**
   * Only the cancel button registers this listener, so the view id is not checked.
   */
  @Override public void onClick(View v) {
    presenter.onClick();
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
      // No result is set here, so the caller receives the default RESULT_CANCELED.
      finish();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override public void onResume() {
    super.onResume();
    // This also runs right after onCreate, so the first load and each return from the detail or
    // confirmation screens all fetch fresh tasks.
    if (presenter != null) presenter.getTaskMember();
  }

  @Override public void onStop() {
    super.onStop();
  }

  @Override public void onDestroy() {
    // The presenter is released before the activity finishes its own teardown.
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only result code 1 counts, and it is forwarded with setResult so the screen that opened this
    // one also receives 1.
    if (resultCode == 1) {
      setResult(resultCode);
      finish();
    }
  }

}
