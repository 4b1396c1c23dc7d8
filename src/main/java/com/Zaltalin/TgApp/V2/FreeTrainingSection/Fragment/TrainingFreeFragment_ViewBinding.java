/*
 * Fills the fragment's two view fields from the inflated layout and clears them again on unbind,
 * so the fragment stops holding those views.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class TrainingFreeFragment_ViewBinding implements Unbinder {
  private TrainingFreeFragment target;

  @UiThread
  public TrainingFreeFragment_ViewBinding(TrainingFreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and names the field
    // in the message.
    target.lv_training_free = Utils.findRequiredViewAsType(source, R.id.lv_training_free, "field 'lv_training_free'", ListView.class);
    target.pg_sync = Utils.findRequiredViewAsType(source, R.id.pg_sync, "field 'pg_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingFreeFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_training_free = null;
    target.pg_sync = null;
  }
}
