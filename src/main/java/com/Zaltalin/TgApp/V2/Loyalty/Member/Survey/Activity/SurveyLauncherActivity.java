/*
 * Shows one survey's details (title, day, hour, center, reward) with five feedback checkboxes, a
 * subscribe/unsubscribe button and a skip button. start opens the screen with no extras, and
 * onCreate binds the views, sets up the toolbar and fonts, then builds the presenter and calls
 * initialize. From then on the presenter drives the screen through setDataSurvey,
 * showLoading/hideLoading, showError, checkFeedbackChoice and the navigation methods. Button
 * clicks and checkbox changes reach the presenter through the annotated handler methods, each
 * passing only an event or a view id.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter.ISurveyLauncherPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter.SurveyLauncherPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.ISurveyLauncherView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;

public class SurveyLauncherActivity extends TgBaseActivity implements ISurveyLauncherView  {

    /**
     * No extras are attached; the survey data shown later comes entirely from the presenter's
     * initialize.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, SurveyLauncherActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_subtitleHeader)
    TextView tv_subtitleHeader;
    @BindView(R.id.tv_valueTitleDay)
    TextView tv_valueTitleDay;
    @BindView(R.id.tv_valueHour)
    TextView tv_valueHour;
    @BindView(R.id.tv_valueCenter)
    TextView tv_valueCenter;
    @BindView(R.id.tv_titleReward)
    TextView tv_titleReward;
    @BindView(R.id.tv_valueReward)
    TextView tv_valueReward;
    @BindView(R.id.btn_subscribe_unsubscribe)
    Button btn_subscribe_unsubscribe;
    @BindView(R.id.btn_skip)
    Button btn_skip;

    @BindView(R.id.check_encuesta_fatal)
    CheckBox check_encuesta_fatal;
    @BindView(R.id.check_encuesta_mal)
    CheckBox check_encuesta_mal;
    @BindView(R.id.check_encuesta_satisfecho)
    CheckBox check_encuesta_satisfecho;
    @BindView(R.id.check_encuesta_bien)
    CheckBox check_encuesta_bien;
    @BindView(R.id.check_encuesta_genial)
    CheckBox check_encuesta_genial;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    private ISurveyLauncherPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_survey_launcher_v2);
        // Binding must precede setToolbar and setFont, which use toolbar and root.
        ButterKnife.bind(this, this);

        setToolbar();
        setFont();

        // The presenter is built last, so any view callback that initialize triggers finds every
        // bound field already set.
        presenter = new SurveyLauncherPresenterImpl(this);
        presenter.initialize();
    }

    private void setToolbar() {
        TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
        titleToolbar.setText(getResources().getString(R.string.txt_survey).toUpperCase());
        // getDimension returns pixels, so the size is given to setTextSize in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is set only when an action bar
        // exists.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setFont() {
        // This runs before replaceFonts, which then walks the view tree under root to apply fonts.
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts(root);
    }

    @OnClick(R.id.btn_subscribe_unsubscribe)
    public void onSubscribeUnsubscribeClick() {
        presenter.onSubscribeUnsubscribeClick();
    }

    @OnClick(R.id.btn_skip)
    public void onSkipClick() {
        presenter.onSkipClick();
    }

    /**
     * One handler serves all five checkboxes and fires on both check and uncheck, including when
     * checkFeedbackChoice changes a box in code; the presenter tells the boxes apart by view id.
     */
    @OnCheckedChanged({R.id.check_encuesta_fatal, R.id.check_encuesta_mal,
            R.id.check_encuesta_satisfecho, R.id.check_encuesta_bien, R.id.check_encuesta_genial})
    public void onFeedbackCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.onFeedbackCheckedChanged(buttonView.getId(), isChecked);
    }

    @Override
    public void setDataSurvey(SurveyData survey) {
        // Every field except hour is upper-cased, and a null in any of these string fields throws.
        tv_subtitleHeader.setText(survey.title.toUpperCase());
        tv_valueTitleDay.setText(survey.date.toUpperCase());
        tv_valueHour.setText(survey.hour);
        tv_valueCenter.setText(survey.center.toUpperCase());
        tv_titleReward.setText(survey.pointsFeedbackTitleText.toUpperCase());
        tv_valueReward.setText(survey.pointsFeedbackValueText.toUpperCase());
        // The button always shows unsubscribeButtonText here, whatever the subscription state.
        btn_subscribe_unsubscribe.setText(survey.unsubscribeButtonText.toUpperCase());
        btn_skip.setText(survey.skipButtonText.toUpperCase());
    }

    @Override
    public void showError() {
        try {
            Toast.makeText(this,R.string.error_generic_loyalti, Toast.LENGTH_LONG).show();
        } catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void showLoading() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the bar's layout space, so hiding it does not shift neighbouring views.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void checkFeedbackChoice(int idExperienceChoice) {
        // Each box is checked only when the id equals its constant, so at most one stays checked:
        // passing BIEN_CHOICE checks bien and unchecks the other four, while an id matching no
        // constant clears all five. Each box whose state changes fires onFeedbackCheckedChanged
        // again.
        check_encuesta_fatal.setChecked(idExperienceChoice == SurveyData.FATAL_CHOICE);
        check_encuesta_mal.setChecked(idExperienceChoice == SurveyData.MAL_CHOICE);
        check_encuesta_satisfecho.setChecked(idExperienceChoice == SurveyData.SATISFECHO_CHOICE);
        check_encuesta_bien.setChecked(idExperienceChoice == SurveyData.BIEN_CHOICE);
        check_encuesta_genial.setChecked(idExperienceChoice == SurveyData.GENIAL_CHOICE);
    }

    @Override
    public void navigateToSkip() {
        // Skipping has the same effect on this screen as navigateToFinish: the activity just
        // finishes.
        try {
            finish();
        } catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void navigateToFinish() {
        try {
            finish();
        } catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void navigateToSurveyQuestions(int feedbackChoiceId, boolean negativeQuestionsFlag, ArrayList<SurveyQuestion> surveyQuestionList) {
        SurveyQuestionsActivity.start(this, feedbackChoiceId, negativeQuestionsFlag, surveyQuestionList);
        // The slide animation replaces the default transition only because it is called right
        // after the new activity is started.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        // The up arrow closes the screen; other items are passed to the base class.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, while the activity's views still exist.
        presenter.onDestroy();
        super.onDestroy();
    }
}
