/*
 * Screen shown at the end of a routine workout, with three buttons whose clicks all go to a
 * presenter as view ids. In onResume it reads an exercises string and a workout summary from its
 * launching intent and hands them to the presenter. The presenter is built with this activity as
 * its view, and the navigation and flag methods are the view interface it can call. The static
 * continueSession flag is the only state kept outside the instance.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.V2.Training.Presenter.FinishRoutineWorkoutPresenterImpl;
import com.Zaltalin.TgApp.V2.Training.Presenter.IFinishRoutineWorkoutPresenter;
import com.Zaltalin.TgApp.V2.Training.View.IFinishRoutineWorkout;

public class FinishRoutineWorkoutActivity extends TgBaseActivity implements IFinishRoutineWorkout, View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.btn_finish)
    Button btn_finish;
    @BindView(R.id.btn_finishValidatedExercises)
    Button btn_finishValidatedExercises;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    /**
     * Static, so the value set through updateContinueSessionValue is shared by every instance and
     * outlives this screen; nothing here resets it.
     */
    public static boolean continueSession = false;
    private IFinishRoutineWorkoutPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation and title feature are requested before setContentView; the platform rejects
        // requestWindowFeature once content has been added.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_finish_routine_workout_v2);
        // Binding must follow setContentView so the views exist, and setFont and listener use the
        // bound fields, so they come after it.
        ButterKnife.bind(this, this);
        setFont();
        listener();
        // Created after the listeners are attached, which works because clicks are delivered on
        // the main thread only after onCreate returns.
        presenter = new FinishRoutineWorkoutPresenterImpl(this);
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, tv_title);
        Funciones.setFont(this, tv_subtitle);
        Funciones.setFont(this, btn_finish);
        Funciones.setFont(this, btn_finishValidatedExercises);
        Funciones.setFont(this, btn_continue);
    }

    @Override
    public void listener() {
        btn_finish.setOnClickListener(this);
        btn_finishValidatedExercises.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
    }

    @Override
    public void navigateToContinueRoutine() {
        try {
            // Only closes this screen, returning to the activity below it in the back stack; any
            // exception is printed and ignored.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToFinishRoutineWorkout(String itemsExercisesRoutine, SummaryWorkoutRoutine summaryWorkoutRoutine, boolean validateAllExercises) {
        try {
            // Extras use the same keys this activity reads from its own intent in onResume; this
            // screen stays open underneath the survey.
            Intent intent = new Intent(this, SurveyFinishWorkoutActivity.class);
            intent.putExtra("ITEMS_EXERCISES_ROUTINE", itemsExercisesRoutine);
            intent.putExtra("SUMMARY_WORKOUT_ROUTINE", summaryWorkoutRoutine);
            intent.putExtra("VALIDATE_ALL_EXERCISES", validateAllExercises);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateContinueSessionValue(boolean value) {
        continueSession = value;
    }

    @Override
    public void onClick(View view) {
        // Every button routes here, so the presenter alone tells the three buttons apart by id.
        presenter.onClickListener(view.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        try {
            String itemsExercisesRoutine = getIntent().getStringExtra("ITEMS_EXERCISES_ROUTINE");
            // Extras are read again on every resume; when absent, both values come back null and
            // are passed on as null, and any exception is printed while super.onResume still runs.
            SummaryWorkoutRoutine summaryWorkoutRoutine = (SummaryWorkoutRoutine) getIntent().getParcelableExtra("SUMMARY_WORKOUT_ROUTINE");
            presenter.onResume(itemsExercisesRoutine, summaryWorkoutRoutine);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, while the activity is still intact.
        presenter.onDestroy();
        super.onDestroy();
    }
}
