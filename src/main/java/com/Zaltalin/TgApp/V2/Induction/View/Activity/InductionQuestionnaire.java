/*
 * Shows the induction questionnaire and lets the user submit it to create the assistant. onCreate
 * logs a view event and creates a presenter, which drives the screen through
 * IInductionQuestionnaire. The presenter supplies the data, toggles the progress bar and the
 * create button, shows messages and opens the correction screen. The questionnaire given to the
 * adapter is kept in a field, so the presenter can read that same object back later. Leaving by
 * the up arrow or by back returns RESULT_CANCELED with an UPDATE extra of 0.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Induction.Adapter.InductionQuestionnaireAdapter;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionQuestionnaireDbo;
import com.Zaltalin.TgApp.V2.Induction.Presenter.IInductionQuestionnairePresenter;
import com.Zaltalin.TgApp.V2.Induction.Presenter.InductionQuestionnairePresenterImpl;

public class InductionQuestionnaire extends TgBaseActivity
    implements IInductionQuestionnaire, View.OnClickListener {

  @BindView(R.id.view) CoordinatorLayout view;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.recycler_view) RecyclerView recycler_view;
  @BindView(R.id.btn_create_assistant) Button btn_create_assistant;
  @BindView(R.id.pb_sync) ProgressBar pb_sync;

  /**
   * This stays null until setDataRecyclerView runs, so getInductionQuestionnaire returns null
   * before then.
   */
  private InductionQuestionnaireDbo inductionQuestionnaire;
  private IInductionQuestionnairePresenter presenter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_induction_questionnaire);

    ClassApplication.getInstance().logAnalyticsEvent("View_InductionSurvey", null);

    presenter = new InductionQuestionnairePresenterImpl(this);
    presenter.onCreate();
  }

  @Override public void initComponents() {
    ButterKnife.bind(this, this);
  }

  @Override public void setToolbar() {
    TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
    Funciones.setFont(this, title);
    // toUpperCase uses the device's default locale, so the title's casing follows that locale.
    title.setText(getResources().getString(R.string.txt_titulo_banner_default).toUpperCase());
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

  @Override public void listener() {
    btn_create_assistant.setOnClickListener(this);
  }

  @Override public void showProgressBar() {
    pb_sync.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgressBar() {
    // INVISIBLE keeps the bar's layout space, unlike the task list, which uses GONE.
    pb_sync.setVisibility(View.INVISIBLE);
  }

  @Override public void showButtonCreateAssistant() {
    btn_create_assistant.setVisibility(View.VISIBLE);
  }

  @Override public void hideButtonCreateAssistant() {
    btn_create_assistant.setVisibility(View.INVISIBLE);
  }

  @Override public void setDataRecyclerView(InductionQuestionnaireDbo inductionQuestionnaire,
      String URLPhoto, String userName) {
    this.inductionQuestionnaire = inductionQuestionnaire;
    recycler_view.setLayoutManager(new LinearLayoutManager(this));
    // The adapter gets the same instance that is stored in the field, and no copy is made here.
    recycler_view.setAdapter(new InductionQuestionnaireAdapter(this, this.inductionQuestionnaire, URLPhoto, userName));
    recycler_view.setNestedScrollingEnabled(false);
    recycler_view.setHasFixedSize(false);
  }

  @Override public InductionQuestionnaireDbo getInductionQuestionnaire() {
    return inductionQuestionnaire;
  }

  @Override public void showToast(String message) {
    try {
      Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override public void navigateToCorrectInductionQuestionnaire() {
    CorrectInductionQuestionnaire.start(this);
    overridePendingTransition(R.anim.left_in, R.anim.left_out);
  }

  @Override public void onClick(View v) {
    // The view id is passed on so the presenter can tell which control was clicked; only
    // btn_create_assistant registers this listener.
    presenter.onClick(v.getId());
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The up arrow and back both log the same event and return the same result, so the caller
      // cannot tell them apart.
      ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_InductionSurvey_Back", null);
      Intent intent = new Intent();
      intent.putExtra("UPDATE", 0);
      // The caller receives RESULT_CANCELED plus an UPDATE extra of 0 in the result intent.
      setResult(RESULT_CANCELED, intent);
      finish();

      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override public void onBackPressed() {
    try {
      ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_InductionSurvey_Back", null);
      Intent intent = new Intent();
      intent.putExtra("UPDATE", 0);
      setResult(RESULT_CANCELED, intent);
      finish();
    } catch (Exception ex) {
      // Any failure while logging or finishing is printed, and the screen is left as it was.
      ex.printStackTrace();
    }
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onStop() {
    super.onStop();
  }

  @Override public void onDestroy() {
    // The presenter is released before the activity's own teardown.
    presenter.onDestroy();
    super.onDestroy();
  }

}
