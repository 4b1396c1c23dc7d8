/*
 * Presents one questionnaire as a ViewPager of FormBlockFragment pages, one page per block, with
 * back, next and finish buttons whose visibility the presenter controls. The presenter loads the
 * questionnaire for the id in the intent and calls setQuestionnaire, which builds the fragments,
 * jumps to the last completed block and only then starts reporting page changes back. When the
 * presenter needs a block's answers it calls extractChanges, which reads them from the fragment
 * kept in blockFragments. BlocksAdapter keeps that list pointing at the fragments the
 * FragmentManager actually shows, and the sending ProgressDialog is dismissed on destroy.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionChanges;
import com.Zaltalin.TgApp.V2.HealthScore.Common.Questionnaire;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionnaireBlock;
import com.Zaltalin.TgApp.V2.HealthScore.Fragment.FormBlockFragment;
import com.Zaltalin.TgApp.V2.HealthScore.Presenter.IQuestionnairePresenter;
import com.Zaltalin.TgApp.V2.HealthScore.Presenter.QuestionnairePresenterImpl;
import com.Zaltalin.TgApp.V2.HealthScore.View.IQuestionnaireView;

import java.util.ArrayList;

public class QuestionnaireActivity extends TgBaseActivity implements IQuestionnaireView,
        FormBlockFragment.IFormBlockCallback, View.OnClickListener {

    /**
     * Intent extra key for the questionnaire id; if it is absent, onCreate passes
     * Questionnaire.NULL_ID.
     */
    private static final String QUESTIONNAIRE_ID = "QUESTIONNAIRE_ID";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp_blocks)
    ViewPager vp_blocks;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.btn_back_block)
    Button btn_back_block;
    @BindView(R.id.btn_next_block)
    Button btn_next_block;
    @BindView(R.id.btn_finish)
    Button btn_finish;

    private IQuestionnairePresenter presenter;
    /**
     * Indexed by block position and shared with BlocksAdapter, which replaces entries with the
     * fragment instances actually attached.
     */
    private ArrayList<FormBlockFragment> blockFragments = new ArrayList<>();
    /**
     * Holds the last dialog from showSendingQuestionnaireDialog so that
     * hideSendingQuestionnaireDialog and onDestroy can dismiss it; it is null until the first
     * send.
     */
    private ProgressDialog sendingDialog;

    public static void start(Activity activity, int questionnaireId) {
        Intent starter = new Intent(activity, QuestionnaireActivity.class);
        starter.putExtra(QUESTIONNAIRE_ID, questionnaireId);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire);
        ButterKnife.bind(this);
        setToolbar();
        btn_back_block.setOnClickListener(this);
        btn_next_block.setOnClickListener(this);
        btn_finish.setOnClickListener(this);

        presenter = new QuestionnairePresenterImpl(this, this);
        presenter.onCreate(getIntent().getIntExtra(QUESTIONNAIRE_ID, Questionnaire.NULL_ID));
    }

    private void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.health_score_my_questionnaires).toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showNextButton(boolean show) {
        btn_next_block.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setQuestionnaire(String userName, String userPhotoURL, Questionnaire questionnaire, int lastCompletedBlock) {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // Replaces the generic toolbar title set in setToolbar with the questionnaire's name.
        titleToolbar.setText(questionnaire.name.toUpperCase());
        // Clearing first means a repeated call rebuilds the pages from scratch. Each fragment
        // receives its index and the total block count; for example, the second of three blocks
        // gets i = 1 and size 3.
        blockFragments.clear();
        for (int i = 0; i < questionnaire.blocks.size(); i++) {
            QuestionnaireBlock block = questionnaire.blocks.get(i);
            blockFragments.add(FormBlockFragment.newInstance(userName, userPhotoURL, block.title,
                    block.questions, i, questionnaire.blocks.size()));
        }
        vp_blocks.setAdapter(new BlocksAdapter(getSupportFragmentManager()));
        // The jump to the last completed block happens before the page listener is registered, so
        // this initial move is not reported to presenter.onBlockChanged.
        vp_blocks.setCurrentItem(lastCompletedBlock);
        // From here on every page change, whether from a swipe or from showBlock, reaches the
        // presenter as a block index.
        vp_blocks.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.onBlockChanged(position);
            }
        });
    }

    @Override
    public void showGetHealthScoreDataError() {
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
    public void hideLoading() {
        pb_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        pb_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSendingQuestionnaireDialog() {
        // Each call creates and shows a new dialog with an empty title and replaces the reference
        // in sendingDialog.
        sendingDialog = ProgressDialog.show(this, "", getResources().getString(R.string.health_score_sending_questionnaire));
    }

    @Override
    public void showBackButton(boolean show) {
        btn_back_block.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFinishButton(boolean show) {
        btn_finish.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBlock(int position) {
        vp_blocks.setCurrentItem(position);
    }

    @Nullable
    @Override
    public QuestionChanges extractChanges(int visibleBlockNumber) {
        // Any index outside the built pages, such as -1 or blocks.size(), returns null instead of
        // throwing, so callers must handle a null result.
        if (visibleBlockNumber < 0 || visibleBlockNumber >= blockFragments.size()) return null;
        return blockFragments.get(visibleBlockNumber).getChanges();
    }

    @Override
    public void navigateToFinish() {
        finish();
    }

    @Override
    public void closeKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden using the focused view's window token; with no focused view
            // there is nothing to hide.
            if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void navigateToIPAQQuestionnaire(int questionnaireId) {
        // This activity finishes after starting the IPAQ screen, so going back from that screen
        // does not return here.
        QuestionnaireIPAQActivity.start(this, questionnaireId);
        finish();
    }

    @Override
    public void onBlockIndicatorClick(int index) {
        presenter.onBlockIndicatorClick(index);
    }

    @Override
    public void onClick(View v) {
        // The three buttons share this listener and are told apart by view id; any other id does
        // nothing.
        if (v.getId() == R.id.btn_back_block) {
            presenter.onBackBlockClick();
        } else if (v.getId() == R.id.btn_next_block) {
            presenter.onNextBlockClick();
        } else if (v.getId() == R.id.btn_finish) {
            presenter.onFinishClick();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.onBackClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackClick();
    }

    @Override
    protected void onDestroy() {
        // The sending dialog is dismissed before the presenter and the activity are torn down,
        // because a dialog still showing when its activity is destroyed is reported as a leaked
        // window.
        hideSendingQuestionnaireDialog();
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * An inner class, so it reads blockFragments directly; both the page count and the pages come
     * from that list.
     */
    public class BlocksAdapter extends FragmentPagerAdapter {

        public BlocksAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the FragmentManager holds no fragment for this position; the
            // instance prebuilt in setQuestionnaire is then used.
            return blockFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super can return a fragment the FragmentManager already holds, such as one recreated
            // after a configuration change, instead of the one in the list. Storing it back keeps
            // extractChanges reading the fragment that is on screen.
            FormBlockFragment fragment = (FormBlockFragment) super.instantiateItem(container, position);
            blockFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return blockFragments.size();
        }
    }
}
