/*
 * Fills the view fields of a LessonAdapterV2.LessonViewHolder from an inflated row, then empties
 * them again. The constructor looks up nine views in the row by resource id and stores each one in
 * the matching holder field. unbind sets the same nine fields back to null. The binder keeps its
 * own reference to the holder between the two calls, so unbind works only once per construction.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class LessonAdapterV2$LessonViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor and nulled by unbind, which treats the null
   * as meaning the bindings are already gone.
   */
  private LessonAdapterV2.LessonViewHolder target;

  /**
   * Each lookup finds the view by id under source and casts it to the given class. A missing view
   * or a wrong type makes ButterKnife throw, and the quoted field text goes into that error
   * message.
   */
  @UiThread
  public LessonAdapterV2$LessonViewHolder_ViewBinding(LessonAdapterV2.LessonViewHolder target, View source) {
    this.target = target;

    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_lesson_time, "field 'timeTextView'", TextView.class);
    target.lessonNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_lesson_lesson_name, "field 'lessonNameTextView'", TextView.class);
    target.staffnameTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_lesson_staff_name, "field 'staffnameTextView'", TextView.class);
    target.peopleNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_lesson_people_number, "field 'peopleNumberTextView'", TextView.class);
    target.peopleTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_lesson_people_label, "field 'peopleTextView'", TextView.class);
    target.lessonImageView = Utils.findRequiredViewAsType(source, R.id.imageview_item_lesson, "field 'lessonImageView'", ImageView.class);
    target.peopleNumberContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_item_lesson_people_number_container, "field 'peopleNumberContainer'", ConstraintLayout.class);
    target.validatedStatusButtonContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_item_lesson_status_validated_container, "field 'validatedStatusButtonContainer'", ConstraintLayout.class);
    target.notValidatedStatusButtonContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_item_lesson_status_not_validated_container, "field 'notValidatedStatusButtonContainer'", ConstraintLayout.class);
  }

  /**
   * Nulls the target reference before the fields, so a second call finds null and throws rather
   * than clearing again. Emptying the fields stops the holder from holding on to the row's views.
   * Overrides must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    LessonAdapterV2.LessonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
    target.lessonNameTextView = null;
    target.staffnameTextView = null;
    target.peopleNumberTextView = null;
    target.peopleTextView = null;
    target.lessonImageView = null;
    target.peopleNumberContainer = null;
    target.validatedStatusButtonContainer = null;
    target.notValidatedStatusButtonContainer = null;
  }
}
