/*
 * Collects the preferences for generating a training plan for one member: goal, training days, an
 * hour range, and optional cardio, fitness and activity choices. The member arrives as a
 * parcelable extra and goes straight to SetupGenerationPresenterImpl, which owns the state and
 * redraws the form through setContent. Cardio, fitness and activities are each chosen in a
 * separate activity started for result. Request codes tell them apart, and onActivityResult turns
 * each result into a presenter call. Times come from 24-hour TimePickerDialogs, and days from the
 * DaysOfWeekSelector listener.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.DaysOfWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.ISetupGenerationPresenter;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.SetupGenerationPresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.Training.View.ISetupGenerationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Set;

/**
 * Listens to the day selector itself, so every change in the selected days reaches the presenter
 * as a whole set.
 */
public class SetupGenerationActivity extends TgBaseActivity implements ISetupGenerationView, DaysOfWeekSelector.SelectionListener {

    private static final String MEMBER_EXTRA = "MEMBER";
    /**
     * Request codes for the three pickers. onActivityResult uses them both to route a result and
     * to know which switch to reset.
     */
    private static final int SELECT_CARDIO_REQUEST_CODE = 7101;
    private static final int SELECT_FITNESS_REQUEST_CODE = 7102;
    private static final int SELECT_ACTIVITIES_REQUEST_CODE = 7103;

    public static void start(Context context, Member member) {
        Intent intent = new Intent(context, SetupGenerationActivity.class);
        intent.putExtra(MEMBER_EXTRA, member);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.container_loading)
    View container_loading;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    @BindView(R.id.civ_member_photo)
    CircleImageView civ_member_photo;
    @BindView(R.id.container_goals)
    LinearLayout container_goals;
    @BindView(R.id.dows_training_days)
    DaysOfWeekSelector dows_training_days;
    @BindView(R.id.tv_hour_from)
    TextView tv_hour_from;
    @BindView(R.id.tv_hour_to)
    TextView tv_hour_to;
    @BindView(R.id.switch_cardio)
    SwitchCompat switch_cardio;
    @BindView(R.id.tv_cardio)
    TextView tv_cardio;
    @BindView(R.id.switch_fitness)
    SwitchCompat switch_fitness;
    @BindView(R.id.tv_fitness)
    TextView tv_fitness;
    @BindView(R.id.switch_activities)
    SwitchCompat switch_activities;
    @BindView(R.id.tv_activities)
    TextView tv_activities;

