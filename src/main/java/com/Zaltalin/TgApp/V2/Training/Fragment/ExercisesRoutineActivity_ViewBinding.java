/*
 * Connects an ExercisesRoutineActivity to the views of its layout. The constructor finds each id
 * under source and casts it to the expected type, including the custom TouchListView and the
 * floating action menu with its five action buttons. It then stores each view in the matching
 * field of target. unbind clears the target reference and then nulls all of those fields, and a
 * second call throws.
 */
package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.TouchListView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class ExercisesRoutineActivity_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, and that null state is what rejects a repeated unbind.
   */
  private ExercisesRoutineActivity target;

  @UiThread
  public ExercisesRoutineActivity_ViewBinding(ExercisesRoutineActivity target, View source) {
    this.target = target;

    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    target.container_view = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'container_view'", RelativeLayout.class);
    // The layout must declare this view as a TouchListView or a subclass of it, or the cast check
    // throws.
    target.lv_generic = Utils.findRequiredViewAsType(source, R.id.lv_generic, "field 'lv_generic'", TouchListView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    // The menu and its buttons come from the floatingactionbutton library, so the layout must use
    // those exact classes.
    target.menu_fab = Utils.findRequiredViewAsType(source, R.id.menu_fab, "field 'menu_fab'", FloatingActionsMenu.class);
    target.actionButton_deleteExercises = Utils.findRequiredViewAsType(source, R.id.actionButton_deleteExercises, "field 'actionButton_deleteExercises'", FloatingActionButton.class);
    target.actionButton_addExercises = Utils.findRequiredViewAsType(source, R.id.actionButton_addExercises, "field 'actionButton_addExercises'", FloatingActionButton.class);
    target.actionButton_markAll = Utils.findRequiredViewAsType(source, R.id.actionButton_markAll, "field 'actionButton_markAll'", FloatingActionButton.class);
    target.actionButton_replaceExercises = Utils.findRequiredViewAsType(source, R.id.actionButton_replaceExercises, "field 'actionButton_replaceExercises'", FloatingActionButton.class);
    target.actionButton_finishRoutine = Utils.findRequiredViewAsType(source, R.id.actionButton_finishRoutine, "field 'actionButton_finishRoutine'", FloatingActionButton.class);
    // This container is bound as a RelativeLayout, apart from container_view, and both must exist
    // in the same layout.
    target.container_view_assing_routine = Utils.findRequiredViewAsType(source, R.id.container_view_assing_routine, "field 'container_view_assing_routine'", RelativeLayout.class);
    target.btn_routine = Utils.findRequiredViewAsType(source, R.id.btn_routine, "field 'btn_routine'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A failure on any lookup stops the constructor, and the views bound before it stay assigned.
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesRoutineActivity target = this.target;
    // This guard makes unbind single-use, and calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so adding a view means adding a line in
    // both places.
    target.frame_layout = null;
    target.container_view = null;
    target.lv_generic = null;
    target.pb_sync = null;
    target.menu_fab = null;
    target.actionButton_deleteExercises = null;
    target.actionButton_addExercises = null;
    target.actionButton_markAll = null;
    target.actionButton_replaceExercises = null;
    target.actionButton_finishRoutine = null;
    target.container_view_assing_routine = null;
    target.btn_routine = null;
    target.tv_title = null;
    target.tv_subtitle = null;
  }
}
