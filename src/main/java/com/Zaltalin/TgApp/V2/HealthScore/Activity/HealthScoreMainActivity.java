/*
 * Hosts the health-score screen as a passive view for a presenter. It wires a RecyclerView with
 * HealthScoreMainAdapter and a pull-to-refresh layout, then hands every user action (category
 * taps, questionnaire shortcuts, answered-form taps, refresh, back) to IHealthScoreMainPresenter.
 * The presenter answers through IHealthScoreMainView to push data and the selected category into
 * the adapter, show errors or navigate. It is created last in onCreate, after the adapter and
 * listeners exist, so any view callback it triggers finds the adapter ready. Its onDestroy runs
 * before the activity's own.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.QuestionnaireType;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Adapter.HealthScoreMainAdapter;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;
import com.Zaltalin.TgApp.V2.HealthScore.Presenter.HealthScoreMainPresenterImpl;
import com.Zaltalin.TgApp.V2.HealthScore.Presenter.IHealthScoreMainPresenter;
import com.Zaltalin.TgApp.V2.HealthScore.View.IHealthScoreMainView;

public class HealthScoreMainActivity extends TgBaseActivity implements IHealthScoreMainView,
        HealthScoreMainAdapter.IAdapterCallback, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.srl_health_score)
    SwipeRefreshLayout srl_health_score;
    @BindView(R.id.rv_health_score)
    RecyclerView rv_health_score;

    private IHealthScoreMainPresenter presenter;
    private HealthScoreMainAdapter adapter;

    /**
     * Launches with no extras; the screen loads everything itself through the presenter.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, HealthScoreMainActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_score_main);
        ButterKnife.bind(this);
        setToolbar();

        // The activity is passed twice: once as the Context and once as the IAdapterCallback that
        // receives row clicks.
        adapter = new HealthScoreMainAdapter(this, this);
        rv_health_score.setLayoutManager(new LinearLayoutManager(this));
        rv_health_score.setAdapter(adapter);
        srl_health_score.setOnRefreshListener(this);

        presenter = new HealthScoreMainPresenterImpl(this, this);
        presenter.onCreate();
    }

    private void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.health_score_title).toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setSelectedCategory(int selectedCategoryId) {
        adapter.updateSelectedCategory(selectedCategoryId);
    }

    @Override
    public void navigateToQuestionnaires() {
        MyQuestionnairesActivity.start(this);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void navigateToPendingQuestionnaires() {
        MyQuestionnairesActivity.startPending(this);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * IPAQ forms have their own activity, and every other id opens the generic block
     * questionnaire. For example, an id equal to QUESTIONNARIE_TYPE_IPAQ goes to
     * QuestionnaireIPAQActivity. Both use the same left-in transition.
     */
    @Override
    public void navigateToAnsweredForm(int idForm) {
        if (idForm == QuestionnaireType.QUESTIONNARIE_TYPE_IPAQ) {
            QuestionnaireIPAQActivity.start(this, idForm);
        } else {
            QuestionnaireActivity.start(this, idForm);
        }
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void showGetHealthScoreDataError() {
        Toast.makeText(this, getResources().getString(R.string.health_score_get_data_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setHealthScoreData(@NonNull HealthScoreData data) {
        // Stops the refresh spinner before replacing the adapter data, so a reload that ends with
        // data also clears the indicator.
        srl_health_score.setRefreshing(false);
        adapter.updateHealthScoreData(data);
    }

    @Override
    public void navigateToFinish() {
        finish();
    }

    @Override
    public void onRefresh() {
        presenter.onRefreshSwipe();
        // The spinner is switched off right after asking the presenter to reload, so it does not
        // stay visible while the request runs.
        srl_health_score.setRefreshing(false);
    }

    @Override
    public void onCategoryClick(int categoryId) {
        presenter.onCategoryClick(categoryId);
    }

    @Override
    public void onAnsweredFormClick(int formId) {
        presenter.onAnsweredFormClick(formId);
    }

    @Override
    public void onPendingQuestionnairesClick() {
        presenter.onPendingQuestionnairesClick();
    }

    @Override
    public void onQuestionnairesClick() {
        presenter.onQuestionnairesClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow and the hardware back key both go through presenter.onBackClick, so
        // the presenter decides whether to close the screen via navigateToFinish.
        if (item.getItemId() == android.R.id.home) {
            presenter.onBackClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the activity closes only when the presenter calls
        // navigateToFinish.
        presenter.onBackClick();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
