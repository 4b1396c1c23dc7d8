/*
 * Fills ReplaceExercisesActivity's toolbar, list, progress bar and action button from a source
 * view and clears them on unbind. The single-argument constructor uses the activity window's decor
 * view, so the content view must already be set. Each field needs a view with the matching id and
 * type, and a lookup that fails raises an error naming that field. The target is forgotten on
 * unbind, and calling unbind twice throws.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ReplaceExercisesActivity_ViewBinding implements Unbinder {
  private ReplaceExercisesActivity target;

  @UiThread
  public ReplaceExercisesActivity_ViewBinding(ReplaceExercisesActivity target) {
    // The decor view covers the whole activity content, so all four ids can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplaceExercisesActivity_ViewBinding(ReplaceExercisesActivity target, View source) {
    this.target = target;

    // The quoted string is only used in the error message when the id is missing or its view has
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lv_generic = Utils.findRequiredViewAsType(source, R.id.lv_generic, "field 'lv_generic'", ListView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceExercisesActivity target = this.target;
    // A second unbind throws, since the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are nulled so the activity no longer refers to its views.
    target.toolbar = null;
    target.lv_generic = null;
    target.pb_sync = null;
    target.btn_action = null;
  }
}
