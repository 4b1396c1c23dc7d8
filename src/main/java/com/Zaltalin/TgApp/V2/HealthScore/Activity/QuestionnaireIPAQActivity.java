/*
 * Shows the IPAQ questionnaire as a header plus one numeric input row per question, built from the
 * IPAQQuestionnaireBlock that the presenter loads and passes to setDataQuestionnarie. The seven
 * answer values of the block's first answer record fill the inputs in a fixed order. On click they
 * are read back in that same order into that record, and then the click and the block go to the
 * presenter. The save button starts hidden, and the presenter shows it along with the loading and
 * sending indicators and the error toasts.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.QuestionnaireType;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Common.AnswerQuestionnaireIPAQ;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HeaderSection;
import com.Zaltalin.TgApp.V2.HealthScore.Common.IPAQQuestionnaireBlock;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionQuestionnaireIPAQ;
import com.Zaltalin.TgApp.V2.HealthScore.Presenter.IQuestionnaireIPAQPresenter;
import com.Zaltalin.TgApp.V2.HealthScore.Presenter.QuestionnaireIPAQPresenterImpl;
import com.Zaltalin.TgApp.V2.HealthScore.View.IQuestionnaireIPAQ;

import java.util.ArrayList;

public class QuestionnaireIPAQActivity extends TgBaseActivity implements IQuestionnaireIPAQ, View.OnClickListener {

    /**
     * Intent extra key; when it is absent, onCreate falls back to QUESTIONNARIE_TYPE_IPAQ as the
     * id.
     */
    private static final String QUESTIONNAIRE_ID = "QUESTIONNAIRE_ID";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_questions)
    LinearLayout ll_questions;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.btn_save)
    Button btn_save;

    private IQuestionnaireIPAQPresenter presenter;
    /**
     * Set only by setDataQuestionnarie, so it stays null until data arrives; onClick skips copying
     * answers while it is null.
     */
    private IPAQQuestionnaireBlock ipaqQuestionnaireBlock;
    /**
     * One input per question row, in display order; index n holds the answer for values[n].
     */
    private ArrayList<EditText> answerFields = new ArrayList<>();
    private ProgressDialog sendingDialog;

    public static void start(Activity activity, int questionnaireId) {
        Intent starter = new Intent(activity, QuestionnaireIPAQActivity.class);
        starter.putExtra(QUESTIONNAIRE_ID, questionnaireId);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_ipaq);
        ButterKnife.bind(this);
        // The presenter exists before the setup calls run. The save button is hidden before
        // presenter.onCreate, so it appears only when the presenter calls showSaveButton.
        presenter = new QuestionnaireIPAQPresenterImpl(this, this);
        setToolbar();
        setfont();
        listener();
        hideSaveButton();
        presenter.onCreate(getIntent().getIntExtra(QUESTIONNAIRE_ID, QuestionnaireType.QUESTIONNARIE_TYPE_IPAQ));
    }

    @Override
    public void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.health_score_ipaq_title).toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void setfont() {
        Funciones.setFont(this, tv_user_name);
        Funciones.setFont(this, tv_title);
    }

    @Override
    public void listener() {
        btn_save.setOnClickListener(this);
    }

    @Override
    public void showProgressBar() {
        pb_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pb_loading.setVisibility(View.GONE);
    }

    @Override
    public void showSaveButton() {
        btn_save.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSaveButton() {
        btn_save.setVisibility(View.GONE);
    }

    @Override
    public void showGetQuestionnaireDataError() {
        Toast.makeText(this, getResources().getString(R.string.health_score_get_data_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSendQuestionnaireError() {
        Toast.makeText(this, getResources().getString(R.string.health_score_send_questionnaire_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideSendingQuestionnaireDialog() {
        if (sendingDialog != null) sendingDialog.dismiss();
    }

    @Override
    public void showSendingQuestionnaireDialog() {
        sendingDialog = ProgressDialog.show(this, "", getResources().getString(R.string.health_score_sending_questionnaire));
    }

    @Override
    public void setDataQuestionnarie(IPAQQuestionnaireBlock iPaqQuestionnaireBlock) {
        this.ipaqQuestionnaireBlock = iPaqQuestionnaireBlock;
        // Only the first answer record is used, both here and in onClick; an empty list makes
        // get(0) throw.
        AnswerQuestionnaireIPAQ answers = iPaqQuestionnaireBlock.getAnswerQuestionnaireIPAQ().get(0);
        // The fixed order of the seven answers is vigorous a week, vigorous a day, moderate a
        // week, moderate a day, walk a week, walk a day, then sit a day. The n-th question row is
        // filled with values[n], so the question order in the block must match this order.
        int[] values = {answers.getVigorousAweekQuestion(), answers.getVigorousAdayQuestion(),
                answers.getModerateAweekQuestion(), answers.getModerateAdayQuestion(),
                answers.getWalkAweekQuestion(), answers.getWalkAdayQuestion(), answers.getSitAdayQuestion()};
        // Rows and fields are cleared first, so a repeated call rebuilds the list instead of
        // appending to it.
        ll_questions.removeAllViews();
        answerFields.clear();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (Object item : iPaqQuestionnaireBlock.getQuestionQuestionnaireIPAQ()) {
            // Header items only set the user name and title and take no answer slot, so a header
            // anywhere in the list does not shift the answer indexes.
            if (item instanceof HeaderSection) {
                HeaderSection header = (HeaderSection) item;
                tv_user_name.setText(header.getUserName());
                tv_title.setText(header.getTitle());
            } else {
                // Any item that is not a header is cast to QuestionQuestionnaireIPAQ; an item of
                // another type throws ClassCastException.
                QuestionQuestionnaireIPAQ question = (QuestionQuestionnaireIPAQ) item;
                View row = inflater.inflate(R.layout.item_ipaq_question, ll_questions, false);
                ((TextView) row.findViewById(R.id.tv_question_title)).setText(question.getTitle());
                ((TextView) row.findViewById(R.id.tv_question)).setText(question.getQuestion());
                ((TextView) row.findViewById(R.id.tv_unit)).setText(question.getUnit());
                EditText et_answer = (EditText) row.findViewById(R.id.et_answer);
                // answerFields.size() counts the question rows already added, so the first
                // question gets values[0] and the second gets values[1]. An eighth question would
                // index past the array.
                et_answer.setText(String.valueOf(values[answerFields.size()]));
                answerFields.add(et_answer);
                ll_questions.addView(row);
            }
        }
    }

    /**
     * Empty input counts as 0, so "" gives 0 and "45" gives 45. Any other non-numeric text makes
     * Integer.parseInt throw NumberFormatException.
     */
    private int answer(int index) {
        String text = answerFields.get(index).getText().toString();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    @Override
    public void onClick(View v) {
        // Indexes 0 to 6 mirror the values array in setDataQuestionnarie, so each field goes back
        // through the setter matching the getter that filled it. Fewer than seven fields makes
        // answer() throw.
        if (ipaqQuestionnaireBlock != null) {
            AnswerQuestionnaireIPAQ answers = ipaqQuestionnaireBlock.getAnswerQuestionnaireIPAQ().get(0);
            answers.setVigorousAweekQuestion(answer(0));
            answers.setVigorousAdayQuestion(answer(1));
            answers.setModerateAweekQuestion(answer(2));
            answers.setModerateAdayQuestion(answer(3));
            answers.setWalkAweekQuestion(answer(4));
            answers.setWalkAdayQuestion(answer(5));
            answers.setSitAdayQuestion(answer(6));
        }
        // The presenter is called even when no block has loaded yet, and in that case it receives
        // null.
        presenter.onClickListener(v.getId(), ipaqQuestionnaireBlock);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes directly here, without going through the presenter.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the presenter and the activity are torn down, so it does
        // not outlive the activity's window.
        hideSendingQuestionnaireDialog();
        presenter.onDestroy();
        super.onDestroy();
    }
}
