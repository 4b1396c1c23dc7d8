/*
 * Attaches the run screen's layout views to the fields of a RunActivity, and later detaches them.
 * Building an instance finds every required view by resource id under a root view and writes each
 * into the matching activity field. These include the distance field and the unit label that this
 * screen adds. unbind sets those fields back to null and forgets the activity. Lookups happen once
 * at construction, and unbind may be called only once after that.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class RunActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private RunActivity target;

  @UiThread
  public RunActivity_ViewBinding(RunActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as
    // RunActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunActivity_ViewBinding(RunActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException naming the field, so
    // the layout must contain all nineteen ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.iv_activity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'iv_activity'", ImageView.class);
    // Bound as EditText because RunActivity reads the typed distance from it.
    target.et_distance = Utils.findRequiredViewAsType(source, R.id.et_distance, "field 'et_distance'", EditText.class);
    target.tv_subtitle_activity = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_activity, "field 'tv_subtitle_activity'", TextView.class);
    target.iv_hour = Utils.findRequiredViewAsType(source, R.id.iv_hour, "field 'iv_hour'", ImageView.class);
    target.tv_title_hour = Utils.findRequiredViewAsType(source, R.id.tv_title_hour, "field 'tv_title_hour'", TextView.class);
    target.tv_subtitle_hour = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_hour, "field 'tv_subtitle_hour'", TextView.class);
    target.iv_duraction = Utils.findRequiredViewAsType(source, R.id.iv_duraction, "field 'iv_duraction'", ImageView.class);
    target.tv_title_duration = Utils.findRequiredViewAsType(source, R.id.tv_title_duration, "field 'tv_title_duration'", TextView.class);
    target.tv_subtitle_duration = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_duration, "field 'tv_subtitle_duration'", TextView.class);
    target.btn_add_exercise = Utils.findRequiredViewAsType(source, R.id.btn_add_exercise, "field 'btn_add_exercise'", Button.class);
    target.container_activity = Utils.findRequiredViewAsType(source, R.id.container_activity, "field 'container_activity'", LinearLayout.class);
    target.container_hour = Utils.findRequiredViewAsType(source, R.id.container_hour, "field 'container_hour'", LinearLayout.class);
    target.container_duration = Utils.findRequiredViewAsType(source, R.id.container_duration, "field 'container_duration'", LinearLayout.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunActivity target = this.target;
    // Reached on a second unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once every field is null, the activity no longer keeps the view hierarchy reachable through
    // them.
    target.toolbar = null;
    target.iv_header = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_header = null;
    target.iv_activity = null;
    target.et_distance = null;
    target.tv_subtitle_activity = null;
    target.iv_hour = null;
    target.tv_title_hour = null;
    target.tv_subtitle_hour = null;
    target.iv_duraction = null;
    target.tv_title_duration = null;
    target.tv_subtitle_duration = null;
    target.btn_add_exercise = null;
    target.container_activity = null;
    target.container_hour = null;
    target.container_duration = null;
    target.tv_unit = null;
  }
}
