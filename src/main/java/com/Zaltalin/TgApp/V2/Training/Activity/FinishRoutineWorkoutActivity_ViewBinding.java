/*
 * Fills and later clears the five view fields of FinishRoutineWorkoutActivity: the title and
 * subtitle texts and three buttons, each found by id under a root view and cast to its declared
 * type.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class FinishRoutineWorkoutActivity_ViewBinding implements Unbinder {
  private FinishRoutineWorkoutActivity target;

  @UiThread
  public FinishRoutineWorkoutActivity_ViewBinding(FinishRoutineWorkoutActivity target) {
    // The root is the window's decor view, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishRoutineWorkoutActivity_ViewBinding(FinishRoutineWorkoutActivity target,
      View source) {
    this.target = target;

    // A missing id or wrong view type throws, naming the quoted field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", Button.class);
    target.btn_finishValidatedExercises = Utils.findRequiredViewAsType(source, R.id.btn_finishValidatedExercises, "field 'btn_finishValidatedExercises'", Button.class);
    target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishRoutineWorkoutActivity target = this.target;
    // The null target left by a first unbind makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's hold on its views; later reads of these fields see null.
    target.tv_title = null;
    target.tv_subtitle = null;
    target.btn_finish = null;
    target.btn_finishValidatedExercises = null;
    target.btn_continue = null;
  }
}
