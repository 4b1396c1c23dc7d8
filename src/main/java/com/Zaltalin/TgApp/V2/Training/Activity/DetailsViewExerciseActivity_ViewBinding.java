/*
 * Connects each widget field of DetailsViewExerciseActivity to the view with the matching id, and
 * clears those fields again later. The one-argument constructor searches from the activity
 * window's decor view. unbind may run only once: it drops the target and then nulls every field it
 * set.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

@SuppressWarnings("UnusedDeclaration")
public class DetailsViewExerciseActivity_ViewBinding implements Unbinder {
  private DetailsViewExerciseActivity target;

  @UiThread
  public DetailsViewExerciseActivity_ViewBinding(DetailsViewExerciseActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsViewExerciseActivity_ViewBinding(DetailsViewExerciseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in that error.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_imgExercise = Utils.findRequiredViewAsType(source, R.id.iv_imgExercise, "field 'iv_imgExercise'", ImageView.class);
    target.tv_titleExerciseHeader = Utils.findRequiredViewAsType(source, R.id.tv_titleExerciseHeader, "field 'tv_titleExerciseHeader'", TextView.class);
    target.tv_titleExecution = Utils.findRequiredViewAsType(source, R.id.tv_titleExecution, "field 'tv_titleExecution'", TextView.class);
    target.lv_editExercise = Utils.findRequiredViewAsType(source, R.id.lv_editExercise, "field 'lv_editExercise'", ListView.class);
    target.lv_moreDetails = Utils.findRequiredViewAsType(source, R.id.lv_moreDetails, "field 'lv_moreDetails'", ListView.class);
    target.iv_imgBackgroundListViewSeries = Utils.findRequiredViewAsType(source, R.id.iv_imgBackgroundListViewSeries, "field 'iv_imgBackgroundListViewSeries'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsViewExerciseActivity target = this.target;
    // A second call to unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this object keeps no link
    // to the activity.
    this.target = null;

    // The same eight fields assigned in the constructor are set back to null here.
    target.view = null;
    target.toolbar = null;
    target.iv_imgExercise = null;
    target.tv_titleExerciseHeader = null;
    target.tv_titleExecution = null;
    target.lv_editExercise = null;
    target.lv_moreDetails = null;
    target.iv_imgBackgroundListViewSeries = null;
  }
}
