/*
 * Fills the three view fields of an ExercisesFilterAdapter.ViewHolder from a row view, and clears
 * them again on unbind. The constructor looks up each view by its id in source and fails at once
 * if a view is missing or has another type. unbind may run only once per binding.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ExercisesFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExercisesFilterAdapter.ViewHolder target;

  @UiThread
  public ExercisesFilterAdapter$ViewHolder_ViewBinding(ExercisesFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_titleExercise = Utils.findRequiredViewAsType(source, R.id.tv_titleExercise, "field 'tv_titleExercise'", TextView.class);
    target.checkBox_exercise = Utils.findRequiredViewAsType(source, R.id.checkBox_exercise, "field 'checkBox_exercise'", SwitchCompat.class);
    target.iv_exercise = Utils.findRequiredViewAsType(source, R.id.iv_exercise, "field 'iv_exercise'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesFilterAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titleExercise = null;
    target.checkBox_exercise = null;
    target.iv_exercise = null;
  }
}
