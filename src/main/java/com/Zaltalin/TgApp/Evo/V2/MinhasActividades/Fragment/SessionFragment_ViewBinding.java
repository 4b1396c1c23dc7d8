/*
 * Connects SessionFragment's list and progress bar fields to views looked up by id in the inflated
 * layout, and on unbind clears the same fields. Unbinding twice throws, because the first call
 * drops the stored fragment reference.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SessionFragment_ViewBinding implements Unbinder {
  private SessionFragment target;

  @UiThread
  public SessionFragment_ViewBinding(SessionFragment target, View source) {
    this.target = target;

    // A required lookup fails if the id is absent or belongs to another view type, and the field
    // name is included in the message.
    target.lv_generic = Utils.findRequiredViewAsType(source, R.id.lv_generic, "field 'lv_generic'", ListView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SessionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_generic = null;
    target.pb_sync = null;
  }
}
