/*
 * Screen where staff record a lesson's attendee count and notes and submit its validation.
 * getStarter packs the lesson, the staff list and a year, month and day into the intent. onCreate
 * binds the views, sets up the widgets, reads those extras and builds a presenter whose interactor
 * holds the staff list. The presenter then drives the screen through the view methods here: it
 * fills the widgets, loads the staff picker, toggles the loading and error states, shows toasts
 * and closes. A validate click is forwarded to the presenter, and the entered values are read back
 * through the getters.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.CustomNumberPickerV2;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.lesson_validation.StaffLessonValidationInteractorV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.presenter.IStaffLessonValidationPresenterV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.presenter.StaffLessonValidationPresenterV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.view.IStaffLessonValidationViewV2;

import java.util.ArrayList;
import java.util.List;

public class LessonValidationActivityV2 extends TgBaseActivity
        implements IStaffLessonValidationViewV2 {

    /**
     * Extra keys shared by getStarter and getDataFromIntent; renaming one side alone makes the
     * screen find its input missing and close.
     */
    public static final String LESSON_INTENT_KEY = "LESSON";
    public static final String STAFF_LIST_INTENT_KEY = "STAFF_LIST";
    public static final String DAY_INTENT_KEY = "DAY";
    public static final String MONTH_INTENT_KEY = "MONTH";
    public static final String YEAR_INTENT_KEY = "YEAR";
    /**
     * Extra set to true on the result intent by close().
     */
    public static final String RELOAD_LESSONS_SCREEN = "RELOAD_LESSONS_SCREEN";
    @BindView(R.id.textview_lessons_validation_lesson_name)
    TextView lessonNameTextView;
    @BindView(R.id.textview_lessons_validation_start_time)
    TextView startTimeTextView;
    @BindView(R.id.textview_lesson_validation_staff_label)
    TextView staffNameTextView;
    @BindView(R.id.textview_lesson_validation_room_name)
    TextView roomNameTextView;
    @BindView(R.id.textview_lesson_validation_people_number)
    TextView peopleLabelTextView;
    @BindView(R.id.textview_lesson_validation_notes_label)
    TextView notesLabelTextView;
    @BindView(R.id.edittext_lesson_validation_number)
    EditText attendeesEdittext;
    @BindView(R.id.edittext_lesson_validation_notes)
    EditText notesEdittext;
    @BindView(R.id.button_lesson_validation_validate_lesson)
    Button validateLesson;
    @BindView(R.id.customnumberpicker_lesson_validation_staff_filter)
    CustomNumberPickerV2 staffFilterPicker;
    @BindView(R.id.pb_lesson_validation_progress)
    ProgressBar progressBar;
    @BindView(R.id.toolbar_lessons_validation)
    Toolbar toolbar;
    @BindView(R.id.staff_lessons_validation_content)
    View content;
    @BindView(R.id.staff_error_container)
    View errorContainer;
    @BindView(R.id.staff_error_subtitle)
    TextView errorSubtitle;
    /**
     * Returned by ButterKnife.bind and released in onDestroy, which clears the bound view fields.
     */
    private Unbinder unbinder;
    private IStaffLessonValidationPresenterV2 presenter;
    private LessonV2 currentLesson;
    private ArrayList<ListStaffDbo> staffList;
    /**
     * -1 marks a date part that was not passed; getDataFromIntent treats any -1 as missing input
     * and finishes.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;

    /**
     * The lesson goes in as a Parcelable and the staff list as a Parcelable ArrayList, matching
     * how getDataFromIntent reads them back; the date parts are stored as given, with no
     * conversion.
     */
    public static Intent getStarter(Context context, LessonV2 lesson, ArrayList<ListStaffDbo> staffList, int year, int month, int day) {
        Intent intent = new Intent(context, LessonValidationActivityV2.class);
        intent.putExtra(LESSON_INTENT_KEY, lesson);
        intent.putParcelableArrayListExtra(STAFF_LIST_INTENT_KEY, staffList);
        intent.putExtra(YEAR_INTENT_KEY, year);
        intent.putExtra(MONTH_INTENT_KEY, month);
        intent.putExtra(DAY_INTENT_KEY, day);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_lessons_validation_v2);

        // Binding must come first, because every following setup step touches the bound fields.
        initializeButterKnife();
        setFont();
        setErrorCustomMsg(getString(R.string.lesson_validation_attendance_no_permission));
        setupHeader();
        setupStaffFilterPicker();
        setupAttendeesEdit();
        // Read before the presenter is built, because the interactor is constructed with
        // staffList.
        getDataFromIntent();

        presenter = new StaffLessonValidationPresenterV2(this, new StaffLessonValidationInteractorV2(staffList));
        initializePresenter();
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the bound views are cleared.
        presenter.destroy();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slide-out animation, the same one the toolbar up arrow uses.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen just like back, with the same animation.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, lessonNameTextView);
        Funciones.setFont(this, startTimeTextView);
        Funciones.setFont(this, staffNameTextView);
        Funciones.setFont(this, roomNameTextView);
        Funciones.setFont(this, peopleLabelTextView);
        Funciones.setFont(this, notesLabelTextView);
        Funciones.setFont(this, validateLesson);
        Funciones.setFont(this, attendeesEdittext);
        Funciones.setFont(this, errorSubtitle);
    }

    @Override
    public void setErrorCustomMsg(String subtitleMessage) {
        errorSubtitle.setText(subtitleMessage);
    }

    @Override
    public void setLessonDataInWidgets(LessonV2 currentLesson) {
        lessonNameTextView.setText(currentLesson.getLessonName());
        startTimeTextView.setText(currentLesson.getStartTime());

        attendeesEdittext.setText(String.valueOf(currentLesson.getAttendees()));
        notesEdittext.setText(currentLesson.getNotes());
    }

    /**
     * Picker values are indexes into staffList, so with three staff the range is 0 to 2 and each
     * index shows that staff name upper-cased; selectedStaffPosition has to fall in that range.
     */
    @Override
    public void loadStaffFilter(List<ListStaffDbo> staffList, int selectedStaffPosition) {
        staffFilterPicker.setMinValue(0);
        staffFilterPicker.setMaxValue(staffList.size() - 1);

        String[] staffNames = new String[staffList.size()];
        for (int i = 0; i < staffList.size(); i++) {
            staffNames[i] = staffList.get(i).getName().toUpperCase();
        }
        staffFilterPicker.setDisplayedValues(staffNames);
        staffFilterPicker.setValue(selectedStaffPosition);
    }

    @Override
    public String getAttendees() {
        return attendeesEdittext.getText().toString();
    }

    @Override
    public String getNotes() {
        return notesEdittext.getText().toString();
    }

    /**
     * Returns the picker index, which is a position in the list passed to loadStaffFilter, not a
     * staff id.
     */
    @Override
    public int getSelectedStaffFilter() {
        return staffFilterPicker.getValue();
    }

    /**
     * Disabling the button blocks repeat validation while loading is shown; bringToFront raises
     * the progress bar over its siblings.
     */
    @Override
    public void showLoading() {
        validateLesson.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.bringToFront();
    }

    /**
     * Re-enables the button and lifts it back above the now hidden progress bar.
     */
    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        validateLesson.setEnabled(true);
        validateLesson.bringToFront();
    }

    /**
     * Content keeps its layout space (INVISIBLE) while the error container shows; hideError
     * instead removes the error container from layout (GONE).
     */
    @Override
    public void showError() {
        content.setVisibility(View.INVISIBLE);
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorContainer.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    /**
     * Returns RESULT_OK with RELOAD_LESSONS_SCREEN set to the activity that started this one, then
     * finishes. The intent names MainActivity and carries SINGLE_TOP and CLEAR_TOP, but here it
     * serves only as result data and is not started.
     */
    @Override
    public void close() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(RELOAD_LESSONS_SCREEN, true);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The presenter receives only the lesson; the entered values stay in the widgets and are read
     * through getAttendees, getNotes and getSelectedStaffFilter.
     */
    @OnClick(R.id.button_lesson_validation_validate_lesson)
    public void onValidateButtonClicked() {
        presenter.onValidateButtonClicked(currentLesson);
    }

    private void initializeButterKnife() {
        unbinder = ButterKnife.bind(this);
    }

    private void setupStaffFilterPicker() {
        // Blocking descendant focus keeps the picker's inner views from taking focus; without
        // wrapping, scrolling stops at the first and last staff.
        staffFilterPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        staffFilterPicker.setWrapSelectorWheel(false);
    }

    private void setupAttendeesEdit() {
        // Starts at 0 so the field has a number even before lesson data is filled in.
        attendeesEdittext.setText("0");

        attendeesEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field re-inserts 0. That append fires this listener again with "0",
                // which takes the else branch and keeps the cursor hidden.
                if (TextUtils.isEmpty(s)) {
                    attendeesEdittext.setCursorVisible(false);
                    attendeesEdittext.append("0");
                } else {
                    // The cursor shows only when the text is not a lone 0: hidden for "0", visible
                    // for "12".
                    attendeesEdittext.setCursorVisible(!s.toString().equals("0"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void getDataFromIntent() {
        Bundle args = getIntent().getExtras();

        if (args != null) {
            currentLesson = args.getParcelable(LESSON_INTENT_KEY);
            staffList = args.getParcelableArrayList(STAFF_LIST_INTENT_KEY);
            year = args.getInt(YEAR_INTENT_KEY, -1);
            month = args.getInt(MONTH_INTENT_KEY, -1);
            day = args.getInt(DAY_INTENT_KEY, -1);
        }

        // Any missing extra closes the screen. finish() does not stop onCreate, so the presenter
        // is still built, and initializePresenter checks staffList before initializing.
        if (currentLesson == null || staffList == null || year == -1 || month == -1 || day == -1) {
            finish();
        }
    }

    private void initializePresenter() {
        // Skips initialization when the staff list extra was absent and the screen is already
        // finishing.
        if (staffList != null) {
            presenter.initialize(currentLesson, year, month, day);
        }
    }

    private void setupHeader() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.textview_lessons_validation_toolbar_title);
        Funciones.setFont(this, titleToolbar);
        // getDimension returns pixels, so the size is set in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        titleToolbar.setText(getString(R.string.lesson_validation_attendance).toUpperCase());
        // The title is drawn in the custom toolbar TextView, so the default title is blanked.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is set only when an action bar
        // exists.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }
}
