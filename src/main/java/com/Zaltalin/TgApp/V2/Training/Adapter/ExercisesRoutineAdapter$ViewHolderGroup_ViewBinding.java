/*
 * Binds each view field of an ExercisesRoutineAdapter.ViewHolderGroup to the matching child of an
 * inflated exercise row, and clears those fields again. ViewHolderGroup's constructor reaches this
 * class through ButterKnife.bind; the constructor here fills the holder, and unbind empties it.
 * unbind first drops the stored holder and then nulls each field, so one binding can be unbound
 * only once.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ExercisesRoutineAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ExercisesRoutineAdapter.ViewHolderGroup target;

  /**
   * Must run on the UI thread. source is the inflated row, and every id is searched inside it. A
   * missing view, or one of another class, makes the lookup throw with the quoted field name in
   * the message, so the row layout must contain all twelve ids.
   */
  @UiThread
  public ExercisesRoutineAdapter$ViewHolderGroup_ViewBinding(ExercisesRoutineAdapter.ViewHolderGroup target,
      View source) {
    this.target = target;

    target.iv_imgExercise = Utils.findRequiredViewAsType(source, R.id.iv_imgExercise, "field 'iv_imgExercise'", ImageView.class);
    target.tv_titleExercise = Utils.findRequiredViewAsType(source, R.id.tv_titleExercise, "field 'tv_titleExercise'", TextView.class);
    target.iv_icRepetitions = Utils.findRequiredViewAsType(source, R.id.iv_icRepetitions, "field 'iv_icRepetitions'", ImageView.class);
    target.tv_repetitions = Utils.findRequiredViewAsType(source, R.id.tv_repetitions, "field 'tv_repetitions'", TextView.class);
    target.tv_dumbbell = Utils.findRequiredViewAsType(source, R.id.tv_dumbbell, "field 'tv_dumbbell'", TextView.class);
    target.iv_icDumbbell = Utils.findRequiredViewAsType(source, R.id.iv_icDumbbell, "field 'iv_icDumbbell'", ImageView.class);
    target.toggleBtn_selectExercise = Utils.findRequiredViewAsType(source, R.id.toggleBtn_selectExercise, "field 'toggleBtn_selectExercise'", SwitchCompat.class);
    target.container_dumbbell = Utils.findRequiredViewAsType(source, R.id.container_dumbbell, "field 'container_dumbbell'", RelativeLayout.class);
    target.container_move_item = Utils.findRequiredViewAsType(source, R.id.container_move_item, "field 'container_move_item'", RelativeLayout.class);
    target.iv_finish_exercise = Utils.findRequiredViewAsType(source, R.id.iv_finish_exercise, "field 'iv_finish_exercise'", ImageView.class);
    target.container_colorExecution = Utils.findRequiredViewAsType(source, R.id.container_colorExecution, "field 'container_colorExecution'", LinearLayout.class);
    target.tv_titleExecution = Utils.findRequiredViewAsType(source, R.id.tv_titleExecution, "field 'tv_titleExecution'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExercisesRoutineAdapter.ViewHolderGroup target = this.target;
    // A second call finds target already null and fails loudly instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a later call hits the check above
    // even though the holder itself stays alive.
    this.target = null;

    target.iv_imgExercise = null;
    target.tv_titleExercise = null;
    target.iv_icRepetitions = null;
    target.tv_repetitions = null;
    target.tv_dumbbell = null;
    target.iv_icDumbbell = null;
    target.toggleBtn_selectExercise = null;
    target.container_dumbbell = null;
    target.container_move_item = null;
    target.iv_finish_exercise = null;
    target.container_colorExecution = null;
    target.tv_titleExecution = null;
  }
}
