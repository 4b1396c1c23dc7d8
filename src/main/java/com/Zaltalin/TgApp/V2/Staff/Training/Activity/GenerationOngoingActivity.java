/*
 * Status screen on the shared result layout, titled to say that routine generation is in progress;
 * it reads no extras. The positive button, the negative button and the back key all go to a
 * GenerationOngoingPresenterImpl. The presenter answers with navigateToHome or
 * navigateToRestartGenerationProccess. Each answer calls SelectMembersActivity.exit or restart and
 * then finishes this activity.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.GenerationOngoingPresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.IGenerationOngoingPresenter;
import com.Zaltalin.TgApp.V2.Staff.Training.View.IGenerationOngoingView;

public class GenerationOngoingActivity extends TgBaseActivity implements IGenerationOngoingView {

    public static void start(Context context) {
        Intent intent = new Intent(context, GenerationOngoingActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_positive)
    TextView btn_positive;
    @BindView(R.id.btn_negative)
    TextView btn_negative;

    private IGenerationOngoingPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_training_result);
        // Binding must happen before the texts below are set.
        ButterKnife.bind(this, this);

        tv_title.setText(R.string.staff_training_generation_ongoing);
        btn_positive.setText(R.string.staff_training_generation_ongoing_positive);
        btn_negative.setText(R.string.staff_training_generation_ongoing_negative);

        presenter = new GenerationOngoingPresenterImpl(this);
        presenter.onCreate();
    }

    @OnClick(R.id.btn_positive)
    public void onPositiveClick() {
        presenter.onPositiveClick();
    }

    @OnClick(R.id.btn_negative)
    public void onNegativeClick() {
        presenter.onNegativeClick();
    }

    @Override
    public void onBackPressed() {
        // Back follows the positive button's path through the presenter instead of just closing.
        presenter.onPositiveClick();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void navigateToHome() {
        SelectMembersActivity.exit(this);
        finish();
    }

    @Override
    public void navigateToRestartGenerationProccess() {
        // The flag is true here, while AssignSuccessActivity passes false.
        SelectMembersActivity.restart(this, true);
        finish();
    }
}
