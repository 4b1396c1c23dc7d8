/*
 * Fills MatriculasFragment's list and progress bar fields with views found by id under the given
 * root, and clears them again on unbind.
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

public class MatriculasFragment_ViewBinding implements Unbinder {
  private MatriculasFragment target;

  @UiThread
  public MatriculasFragment_ViewBinding(MatriculasFragment target, View source) {
    this.target = target;

    target.lv_generic = Utils.findRequiredViewAsType(source, R.id.lv_generic, "field 'lv_generic'", ListView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatriculasFragment target = this.target;
    // The stored reference is dropped before the fields are cleared. A second unbind therefore
    // finds null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_generic = null;
    target.pb_sync = null;
  }
}
