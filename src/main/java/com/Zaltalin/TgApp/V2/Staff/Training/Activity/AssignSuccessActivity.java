/*
 * Result screen shown once a routine has been assigned, on the shared
 * activity_staff_training_result layout. start puts the routine name in an extra, and onCreate
 * shows it as the subtitle. Both buttons and the back key go to an AssignSuccessPresenterImpl. The
 * presenter answers with navigateToHome or navigateToRestartAssignProccess. Each answer asks
 * SelectMembersActivity to exit or restart and then closes this screen.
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
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.AssignSuccessPresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.IAssignSuccessPresenter;
import com.Zaltalin.TgApp.V2.Staff.Training.View.IAssignSuccessView;

public class AssignSuccessActivity extends TgBaseActivity implements IAssignSuccessView {

    /**
     * start writes this key and onCreate reads it, so both must use the same string or the
     * subtitle stays empty.
     */
    private static final String TEXT_EXTRA = "TEXT";

    public static void start(Context context, String routineName) {
        Intent intent = new Intent(context, AssignSuccessActivity.class);
        intent.putExtra(TEXT_EXTRA, routineName);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.btn_positive)
    TextView btn_positive;
    @BindView(R.id.btn_negative)
    TextView btn_negative;

    private IAssignSuccessPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_training_result);
        // Binding must happen before the labels below are set.
        ButterKnife.bind(this, this);

        tv_title.setText(R.string.staff_training_assign_success);
        String text = getIntent().getStringExtra(TEXT_EXTRA);
        // A missing extra leaves the subtitle empty.
        tv_subtitle.setText(text != null ? text : "");
        btn_positive.setText(R.string.staff_training_assign_success_positive);
        btn_negative.setText(R.string.staff_training_assign_success_negative);

        presenter = new AssignSuccessPresenterImpl(this);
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
        // Back does not simply close the screen; it takes the positive button's path so leaving
        // always goes through the presenter.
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
    public void navigateToRestartAssignProccess() {
        // The flag is false here, while GenerationOngoingActivity passes true for its restart.
        SelectMembersActivity.restart(this, false);
        finish();
    }
}
