/*
 * Fills every view field of LessonValidationActivityV2 from a source view, which defaults to the
 * window decor view. It also attaches a debouncing click listener to the validate button that
 * calls onValidateButtonClicked. unbind nulls every field and detaches that listener, and may run
 * once per binding.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.Funciones.CustomNumberPickerV2;
import com.Zaltalin.TgApp.R;

public class LessonValidationActivityV2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private LessonValidationActivityV2 target;

  /**
   * The validate button, kept so unbind can detach its click listener.
   */
  private View view2131362040;

  /**
   * Looks up views in the activity's window decor view, so the layout must already be set, as
   * onCreate does before binding.
   */
  @UiThread
  public LessonValidationActivityV2_ViewBinding(LessonValidationActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonValidationActivityV2_ViewBinding(final LessonValidationActivityV2 target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.lessonNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_lessons_validation_lesson_name, "field 'lessonNameTextView'", TextView.class);
    target.startTimeTextView = Utils.findRequiredViewAsType(source, R.id.textview_lessons_validation_start_time, "field 'startTimeTextView'", TextView.class);
    target.staffNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_lesson_validation_staff_label, "field 'staffNameTextView'", TextView.class);
    target.roomNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_lesson_validation_room_name, "field 'roomNameTextView'", TextView.class);
    target.peopleLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_lesson_validation_people_number, "field 'peopleLabelTextView'", TextView.class);
    target.notesLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_lesson_validation_notes_label, "field 'notesLabelTextView'", TextView.class);
    target.attendeesEdittext = Utils.findRequiredViewAsType(source, R.id.edittext_lesson_validation_number, "field 'attendeesEdittext'", EditText.class);
    target.notesEdittext = Utils.findRequiredViewAsType(source, R.id.edittext_lesson_validation_notes, "field 'notesEdittext'", EditText.class);
    // The button is looked up once for both the field and the click handler, so a failure message
    // names both.
    view = Utils.findRequiredView(source, R.id.button_lesson_validation_validate_lesson, "field 'validateLesson' and method 'onValidateButtonClicked'");
    target.validateLesson = Utils.castView(view, R.id.button_lesson_validation_validate_lesson, "field 'validateLesson'", Button.class);
    view2131362040 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the pending one is
    // handled, so rapid taps do not call onValidateButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateButtonClicked();
      }
    });
    target.staffFilterPicker = Utils.findRequiredViewAsType(source, R.id.customnumberpicker_lesson_validation_staff_filter, "field 'staffFilterPicker'", CustomNumberPickerV2.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_lesson_validation_progress, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_lessons_validation, "field 'toolbar'", Toolbar.class);
    target.content = Utils.findRequiredView(source, R.id.staff_lessons_validation_content, "field 'content'");
    target.errorContainer = Utils.findRequiredView(source, R.id.staff_error_container, "field 'errorContainer'");
    target.errorSubtitle = Utils.findRequiredViewAsType(source, R.id.staff_error_subtitle, "field 'errorSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonValidationActivityV2 target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonNameTextView = null;
    target.startTimeTextView = null;
    target.staffNameTextView = null;
    target.roomNameTextView = null;
    target.peopleLabelTextView = null;
    target.notesLabelTextView = null;
    target.attendeesEdittext = null;
    target.notesEdittext = null;
    target.validateLesson = null;
    target.staffFilterPicker = null;
    target.progressBar = null;
    target.toolbar = null;
    target.content = null;
    target.errorContainer = null;
    target.errorSubtitle = null;

    // Detaches the listener so the button no longer calls back into the activity.
    view2131362040.setOnClickListener(null);
    view2131362040 = null;
  }
}
