/*
 * Connects the detail screen's layout views to the fields of an AADDDetailActivity, and later
 * disconnects them. Construction looks up each required view by its resource id under a root view
 * and assigns it straight into the activity's field. unbind later sets each of those fields back
 * to null and drops the activity reference. The two steps happen once per instance: views are
 * found when the object is built, and unbind may run only once after that.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class AADDDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind. A null value means the bindings were
   * already cleared, which is how unbind detects a second call.
   */
  private AADDDetailActivity target;

  @UiThread
  public AADDDetailActivity_ViewBinding(AADDDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AADDDetailActivity_ViewBinding(AADDDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not of the given class. The exception names the field from the description string, so a
    // layout missing any of these ids stops construction at the first missing one.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.iv_activity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'iv_activity'", ImageView.class);
    target.tv_title_activity = Utils.findRequiredViewAsType(source, R.id.tv_title_activity, "field 'tv_title_activity'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AADDDetailActivity target = this.target;
    // A second unbind on the same instance ends here, because the first call already set the
    // reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means these fields no longer keep the views reachable, even while
    // the activity object is still referenced.
    target.toolbar = null;
    target.iv_header = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_header = null;
    target.iv_activity = null;
    target.tv_title_activity = null;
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
  }
}
