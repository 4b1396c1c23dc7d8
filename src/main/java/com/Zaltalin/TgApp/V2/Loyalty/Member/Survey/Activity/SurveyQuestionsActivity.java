/*
 * Walks the member through a survey one question at a time. start packs a feedback choice id, a
 * negative-questions flag and the question list. onCreate keeps the list in questions and gives
 * all three to the presenter, which decides the position to show and calls showQuestion.
 * showQuestion puts a fragment chosen by question type into container_question. The Next button
 * reads the answer from the current fragment and hands it to the presenter, which then advances,
 * reports a missing answer, reports a send error or finishes.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment.SurveyQuestionListFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment.SurveyQuestionSwitchFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment.SurveyQuestionTextFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter.ISurveyQuestionsPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter.SurveyQuestionsPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.ISurveyQuestionView;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.ISurveyQuestionsView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;

public class SurveyQuestionsActivity extends TgBaseActivity implements ISurveyQuestionsView {

    private static final String FEEDBACK_CHOICE_ID_EXTRA = "FEEDBACK_CHOICE_ID";
    private static final String NEGATIVE_QUESTIONS_EXTRA = "NEGATIVE_QUESTIONS";
    private static final String QUESTIONS_EXTRA = "QUESTIONS";

    /**
     * The list is put into the extra as passed. Any exception while building or starting the
     * intent is printed and swallowed.
     */
    public static void start(Context context, int feedbackChoiceId, boolean negativeQuestionsFlag, ArrayList<SurveyQuestion> surveyQuestionList) {
        try {
            Intent intent = new Intent(context, SurveyQuestionsActivity.class);
            intent.putExtra(FEEDBACK_CHOICE_ID_EXTRA, feedbackChoiceId);
            intent.putExtra(NEGATIVE_QUESTIONS_EXTRA, negativeQuestionsFlag);
            intent.putParcelableArrayListExtra(QUESTIONS_EXTRA, surveyQuestionList);
            context.startActivity(intent);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.btn_next)
    Button btn_next;

    private ISurveyQuestionsPresenter presenter;
    /**
     * The same list the presenter receives. showQuestion indexes it directly, so the positions the
     * presenter sends must be from 0 to size - 1.
     */
    private ArrayList<SurveyQuestion> questions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_questions_v2);
        ButterKnife.bind(this, this);
        setToolbar();

        // questions is set before initialize, because the presenter can call showQuestion from
        // inside initialize.
        questions = getIntent().getParcelableArrayListExtra(QUESTIONS_EXTRA);
        presenter = new SurveyQuestionsPresenterImpl(this);
        presenter.initialize(getIntent().getIntExtra(FEEDBACK_CHOICE_ID_EXTRA, 0),
                getIntent().getBooleanExtra(NEGATIVE_QUESTIONS_EXTRA, false), questions);
    }

    private void setToolbar() {
        TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
        titleToolbar.setText(getResources().getString(R.string.txt_survey).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_question);
        // If the container is empty, or its fragment is not an ISurveyQuestionView, null is sent
        // as the answer. What a null answer means is left to the presenter.
        presenter.onNextButtonClick(fragment instanceof ISurveyQuestionView ? ((ISurveyQuestionView) fragment).getAnswer() : null);
    }

    public void onShowKeyboard() {
        // Hides the progress text while the keyboard is up; onHideKeyboard restores it.
        tv_progress.setVisibility(View.GONE);
    }

    public void onHideKeyboard() {
        tv_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQuestion(int questionPosition) {
        SurveyQuestion question = questions.get(questionPosition);
        Fragment fragment;
        // The question type is matched against each fragment's QUESTION_TYPE constant. Every other
        // type, including unknown ones, falls back to the text fragment.
        switch (question.questionType) {
            case SurveyQuestionListFragment.QUESTION_TYPE:
                fragment = SurveyQuestionListFragment.newInstance(question);
                break;
            case SurveyQuestionSwitchFragment.QUESTION_TYPE:
                fragment = SurveyQuestionSwitchFragment.newInstance(question);
                break;
            default:
                fragment = SurveyQuestionTextFragment.newInstance(question);
                break;
        }
        // commitNow replaces the fragment synchronously. The next Next click therefore finds this
        // fragment through findFragmentById.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_question, fragment).commitNow();
        // Progress is 1-based: position 0 of 5 questions shows "1 / 5".
        tv_progress.setText((questionPosition + 1) + " / " + questions.size());
        // Each question supplies its own button label, which must be non-null.
        btn_next.setText(question.buttonText.toUpperCase());
    }

    @Override
    public void showNoAnswerMsg() {
        Toast.makeText(this, R.string.txt_survey_no_answer, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSendError() {
        Toast.makeText(this, R.string.error_generic_loyalti, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateToFinish() {
        try {
            finish();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen directly, with no call to the presenter.
            finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.destroy();
        super.onDestroy();
    }
}
