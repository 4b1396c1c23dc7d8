/*
 * Runs the post-workout survey, in which the user rates the session with one of three faces before
 * continuing. The faces act as a single choice that can be cleared: a selected face is drawn
 * white, the others gray, and three flags track which one is on. Every click sends the view id and
 * those flags to the presenter. The presenter drives the screen through the ISurveyFinishWorkout
 * methods: errors, a shared progress dialog, the continue button's enabled state, and the move to
 * the summary screen. The intent extras read in onResume are the routine's exercise items, the
 * summary data and whether all exercises were validated.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.V2.Training.Presenter.ISurveyFinishWorkoutPresenter;
import com.Zaltalin.TgApp.V2.Training.Presenter.SurveyFinishWorkoutOPresenterImpl;
import com.Zaltalin.TgApp.V2.Training.View.ISurveyFinishWorkout;

public class SurveyFinishWorkoutActivity extends TgBaseActivity implements ISurveyFinishWorkout, View.OnClickListener {

    // ---------------------------------- <CREATES VIEW> -----------------------------------
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.tv_rateSession)
    TextView tv_rateSession;
    @BindView(R.id.iv_imgSurveyUnhappy)
    ImageView iv_imgSurveyUnhappy;
    @BindView(R.id.iv_imgSurveyNormal)
    ImageView iv_imgSurveyNormal;
    @BindView(R.id.iv_imgSurveyHappy)
    ImageView iv_imgSurveyHappy;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    // ---------------------------------- <\CREATES VIEW> -----------------------------------

    private ISurveyFinishWorkoutPresenter presenter;

    /**
     * These flags record which face is highlighted; after selectSurveyOption at most one of them
     * is true.
     */
    private boolean selectSurveyUnhappy = false;
    private boolean selectSurveyNormal = false;
    private boolean selectSurveyHappy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_survey_finish_workout_v2);
        ButterKnife.bind(this, this);
        setFont();
        listener();

        presenter = new SurveyFinishWorkoutOPresenterImpl(this);

        // The happy face starts selected. The other two keep the look from the layout until the
        // first selection call gives them the gray filter.
        selectSurveyHappy();
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, tv_title);
        Funciones.setFont(this, tv_subtitle);
        Funciones.setFont(this, tv_rateSession);
        Funciones.setFont(this, btn_continue);
    }

    @Override
    public void listener() {
        iv_imgSurveyUnhappy.setOnClickListener(this);
        iv_imgSurveyNormal.setOnClickListener(this);
        iv_imgSurveyHappy.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
    }

    @Override
    public void selectSurveyUnhappy() {
        selectSurveyUnhappy = true;
        // A white tint marks a selected face, and the gray tint set in the matching unselect
        // method marks an unselected one.
        iv_imgSurveyUnhappy.setColorFilter(ContextCompat.getColor(this, R.color.bg_white));
    }

    @Override
    public void unselectSurveyUnhappy() {
        selectSurveyUnhappy = false;
        iv_imgSurveyUnhappy.setColorFilter(ContextCompat.getColor(this, R.color.bg_gray_type_6));
    }

    @Override
    public void selectSurveyNormal() {
        selectSurveyNormal = true;
        iv_imgSurveyNormal.setColorFilter(ContextCompat.getColor(this, R.color.bg_white));
    }

    @Override
    public void unselectSurveyNormal() {
        selectSurveyNormal = false;
        iv_imgSurveyNormal.setColorFilter(ContextCompat.getColor(this, R.color.bg_gray_type_6));
    }

    @Override
    public void selectSurveyHappy() {
        selectSurveyHappy = true;
        iv_imgSurveyHappy.setColorFilter(ContextCompat.getColor(this, R.color.bg_white));
    }

    @Override
    public void unselectSurveyHappy() {
        selectSurveyHappy = false;
        iv_imgSurveyHappy.setColorFilter(ContextCompat.getColor(this, R.color.bg_gray_type_6));
    }

    @Override
    public void selectSurveyOption(int id) {
        // Tapping the face that is already on clears all three, while tapping another face turns
        // it on and clears the other two. For example, with happy on, tapping normal leaves only
        // normal true, and tapping normal again leaves none true.
        if (id == R.id.iv_imgSurveyUnhappy) {
            if (selectSurveyUnhappy) {
                unselectSurveyUnhappy();
                unselectSurveyNormal();
                unselectSurveyHappy();
            } else {
                selectSurveyUnhappy();
                unselectSurveyNormal();
                unselectSurveyHappy();
            }
        }

        if (id == R.id.iv_imgSurveyNormal) {
            if (selectSurveyNormal) {
                unselectSurveyNormal();
                unselectSurveyUnhappy();
                unselectSurveyHappy();
            } else {
                selectSurveyNormal();
                unselectSurveyUnhappy();
                unselectSurveyHappy();
            }
        }

        if (id == R.id.iv_imgSurveyHappy) {
            if (selectSurveyHappy) {
                unselectSurveyHappy();
                unselectSurveyNormal();
                unselectSurveyUnhappy();
            } else {
                selectSurveyHappy();
                unselectSurveyNormal();
                unselectSurveyUnhappy();
            }
        }
    }

    @Override
    public void navigateToSummaryWorkout(SummaryWorkoutRoutine summaryWorkoutRoutine, int numberOfValidatedExercises) {
        try {
            // The analytics event is logged before leaving this screen, with no extra parameters.
            ClassApplication.getInstance().logAnalyticsEvent("entreno_finaliza_el_entrenamiento", null);

            Intent intent = new Intent(this, SummaryWorkoutActivity.class);
            // These keys must match the ones SummaryWorkoutActivity.onResume reads.
            intent.putExtra("SUMMARY_WORKOUT_ROUTINE", summaryWorkoutRoutine);
            intent.putExtra("NUMBER_VALIDATED_EXERCISES", numberOfValidatedExercises);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setError(String error) {
        try {
            // An empty message shows nothing; a null one throws, and the exception is only
            // printed.
            if (!error.isEmpty()) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showProgressBar() {
        // The dialog lives in the static DialogFunctions.pDialog, and hideProgressBar dismisses
        // that same shared instance.
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressBar() {
        try {
            // If no dialog was ever created, pDialog is null and the exception is caught here.
            DialogFunctions.pDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setButtonEnablebContinue(boolean state) {
        // The presenter decides when continuing is allowed.
        btn_continue.setEnabled(state);
    }

    @Override
    public void onClick(View view) {
        // The current flags are sent with each click, so the presenter sees the selection as it
        // stands at that moment.
        presenter.onClickListener(view.getId(), selectSurveyUnhappy, selectSurveyNormal, selectSurveyHappy);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onResume() {
        try {
            // Missing extras arrive as a null string, a null routine and false.
            presenter.onResume(getIntent().getStringExtra("ITEMS_EXERCISES_ROUTINE"),
                    (SummaryWorkoutRoutine) getIntent().getParcelableExtra("SUMMARY_WORKOUT_ROUTINE"),
                    getIntent().getBooleanExtra("VALIDATE_ALL_EXERCISES", false));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        try {
            // An open progress dialog is dismissed when the screen stops, so it is not left on a
            // window that is going away.
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing()) {
                hideProgressBar();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // The dialog is checked again before the presenter is destroyed, covering a destroy
            // that comes without a prior stop.
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing()) {
                hideProgressBar();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        presenter.onDestroy();
        super.onDestroy();
    }
}