    private ISetupGenerationPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_generation);
        ButterKnife.bind(this, this);

        tv_toolbar_title.setText(R.string.staff_training_generation_title);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        dows_training_days.setOnSelectionListener(this);

        presenter = new SetupGenerationPresenterImpl(this);
        // The member is passed on as is, so a missing extra reaches the presenter as null.
        presenter.onCreate((Member) getIntent().getParcelableExtra(MEMBER_EXTRA));
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.iv_member_deselect)
    public void onDeselectMemberClick() {
        presenter.onDeselectMemberClick();
    }

    @OnClick(R.id.tv_hour_from)
    public void onHourFromClick() {
        presenter.onTrainingHourFromClick();
    }

    @OnClick(R.id.tv_hour_to)
    public void onHourToClick() {
        presenter.onTrainingHourToClick();
    }

    /**
     * These are click handlers, so the switch has already toggled when they run and isChecked
     * gives the new state. A programmatic setChecked does not fire them.
     */
    @OnClick(R.id.switch_cardio)
    public void onCardioClick() {
        presenter.onPreferredCardioChanged(switch_cardio.isChecked());
    }

    @OnClick(R.id.switch_fitness)
    public void onFitnessClick() {
        presenter.onDoFitnessChanged(switch_fitness.isChecked());
    }

    @OnClick(R.id.switch_activities)
    public void onActivitiesClick() {
        presenter.onDoActivitiesChanged(switch_activities.isChecked());
    }

    @OnClick(R.id.button_generate)
    public void onGenerateClick() {
        presenter.onGenerateClick();
    }

    @Override
    public void onSelectionChanged(Set<Integer> selectedDays) {
        presenter.onTrainingDaysChanged(selectedDays);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that was cancelled or returned no data turns its own switch off. The presenter
        // is not told, because setChecked doesn't trigger the click handlers. For example, a
        // cardio picker closed with RESULT_CANCELED arrives with code 7101 and unchecks only
        // switch_cardio.
        if (resultCode != RESULT_OK || data == null) {
            if (requestCode == SELECT_CARDIO_REQUEST_CODE) switch_cardio.setChecked(false);
            if (requestCode == SELECT_FITNESS_REQUEST_CODE) switch_fitness.setChecked(false);
            if (requestCode == SELECT_ACTIVITIES_REQUEST_CODE) switch_activities.setChecked(false);
            return;
        }
        switch (requestCode) {
            case SELECT_CARDIO_REQUEST_CODE:
                presenter.onSelectedPreferredCardio(SelectCardioActivity.getResultCardioId(data));
                break;
            case SELECT_FITNESS_REQUEST_CODE:
                // The result is read as three flags at positions 0, 1 and 2, so the returned array
                // must hold at least three entries.
                boolean[] fitness = SelectFitnessActivity.getResultFitness(data);
                presenter.onSelectedFitnessExercises(fitness[0], fitness[1], fitness[2]);
                break;
            case SELECT_ACTIVITIES_REQUEST_CODE:
                presenter.onSelectedActivities(SelectActivitiesActivity.getResultActivities(data));
                break;
        }
    }

    @Override
    public void showLoading() {
        container_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        container_loading.setVisibility(View.GONE);
    }

    @Override
    public boolean isLoading() {
        return container_loading.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setSelectedMember(@NonNull Member member) {
        // The placeholder is set first so a previously shown photo doesn't linger. Volley then
        // replaces it, using the same placeholder for both the default and the error image. A null
        // or empty URL skips the request entirely.
        tv_member_name.setText(member.fullName);
        civ_member_photo.setImageResource(R.drawable.nofotousuario);
        if (member.imageUrl != null && !member.imageUrl.isEmpty()) {
            ClassApplication.getInstance().getImageLoader().get(member.imageUrl,
                    com.android.volley.toolbox.ImageLoader.getImageListener(civ_member_photo, R.drawable.nofotousuario, R.drawable.nofotousuario));
        }
    }

    @Override
    public void setContent(SparseArray<String> goals, int selectedGoal, Set<Integer> trainingDays,
                           String trainingHoursFrom, String trainingHoursTo, boolean preferredCardio,
                           String cardioName, boolean doFitness, String fitnessExercises,
                           boolean doActivities, String selectedActivities) {
        // Rebuilds every goal button on each call. The buttons sit in a LinearLayout, not a
        // RadioGroup, so tapping one doesn't uncheck the others. The checks shown reflect
        // selectedGoal as of the last setContent call. For example, goals {1: A, 2: B} with
        // selectedGoal 2 check only B.
        container_goals.removeAllViews();
        for (int i = 0; i < goals.size(); i++) {
            // Final so that each listener captures its own goal id.
            final int goalId = goals.keyAt(i);
            RadioButton rb_goal = new RadioButton(this);
            rb_goal.setText(goals.valueAt(i));
            rb_goal.setChecked(goalId == selectedGoal);
            rb_goal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onGoalClick(goalId);
                }
            });
            container_goals.addView(rb_goal);
        }
        dows_training_days.setSelectedDays(trainingDays);
        tv_hour_from.setText(trainingHoursFrom);
        tv_hour_to.setText(trainingHoursTo);
        switch_cardio.setChecked(preferredCardio);
        // Each description is blank when its switch is off or its text is null. For example,
        // preferredCardio true with cardioName null shows an empty line.
        tv_cardio.setText(preferredCardio && cardioName != null ? cardioName : "");
        switch_fitness.setChecked(doFitness);
        tv_fitness.setText(doFitness && fitnessExercises != null ? fitnessExercises : "");
        switch_activities.setChecked(doActivities);
        tv_activities.setText(doActivities && selectedActivities != null ? selectedActivities : "");
    }

    @Override
    public void askPreferredCardio(SparseArray<String> cardioGroups) {
        // Splits the SparseArray into two parallel lists in ascending key order, because the
        // picker takes ids and names separately. For example, {3: X, 1: Y} gives ids [1, 3] and
        // names [Y, X].
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < cardioGroups.size(); i++) {
            ids.add(cardioGroups.keyAt(i));
            names.add(cardioGroups.valueAt(i));
        }
        startActivityForResult(SelectCardioActivity.getIntent(this, ids, names), SELECT_CARDIO_REQUEST_CODE);
    }

    @Override
    public void askTrainingFromHourDialog(int h, int m) {
        // The final true makes the picker use the 24-hour format. The chosen hour and minute go
        // straight to the presenter.
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                presenter.onSelectedTrainingHourFrom(hourOfDay, minute);
            }
        }, h, m, true).show();
    }

    @Override
    public void askTrainingToHourDialog(int h, int m) {
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                presenter.onSelectedTrainingHourTo(hourOfDay, minute);
            }
        }, h, m, true).show();
    }

    @Override
    public void askActivities(SparseArray<String> availableActivityNames, SparseArray<Set<Integer>> groupToActivitiesMap,
                              SparseArray<Set<Integer>> staffToActivitiesMap, SparseArray<String> staffGroupNamesById,
                              SparseArray<String> staffNamesById) {
        // All five maps go into the picker intent unchanged, and the chosen activities come back
        // through onActivityResult.
        startActivityForResult(SelectActivitiesActivity.getIntent(this, availableActivityNames, groupToActivitiesMap,
                staffToActivitiesMap, staffGroupNamesById, staffNamesById), SELECT_ACTIVITIES_REQUEST_CODE);
    }

    @Override
    public void askFitnessExercises(boolean uBodySelected, boolean lBodySelected, boolean trunkSelected) {
        startActivityForResult(SelectFitnessActivity.getIntent(this, uBodySelected, lBodySelected, trunkSelected),
                SELECT_FITNESS_REQUEST_CODE);
    }

    @Override
    public void navigateToSuccess() {
        // Opens the ongoing-generation screen without finishing this one.
        GenerationOngoingActivity.start(this);
    }

    @Override
    public void navigateToFinish() {
        finish();
    }

    @Override
    public void navigateToRestart() {
        // Returns to member selection in single mode. CLEAR_TOP removes this screen from the task.
        SelectMembersActivity.restart(this, true);
    }

    @Override
    public void showAskGenerationErrorMsg() {
        Toast.makeText(this, R.string.staff_training_ask_generation_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadPreferencesErrorMsg() {
        Toast.makeText(this, R.string.staff_training_load_preferences_error, Toast.LENGTH_SHORT).show();
    }
}
