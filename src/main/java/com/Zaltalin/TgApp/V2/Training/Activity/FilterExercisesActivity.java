/*
 * Provides a screen for choosing exercise filter criteria. Nine checkboxes form three groups of
 * three: warm-up/main/calm-down, exercise/activity/sport, and cardio/strength/flexibility.
 * Checking a box in a group unchecks the other two and restyles all three. Two number pickers
 * choose a machine type and a muscle group. When the show button is tapped, the selections are
 * copied into an ExercisesFilter and passed to the presenter, together with the Session read from
 * the launching intent in onResume. The presenter can then call navigateToListExercises to open
 * the result list.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Presenter.FilterExercisesPresenterImpl;
import com.Zaltalin.TgApp.V2.Training.Presenter.IFilterExercisesPresenter;
import com.Zaltalin.TgApp.V2.Training.View.IFilterExercises;

/**
 * The activity is the view for the presenter. It is also the single handler for checkbox, picker
 * and button events, telling senders apart by view id.
 */
public class FilterExercisesActivity extends TgBaseActivity implements IFilterExercises, CompoundButton.OnCheckedChangeListener, NumberPicker.OnValueChangeListener, View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Each group of three checkboxes behaves like a radio group, and the flags below record which
     * box in each group is selected.
     */
    @BindView(R.id.checkbox_warmUp)
    CheckBox checkbox_warmUp;
    @BindView(R.id.checkbox_main)
    CheckBox checkbox_main;
    @BindView(R.id.checkbox_calmDown)
    CheckBox checkbox_calmDown;
    @BindView(R.id.checkbox_exercise)
    CheckBox checkbox_exercise;
    @BindView(R.id.checkbox_activity)
    CheckBox checkbox_activity;
    @BindView(R.id.checkbox_sport)
    CheckBox checkbox_sport;

    @BindView(R.id.checkbox_cardio)
    CheckBox checkbox_cardio;
    @BindView(R.id.checkbox_strength)
    CheckBox checkbox_strength;
    @BindView(R.id.checkbox_flexibility)
    CheckBox checkbox_flexibility;


    @BindView(R.id.tv_headerTrainingPhase)
    TextView tv_headerTrainingPhase;

    @BindView(R.id.tv_warmUp)
    TextView tv_warmUp;
    @BindView(R.id.tv_main)
    TextView tv_main;
    @BindView(R.id.tv_calmDown)
    TextView tv_calmDown;

    @BindView(R.id.tv_headerActivityPhase)
    TextView tv_headerActivityPhase;

    @BindView(R.id.tv_exercise)
    TextView tv_exercise;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    @BindView(R.id.tv_sport)
    TextView tv_sport;

    @BindView(R.id.tv_headerExercise)
    TextView tv_headerExercise;

    @BindView(R.id.tv_cardio)
    TextView tv_cardio;
    @BindView(R.id.tv_strength)
    TextView tv_strength;
    @BindView(R.id.tv_flexibility)
    TextView tv_flexibility;

    @BindView(R.id.tv_headerMachine)
    TextView tv_headerMachine;

    @BindView(R.id.tv_headerMuscleGroup)
    TextView tv_headerMuscleGroup;

    @BindView(R.id.btn_show)
    Button btn_show;

    /**
     * Each container is paired with the TextView of the same name. setBackgroundWhite or
     * setBackgroundGray recolours the pair when its box becomes selected or another box in its
     * group does.
     */
    @BindView(R.id.container_checkWarmUp)
    RelativeLayout container_checkWarmUp;
    @BindView(R.id.container_checkMain)
    RelativeLayout container_checkMain;
    @BindView(R.id.container_checkCalmDown)
    RelativeLayout container_checkCalmDown;

    @BindView(R.id.container_exercise)
    RelativeLayout container_exercise;
    @BindView(R.id.container_activity)
    RelativeLayout container_activity;
    @BindView(R.id.container_sport)
    RelativeLayout container_sport;

    @BindView(R.id.container_cardio)
    RelativeLayout container_cardio;
    @BindView(R.id.container_strength)
    RelativeLayout container_strength;
    @BindView(R.id.container_flexibility)
    RelativeLayout container_flexibility;

    /**
     * These three containers are made invisible or visible together by hideComponents, depending
     * on whether the exercise box is selected.
     */
    @BindView(R.id.container_numberPicker)
    LinearLayout container_numberPicker;
    @BindView(R.id.container_exercise_control)
    LinearLayout container_exercise_control;
    @BindView(R.id.container_header_exercise)
    RelativeLayout container_header_exercise;

    @BindView(R.id.np_machine)
    CustomNumberPicker np_machine;
    @BindView(R.id.np_musclegroup)
    CustomNumberPicker np_musclegroup;

    /**
     * These hold the raw picker values (1 to 8 and 1 to 16), copied only in onValueChange. Until a
     * picker is first moved its field keeps the int default 0, not the picker's minimum of 1.
     */
    private int positionSelectMachine;
    private int positionSelectMuscleGroup;

    /**
     * Set only in onCheckedChanged and read only in onClick. After onCreate, exactly one flag per
     * group is true.
     */
    private boolean isCheckWarmUp = false;
    private boolean isCheckMain = false;
    private boolean isCheckCalmDown = false;

    private boolean isCheckExercise = false;
    private boolean isCheckActivity = false;
    private boolean isCheckSport = false;

    private boolean isCheckCardio = false;
    private boolean isCheckStrength = false;
    private boolean isCheckFlexibility = false;

    /**
     * Created once and refilled on every click, so the presenter receives the same mutated
     * instance each time.
     */
    private ExercisesFilter itemFilterExercises;
    /**
     * Re-read from the intent on every resume; it is null if the launching intent carried no such
     * extra.
     */
    private Session itemSession;

    private IFilterExercisesPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_exercises_v2);

        // Binding fills every @BindView field, so it must run before any method below touches a
        // view.
        ButterKnife.bind(this, this);
        setToolbar();
        setFont();
        // Listeners are registered before initConfiguration so that the default checks run through
        // onCheckedChanged and set the flags, styles and visibility.
        listener();

        // The presenter receives this activity as its view and is released again in onDestroy.
        presenter = new FilterExercisesPresenterImpl(this);
        itemFilterExercises = new ExercisesFilter();

        // The pickers are filled after the checkboxes are set up; onCheckedChanged does not touch
        // the pickers, so this order is free.
        initConfiguration();
        loadDataNumberPicker();
        customNumberPicker();
    }

    @Override
    public void setToolbar() {
        // The title is drawn in a custom TextView inside the toolbar so that it can take the app
        // font and a fixed size.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        // The string resource is upper-cased at runtime rather than stored that way.
        titleToolbar.setText(this.getResources().getString(R.string.txt_filtro_ejercicios_fragment_ejercicios).toUpperCase());
        // getDimension returns pixels, which is why the unit passed is COMPLEX_UNIT_PX rather than
        // SP.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // The built-in title is cleared before setSupportActionBar, so only the custom TextView
        // title shows.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        // The back arrow is configured here; a tap on it arrives in onOptionsItemSelected as
        // android.R.id.home.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, tv_headerTrainingPhase);
        Funciones.setFont(this, tv_warmUp);
        Funciones.setFont(this, tv_main);
        Funciones.setFont(this, tv_calmDown);
        Funciones.setFont(this, tv_headerActivityPhase);
        Funciones.setFont(this, tv_exercise);
        Funciones.setFont(this, tv_activity);
        Funciones.setFont(this, tv_sport);
        Funciones.setFont(this, tv_headerExercise);
        Funciones.setFont(this, tv_cardio);
        Funciones.setFont(this, tv_strength);
        Funciones.setFont(this, tv_flexibility);
        Funciones.setFont(this, tv_headerMachine);
        Funciones.setFont(this, tv_headerMuscleGroup);
        Funciones.setFont(this, btn_show);
    }

    @Override
    public void listener() {
        // All nine boxes share one handler, so a new checkbox needs both a listener here and a
        // branch in onCheckedChanged.
        checkbox_warmUp.setOnCheckedChangeListener(this);
        checkbox_main.setOnCheckedChangeListener(this);
        checkbox_calmDown.setOnCheckedChangeListener(this);
        checkbox_exercise.setOnCheckedChangeListener(this);
        checkbox_activity.setOnCheckedChangeListener(this);
        checkbox_sport.setOnCheckedChangeListener(this);
        checkbox_cardio.setOnCheckedChangeListener(this);
        checkbox_strength.setOnCheckedChangeListener(this);
        checkbox_flexibility.setOnCheckedChangeListener(this);
        np_machine.setOnValueChangedListener(this);
        np_musclegroup.setOnValueChangedListener(this);
        // The show button is the only view given a click listener, so onClick receives events from
        // it alone.
        btn_show.setOnClickListener(this);
    }

    @Override
    public void initConfiguration() {
        // Selecting warm-up, exercise and strength triggers onCheckedChanged three times. This
        // styles all nine containers, shows the exercise components, and also logs the warm-up
        // analytics event at startup.
        checkedWarmUp(true);

        checkedExercise(true);

        checkedStrength(true);
    }

    @Override
    public void styleCheckWarmUp() {
        setBackgroundWhite(container_checkWarmUp, tv_warmUp);
    }

    @Override
    public void styleUncheckWarmUp() {
        setBackgroundGray(container_checkWarmUp, tv_warmUp);
    }

    @Override
    public void styleCheckMain() {
        setBackgroundWhite(container_checkMain, tv_main);
    }

    @Override
    public void styleUncheckMain() {
        setBackgroundGray(container_checkMain, tv_main);
    }

    @Override
    public void styleCheckCalmDown() {
        setBackgroundWhite(container_checkCalmDown, tv_calmDown);
    }

    @Override
    public void styleUncheckCalmDown() {
        setBackgroundGray(container_checkCalmDown, tv_calmDown);
    }

    @Override
    public void styleCheckExercise() {
        setBackgroundWhite(container_exercise, tv_exercise);
    }

    @Override
    public void styleUncheckExercise() {
        setBackgroundGray(container_exercise, tv_exercise);
    }

    @Override
    public void styleCheckActivity() {
        setBackgroundWhite(container_activity, tv_activity);
    }

    @Override
    public void styleUncheckActivity() {
        setBackgroundGray(container_activity, tv_activity);
    }

    @Override
    public void styleCheckSport() {
        setBackgroundWhite(container_sport, tv_sport);
    }

    @Override
    public void styleUncheckSport() {
        setBackgroundGray(container_sport, tv_sport);
    }

    @Override
    public void styleCheckCardio() {
        setBackgroundWhite(container_cardio, tv_cardio);
    }

    @Override
    public void styleUncheckCardio() {
        setBackgroundGray(container_cardio, tv_cardio);
    }

    @Override
    public void styleCheckStrength() {
        setBackgroundWhite(container_strength, tv_strength);
    }

    @Override
    public void styleUncheckStrength() {
        setBackgroundGray(container_strength, tv_strength);
    }

    @Override
    public void styleCheckFlexibility() {
        setBackgroundWhite(container_flexibility, tv_flexibility);
    }

    @Override
    public void styleUncheckFlexibility() {
        setBackgroundGray(container_flexibility, tv_flexibility);
    }

    @Override
    public void setBackgroundGray(RelativeLayout container, TextView title) {
        // View.setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable with the same drawable.
        if (Build.VERSION.SDK_INT < 16) {
            container.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.style_tab_button_gray_v2));
        } else {
            container.setBackground(ContextCompat.getDrawable(this, R.drawable.style_tab_button_gray_v2));
        }
        // In the unselected style the text takes the gray_select colour, which the selected style
        // uses as its background.
        title.setTextColor(ContextCompat.getColor(this, R.color.gray_select));
    }

    @Override
    public void setBackgroundWhite(RelativeLayout container, TextView title) {
        // The selected style fills the container with the plain gray_select colour and turns the
        // text bg_white, swapping the unselected colours.
        container.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_select));
        title.setTextColor(ContextCompat.getColor(this, R.color.bg_white));
    }

    @Override
    public void checkedWarmUp(boolean state) {
        // CompoundButton fires its listener only when the checked state actually changes, so
        // setting an already-checked box to true does nothing.
        checkbox_warmUp.setChecked(state);
    }

    @Override
    public void checkedMain(boolean state) {
        checkbox_main.setChecked(state);
    }

    @Override
    public void checkedCalmDown(boolean state) {
        checkbox_calmDown.setChecked(state);
    }

    @Override
    public void checkedExercise(boolean state) {
        checkbox_exercise.setChecked(state);
    }

    @Override
    public void checkedActivity(boolean state) {
        checkbox_activity.setChecked(state);
    }

    @Override
    public void checkedSport(boolean state) {
        checkbox_sport.setChecked(state);
    }

    @Override
    public void checkedCardio(boolean state) {
        checkbox_cardio.setChecked(state);
    }

    @Override
    public void checkedStrength(boolean state) {
        checkbox_strength.setChecked(state);
    }

    @Override
    public void checkedFlexibility(boolean state) {
        checkbox_flexibility.setChecked(state);
    }

    @Override
    public void loadDataNumberPicker() {
        loadNumberPickerMachines();
        loadNumberPickerMuscleGroup();
    }

    @Override
    public void loadNumberPickerMachines() {
        // With min 1 and max 8, the eight displayed strings map one to one onto the values. For
        // example, value 3 shows the third string (array index 2), and 3 is what
        // positionSelectMachine stores.
        np_machine.setMinValue(1);
        np_machine.setMaxValue(8);
        np_machine.setDisplayedValues(new String[]{getResources().getString(R.string.txt_spinner_maquina_cardiovascular),
                getResources().getString(R.string.txt_spinner_maquina_autocarga),
                getResources().getString(R.string.txt_spinner_maquina_peso_libre),
                getResources().getString(R.string.txt_spinner_maquina_maquinas),
                getResources().getString(R.string.txt_spinner_maquina_funcional),
                getResources().getString(R.string.txt_spinner_maquina_aire_libre),
                getResources().getString(R.string.txt_spinner_maquina_entrenamiento_suspension),
                getResources().getString(R.string.txt_spinner_maquina_pilates)});
    }

    @Override
    public void loadNumberPickerMuscleGroup() {
        np_musclegroup.setMinValue(1);
        // Sixteen labels cover the range 1 to 16. NumberPicker needs at least max minus min plus
        // one displayed values, so the range and the array must change together.
        np_musclegroup.setMaxValue(16);
        np_musclegroup.setDisplayedValues(new String[]{getResources().getString(R.string.txt_spinner_grupo_lumbares),
                getResources().getString(R.string.txt_spinner_grupo_trapecio),
                getResources().getString(R.string.txt_spinner_grupo_hombros),
                getResources().getString(R.string.txt_spinner_grupo_pecho),
                getResources().getString(R.string.txt_spinner_grupo_abdominales),
                getResources().getString(R.string.txt_spinner_grupo_oblicuos),
                getResources().getString(R.string.txt_spinner_grupo_biceps),
                getResources().getString(R.string.txt_spinner_grupo_triceps),
                getResources().getString(R.string.txt_spinner_grupo_antebrazo),
                getResources().getString(R.string.txt_spinner_grupo_espalda),
                getResources().getString(R.string.txt_spinner_grupo_cuadriceps),
                getResources().getString(R.string.txt_spinner_grupo_glueto),
                getResources().getString(R.string.txt_spinner_grupo_isquiosurales),
                getResources().getString(R.string.txt_spinner_grupo_abductor),
                getResources().getString(R.string.txt_spinner_grupo_gemelo),
                getResources().getString(R.string.txt_spinner_grupo_cuello)});
    }

    @Override
    public void customNumberPicker() {
        // Funciones.setDividerTransparent is applied to both pickers.
        Funciones.setDividerTransparent(np_machine);
        Funciones.setDividerTransparent(np_musclegroup);
    }

    @Override
    public void hideComponents(boolean stateConfiguration) {
        // INVISIBLE keeps the layout space reserved, so the rest of the screen does not shift when
        // these containers are hidden.
        if (stateConfiguration) {
            container_header_exercise.setVisibility(View.INVISIBLE);
            container_exercise_control.setVisibility(View.INVISIBLE);
            container_numberPicker.setVisibility(View.INVISIBLE);
        } else {
            container_header_exercise.setVisibility(View.VISIBLE);
            container_exercise_control.setVisibility(View.VISIBLE);
            container_numberPicker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.checkbox_warmUp) {
            if (isChecked) {
                // The warm-up, main and calm-down branches report a named event through
                // logAnalyticsEvent. The other two groups log nothing.
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_TraningScreen_Calentamiento", null);
                styleCheckWarmUp();
                styleUncheckMain();
                styleUncheckCalmDown();
                isCheckWarmUp = true;
                isCheckMain = false;
                isCheckCalmDown = false;
                // These calls re-enter this method with isChecked false, which falls through every
                // inner if, so there is no recursion loop.
                checkedMain(false);
                checkedCalmDown(false);
            }
        } else if (buttonView.getId() == R.id.checkbox_main) {
            if (isChecked) {
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_TraningScreen_Principal", null);
                styleCheckMain();
                styleUncheckWarmUp();
                styleUncheckCalmDown();
                isCheckMain = true;
                isCheckWarmUp = false;
                isCheckCalmDown = false;
                checkedWarmUp(false);
                checkedCalmDown(false);
            }
        } else if (buttonView.getId() == R.id.checkbox_calmDown) {
            if (isChecked) {
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_TraningScreen_VueltaCalma", null);
                styleCheckCalmDown();
                styleUncheckWarmUp();
                styleUncheckMain();
                isCheckCalmDown = true;
                isCheckMain = false;
                isCheckWarmUp = false;
                checkedWarmUp(false);
                checkedMain(false);
            }
        } else if (buttonView.getId() == R.id.checkbox_exercise) {
            if (isChecked) {
                styleCheckExercise();
                styleUncheckActivity();
                styleUncheckSport();
                isCheckExercise = true;
                isCheckActivity = false;
                isCheckSport = false;
                checkedActivity(false);
                checkedSport(false);
                // Only the exercise choice shows the exercise-type header, controls and pickers.
                // Activity and sport hide them, but leave the cardio, strength, flexibility flags
                // and picker positions unchanged.
                hideComponents(false);
            }
        } else if (buttonView.getId() == R.id.checkbox_activity) {
            if (isChecked) {
                styleCheckActivity();
                styleUncheckExercise();
                styleUncheckSport();
                isCheckActivity = true;
                isCheckExercise = false;
                isCheckSport = false;
                checkedExercise(false);
                checkedSport(false);
                // Hiding the components leaves the exercise-type flags as they were, so onClick
                // still copies them into the filter.
                hideComponents(true);
            }
        } else if (buttonView.getId() == R.id.checkbox_sport) {
            if (isChecked) {
                styleCheckSport();
                styleUncheckExercise();
                styleUncheckActivity();
                isCheckSport = true;
                isCheckExercise = false;
                isCheckActivity = false;
                checkedExercise(false);
                checkedActivity(false);
                hideComponents(true);
            }
        } else if (buttonView.getId() == R.id.checkbox_cardio) {
            if (isChecked) {
                styleCheckCardio();
                styleUncheckStrength();
                styleUncheckFlexibility();
                isCheckCardio = true;
                isCheckStrength = false;
                isCheckFlexibility = false;
                checkedStrength(false);
                checkedFlexibility(false);
            }
        } else if (buttonView.getId() == R.id.checkbox_strength) {
            if (isChecked) {
                styleCheckStrength();
                styleUncheckCardio();
                styleUncheckFlexibility();
                isCheckStrength = true;
                isCheckCardio = false;
                isCheckFlexibility = false;
                checkedCardio(false);
                checkedFlexibility(false);
            }
        } else if (buttonView.getId() == R.id.checkbox_flexibility) {
            if (isChecked) {
                styleCheckFlexibility();
                styleUncheckCardio();
                styleUncheckStrength();
                isCheckFlexibility = true;
                isCheckCardio = false;
                isCheckStrength = false;
                checkedStrength(false);
                checkedCardio(false);
            }
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Picker ids decide which field is updated; a picker with any other id is ignored.
        if (picker.getId() == R.id.np_machine)
            positionSelectMachine = newVal;
        else if (picker.getId() == R.id.np_musclegroup)
            positionSelectMuscleGroup = newVal;
    }

    @Override
    public void onClick(View view) {
        // Every flag is copied on each click, so the filter always reflects the latest selections,
        // including groups hidden by hideComponents.
        itemFilterExercises.setCheckWarmUp(isCheckWarmUp);
        itemFilterExercises.setCheckMain(isCheckMain);
        itemFilterExercises.setCheckCalmDown(isCheckCalmDown);

        itemFilterExercises.setCheckExercise(isCheckExercise);
        itemFilterExercises.setCheckActivity(isCheckActivity);
        itemFilterExercises.setCheckSport(isCheckSport);

        itemFilterExercises.setCheckCardio(isCheckCardio);
        itemFilterExercises.setCheckStrength(isCheckStrength);
        itemFilterExercises.setCheckFlexibility(isCheckFlexibility);

        // These values are stored as they are, 1-based or 0 if the picker was never moved; no
        // conversion to array indexes happens here.
        itemFilterExercises.setPositionSelectMachine(positionSelectMachine);
        itemFilterExercises.setPositionSelectMuscleGroup(positionSelectMuscleGroup);

        // The clicked view id is passed on, so the presenter decides what the click means and
        // whether to call navigateToListExercises.
        presenter.onClickListener(view.getId(), itemFilterExercises, itemSession);
    }

    @Override
    public void navigateToListExercises(ExercisesFilter itemFilterExercises, Session itemSession) {
        try {
            // ListExercisesActivity must read the extras under these same two keys; the session
            // key matches the one read in onResume.
            Intent intent = new Intent(this, ListExercisesActivity.class);
            intent.putExtra("ITEM_FILTER_EXERCISES", itemFilterExercises);
            intent.putExtra("ITEM_ROUTINE_SESSION", itemSession);
            startActivity(intent);
            // The slide animation must be set right after startActivity to apply to this
            // transition.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            // Any failure while building or starting the intent is only printed, and the user
            // stays on this screen.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean state = false;

        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen without a custom exit animation.
            case android.R.id.home:
                finish();
                state = true;
                break;
            default:
                // All other menu items go to the superclass, and its result is returned unchanged.
                state = super.onOptionsItemSelected(item);
                break;
        }

        return state;
    }

    @Override
    public void onResume() {
        // The session is read on every resume, before super.onResume, so it is set before the
        // button can be clicked.
        itemSession = getIntent().getParcelableExtra("ITEM_ROUTINE_SESSION");
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
