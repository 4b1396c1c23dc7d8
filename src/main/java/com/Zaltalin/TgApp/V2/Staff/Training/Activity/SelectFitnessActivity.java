/*
 * Lets the user tick any of three body areas (upper body, lower body and trunk) and returns the
 * ticks to the caller as an activity result. A caller builds the launch intent with getIntent.
 * onCreate passes the three starting flags to the presenter, which fills the checkbox labels and
 * states through setContent and setSelectedContent. Checkbox taps, the finish button and both back
 * paths go to the presenter, which chooses between an error toast, a plain finish and
 * navigateToResult. The result reuses the launch extra keys, so getResultFitness reads it back in
 * the order upper, lower, trunk.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.ISelectFitnessPresenter;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.SelectFitnessPresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.Training.View.ISelectFitnesView;

public class SelectFitnessActivity extends TgBaseActivity implements ISelectFitnesView {

    /**
     * These three keys serve both the launch intent and the result intent, so renaming one changes
     * both.
     */
    private static final String UPPER_BODY_EXTRA = "UPPER_BODY";
    private static final String LOWER_BODY_EXTRA = "LOWER_BODY";
    private static final String TRUNK_EXTRA = "TRUNK";

    public static Intent getIntent(Context context, boolean upperBody, boolean lowerBody, boolean trunk) {
        Intent intent = new Intent(context, SelectFitnessActivity.class);
        intent.putExtra(UPPER_BODY_EXTRA, upperBody);
        intent.putExtra(LOWER_BODY_EXTRA, lowerBody);
        intent.putExtra(TRUNK_EXTRA, trunk);
        return intent;
    }

    /**
     * The array order is fixed: upper body, lower body, trunk. A missing key reads as false, so a
     * result holding only UPPER_BODY=true yields {true, false, false}. data must not be null, or
     * the first getBooleanExtra call throws.
     */
    public static boolean[] getResultFitness(Intent data) {
        return new boolean[]{data.getBooleanExtra(UPPER_BODY_EXTRA, false),
                data.getBooleanExtra(LOWER_BODY_EXTRA, false), data.getBooleanExtra(TRUNK_EXTRA, false)};
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.cb_upper_body)
    CheckBox cb_upper_body;
    @BindView(R.id.cb_lower_body)
    CheckBox cb_lower_body;
    @BindView(R.id.cb_trunk)
    CheckBox cb_trunk;

    private ISelectFitnessPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_fitness);
        // Binding must follow setContentView so the @BindView fields exist before the toolbar
        // setup and the presenter use them.
        ButterKnife.bind(this, this);

        tv_toolbar_title.setText(R.string.staff_training_select_fitness_title);
        // The blank toolbar title leaves tv_toolbar_title as the only visible title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // The presenter is handed this view before its onCreate runs, and the checkboxes are
        // already bound for any setContent or setSelectedContent call it makes.
        presenter = new SelectFitnessPresenterImpl(this);
        presenter.onCreate(getIntent().getBooleanExtra(UPPER_BODY_EXTRA, false),
                getIntent().getBooleanExtra(LOWER_BODY_EXTRA, false), getIntent().getBooleanExtra(TRUNK_EXTRA, false));
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * A CheckBox flips its own checked state on click, so the presenter is told after the tick has
     * already changed.
     */
    @OnClick(R.id.cb_upper_body)
    public void onUpperBodyClick() {
        presenter.onUpperBodyClick();
    }

    @OnClick(R.id.cb_lower_body)
    public void onLowerBodyClick() {
        presenter.onLowerBodyClick();
    }

    @OnClick(R.id.cb_trunk)
    public void onTrunkClick() {
        presenter.onTrunkClick();
    }

    @OnClick(R.id.button_finish)
    public void onFinishClick() {
        presenter.onFinishButtonClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow and the hardware back button both end in onBackClick, so leaving
        // the screen is always the presenter's choice.
        if (item.getItemId() == android.R.id.home) {
            presenter.onBackClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back only closes the screen through
        // navigateToFinish or navigateToResult.
        presenter.onBackClick();
    }

    @Override
    public void setContent(String uBodyName, String lBodyName, String trunkName) {
        cb_upper_body.setText(uBodyName);
        cb_lower_body.setText(lBodyName);
        cb_trunk.setText(trunkName);
    }

    @Override
    public void setSelectedContent(boolean uBody, boolean lBody, boolean trunk) {
        cb_upper_body.setChecked(uBody);
        cb_lower_body.setChecked(lBody);
        cb_trunk.setChecked(trunk);
    }

    @Override
    public void showNoSelectedFitnessErrorMsg() {
        Toast.makeText(this, R.string.staff_training_no_selected_fitness, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToFinish() {
        finish();
    }

    @Override
    public void navigateToResult(boolean uBody, boolean lBody, boolean trunk) {
        // The result reuses the static launch factory. getResultFitness reads only the three
        // extras, so the target class inside this intent has no effect.
        setResult(RESULT_OK, getIntent(this, uBody, lBody, trunk));
        finish();
    }
}
