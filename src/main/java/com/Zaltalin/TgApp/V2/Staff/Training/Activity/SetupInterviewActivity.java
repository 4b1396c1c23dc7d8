/*
 * Shows one member together with a seek bar of exercise frequencies and a next button, all driven
 * by a presenter. The member arrives as a Parcelable extra through start and is handed to the
 * presenter in onCreate. The presenter fills the seek bar through setInterview, switches the
 * loading overlay, and moves on to SetupGenerationActivity, back to SelectMembersActivity through
 * navigateToRestart, or closes the screen. Seek bar changes come back through the
 * SelectionListener callback and are forwarded as exercise frequency changes.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.CustomSeekBar;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.ISetupInterviewPresenter;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.SetupInterviewPresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.Training.View.ISetupInterviewView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetupInterviewActivity extends TgBaseActivity implements ISetupInterviewView, CustomSeekBar.SelectionListener {

    private static final String MEMBER_EXTRA = "MEMBER";

    /**
     * Member has to be Parcelable, because onCreate reads this extra back with getParcelableExtra.
     */
    public static void start(Context context, Member member) {
        Intent intent = new Intent(context, SetupInterviewActivity.class);
        intent.putExtra(MEMBER_EXTRA, member);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.container_loading)
    View container_loading;
    @BindView(R.id.container_root)
    View container_root;
    @BindView(R.id.tv_header_1)
    TextView tv_header_1;
    @BindView(R.id.tv_header_2)
    TextView tv_header_2;
    @BindView(R.id.container_selected_member)
    View container_selected_member;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    @BindView(R.id.civ_member_photo)
    CircleImageView civ_member_photo;
    @BindView(R.id.csb_training)
    CustomSeekBar csb_training;

    private ISetupInterviewPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_interview);
        ButterKnife.bind(this, this);

        tv_toolbar_title.setText(R.string.staff_training_generation_title);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        tv_header_1.setText(R.string.staff_training_interview_header_1);
        tv_header_2.setText(R.string.staff_training_interview_header_2);
        // The activity itself receives seek bar selection changes and passes them to the presenter
        // in onSelectionChanged.
        csb_training.setListener(this);

        presenter = new SetupInterviewPresenterImpl(this);
        // If the extra is missing, the presenter receives null.
        presenter.onCreate((Member) getIntent().getParcelableExtra(MEMBER_EXTRA));
    }

    @OnClick(R.id.iv_member_deselect)
    public void onDeselectMemberClick() {
        presenter.onDeselectMemberClick();
    }

    @OnClick(R.id.button_next)
    public void onNextClick() {
        presenter.onNextClick();
    }

    @Override
    public void onSelectionChanged(int newValue) {
        // Each new seek bar value is passed on unchanged as the exercise frequency.
        presenter.onExerciseFrequencyChanged(newValue);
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
        // super.onBackPressed is skipped, so the presenter decides whether back finishes, restarts
        // or stays.
        presenter.onBackClick();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        container_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        container_loading.setVisibility(View.GONE);
    }

    /**
     * The answer comes from the overlay's visibility rather than from a separate flag, so it
     * always matches the last showLoading or hideLoading call.
     */
    @Override
    public boolean isLoading() {
        return container_loading.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setSelectedMember(@NonNull Member member) {
        tv_member_name.setText(member.fullName);
        // The placeholder shows at once and stays when imageUrl is null or empty. Otherwise the
        // Volley ImageLoader replaces it when the image arrives, and shows the same drawable if
        // loading fails.
        civ_member_photo.setImageResource(R.drawable.nofotousuario);
        if (member.imageUrl != null && !member.imageUrl.isEmpty()) {
            ClassApplication.getInstance().getImageLoader().get(member.imageUrl,
                    com.android.volley.toolbox.ImageLoader.getImageListener(civ_member_photo, R.drawable.nofotousuario, R.drawable.nofotousuario));
        }
    }

    @Override
    public void setInterview(SparseArray<String> frequencies, int selectedFrequency) {
        // The int-keyed labels and the initially selected value go straight to the seek bar.
        csb_training.setValues(frequencies, selectedFrequency);
    }

    @Override
    public void showGetInterviewErrorMsg() {
        Toast.makeText(this, R.string.staff_training_get_interview_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSetInterviewErrorMsg() {
        Toast.makeText(this, R.string.staff_training_set_interview_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToSetupGeneration(Member member) {
        // This activity is not finished here, so back from the next screen returns to it.
        SetupGenerationActivity.start(this, member);
    }

    @Override
    public void navigateToFinish() {
        finish();
    }

    @Override
    public void navigateToRestart() {
        SelectMembersActivity.restart(this, true);
    }
}
