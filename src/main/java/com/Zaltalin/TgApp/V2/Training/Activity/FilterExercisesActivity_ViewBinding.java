/*
 * Connects a FilterExercisesActivity to the views in its layout and later disconnects it. The
 * constructor looks up each view by resource id under a root view, casts it to the declared widget
 * type and writes it straight into the activity's fields, so those fields must stay visible to
 * this package. unbind reverses this by setting every assigned field back to null and forgetting
 * the activity. It can run once per instance, and the lookups fail fast if the layout lacks a view
 * or holds one of the wrong type.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.Zaltalin.TgApp.R;

public class FilterExercisesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this instance fills; stays set from construction until unbind, and null
   * afterwards marks the binding as cleared.
   */
  private FilterExercisesActivity target;

  @UiThread
  public FilterExercisesActivity_ViewBinding(FilterExercisesActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window; the
    // activity's content must already be set, otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterExercisesActivity_ViewBinding(FilterExercisesActivity target, View source) {
    // The activity is recorded first so unbind can find it later; the assignments below run in
    // order, and a failed lookup throws part way, leaving earlier fields assigned and later ones
    // untouched.
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class; with
    // ButterKnife it throws IllegalStateException, naming the quoted field, when the id is absent
    // or the view has another type, so a layout change that drops or retypes one of these ids
    // breaks binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Training-phase header followed by three rows (warm-up, main, calm-down), each bound as a
    // RelativeLayout container, its CheckBox and its TextView.
    target.tv_headerTrainingPhase = Utils.findRequiredViewAsType(source, R.id.tv_headerTrainingPhase, "field 'tv_headerTrainingPhase'", TextView.class);
    target.container_checkWarmUp = Utils.findRequiredViewAsType(source, R.id.container_checkWarmUp, "field 'container_checkWarmUp'", RelativeLayout.class);
    target.checkbox_warmUp = Utils.findRequiredViewAsType(source, R.id.checkbox_warmUp, "field 'checkbox_warmUp'", CheckBox.class);
    target.tv_warmUp = Utils.findRequiredViewAsType(source, R.id.tv_warmUp, "field 'tv_warmUp'", TextView.class);
    target.container_checkMain = Utils.findRequiredViewAsType(source, R.id.container_checkMain, "field 'container_checkMain'", RelativeLayout.class);
    target.checkbox_main = Utils.findRequiredViewAsType(source, R.id.checkbox_main, "field 'checkbox_main'", CheckBox.class);
    target.tv_main = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tv_main'", TextView.class);
    target.container_checkCalmDown = Utils.findRequiredViewAsType(source, R.id.container_checkCalmDown, "field 'container_checkCalmDown'", RelativeLayout.class);
    target.checkbox_calmDown = Utils.findRequiredViewAsType(source, R.id.checkbox_calmDown, "field 'checkbox_calmDown'", CheckBox.class);
    target.tv_calmDown = Utils.findRequiredViewAsType(source, R.id.tv_calmDown, "field 'tv_calmDown'", TextView.class);
    // Activity-phase header and the exercise, activity and sport rows, bound with the same
    // container, checkbox and text triple.
    target.tv_headerActivityPhase = Utils.findRequiredViewAsType(source, R.id.tv_headerActivityPhase, "field 'tv_headerActivityPhase'", TextView.class);
    target.container_exercise = Utils.findRequiredViewAsType(source, R.id.container_exercise, "field 'container_exercise'", RelativeLayout.class);
    target.checkbox_exercise = Utils.findRequiredViewAsType(source, R.id.checkbox_exercise, "field 'checkbox_exercise'", CheckBox.class);
    target.tv_exercise = Utils.findRequiredViewAsType(source, R.id.tv_exercise, "field 'tv_exercise'", TextView.class);
    target.container_activity = Utils.findRequiredViewAsType(source, R.id.container_activity, "field 'container_activity'", RelativeLayout.class);
    target.checkbox_activity = Utils.findRequiredViewAsType(source, R.id.checkbox_activity, "field 'checkbox_activity'", CheckBox.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.container_sport = Utils.findRequiredViewAsType(source, R.id.container_sport, "field 'container_sport'", RelativeLayout.class);
    target.checkbox_sport = Utils.findRequiredViewAsType(source, R.id.checkbox_sport, "field 'checkbox_sport'", CheckBox.class);
    target.tv_sport = Utils.findRequiredViewAsType(source, R.id.tv_sport, "field 'tv_sport'", TextView.class);
    // Exercise section: its header container, a LinearLayout control container and header text,
    // then cardio, strength and flexibility rows in the same triple form.
    target.container_header_exercise = Utils.findRequiredViewAsType(source, R.id.container_header_exercise, "field 'container_header_exercise'", RelativeLayout.class);
    target.container_exercise_control = Utils.findRequiredViewAsType(source, R.id.container_exercise_control, "field 'container_exercise_control'", LinearLayout.class);
    target.tv_headerExercise = Utils.findRequiredViewAsType(source, R.id.tv_headerExercise, "field 'tv_headerExercise'", TextView.class);
    target.container_cardio = Utils.findRequiredViewAsType(source, R.id.container_cardio, "field 'container_cardio'", RelativeLayout.class);
    target.checkbox_cardio = Utils.findRequiredViewAsType(source, R.id.checkbox_cardio, "field 'checkbox_cardio'", CheckBox.class);
    target.tv_cardio = Utils.findRequiredViewAsType(source, R.id.tv_cardio, "field 'tv_cardio'", TextView.class);
    target.container_strength = Utils.findRequiredViewAsType(source, R.id.container_strength, "field 'container_strength'", RelativeLayout.class);
    target.checkbox_strength = Utils.findRequiredViewAsType(source, R.id.checkbox_strength, "field 'checkbox_strength'", CheckBox.class);
    target.tv_strength = Utils.findRequiredViewAsType(source, R.id.tv_strength, "field 'tv_strength'", TextView.class);
    target.container_flexibility = Utils.findRequiredViewAsType(source, R.id.container_flexibility, "field 'container_flexibility'", RelativeLayout.class);
    target.checkbox_flexibility = Utils.findRequiredViewAsType(source, R.id.checkbox_flexibility, "field 'checkbox_flexibility'", CheckBox.class);
    target.tv_flexibility = Utils.findRequiredViewAsType(source, R.id.tv_flexibility, "field 'tv_flexibility'", TextView.class);
    // Number-picker area: a LinearLayout holder, two header texts and the machine and muscle-group
    // pickers, typed as CustomNumberPicker.
    target.container_numberPicker = Utils.findRequiredViewAsType(source, R.id.container_numberPicker, "field 'container_numberPicker'", LinearLayout.class);
    target.tv_headerMachine = Utils.findRequiredViewAsType(source, R.id.tv_headerMachine, "field 'tv_headerMachine'", TextView.class);
    target.tv_headerMuscleGroup = Utils.findRequiredViewAsType(source, R.id.tv_headerMuscleGroup, "field 'tv_headerMuscleGroup'", TextView.class);
    target.np_machine = Utils.findRequiredViewAsType(source, R.id.np_machine, "field 'np_machine'", CustomNumberPicker.class);
    target.np_musclegroup = Utils.findRequiredViewAsType(source, R.id.np_musclegroup, "field 'np_musclegroup'", CustomNumberPicker.class);
    // Last bound view; an exception from any earlier lookup means this button is never assigned.
    target.btn_show = Utils.findRequiredViewAsType(source, R.id.btn_show, "field 'btn_show'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the activity can still be reached after the field is cleared
    // below.
    FilterExercisesActivity target = this.target;
    // A second unbind on the same instance reaches here with null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views; code in the activity that
    // reads these fields after unbind gets null and would throw on use.
    target.toolbar = null;
    target.tv_headerTrainingPhase = null;
    target.container_checkWarmUp = null;
    target.checkbox_warmUp = null;
    target.tv_warmUp = null;
    target.container_checkMain = null;
    target.checkbox_main = null;
    target.tv_main = null;
    target.container_checkCalmDown = null;
    target.checkbox_calmDown = null;
    target.tv_calmDown = null;
    target.tv_headerActivityPhase = null;
    target.container_exercise = null;
    target.checkbox_exercise = null;
    target.tv_exercise = null;
    target.container_activity = null;
    target.checkbox_activity = null;
    target.tv_activity = null;
    target.container_sport = null;
    target.checkbox_sport = null;
    target.tv_sport = null;
    target.container_header_exercise = null;
    target.container_exercise_control = null;
    target.tv_headerExercise = null;
    target.container_cardio = null;
    target.checkbox_cardio = null;
    target.tv_cardio = null;
    target.container_strength = null;
    target.checkbox_strength = null;
    target.tv_strength = null;
    target.container_flexibility = null;
    target.checkbox_flexibility = null;
    target.tv_flexibility = null;
    target.container_numberPicker = null;
    target.tv_headerMachine = null;
    target.tv_headerMuscleGroup = null;
    target.np_machine = null;
    target.np_musclegroup = null;
    target.btn_show = null;
  }
}
