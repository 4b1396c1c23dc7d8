/*
 * Fills QRActivity's main_layout field from a source view and clears it again. Without a source
 * view, the activity window's decor view is used, so the layout must already be set. main_layout
 * must be present and a ViewGroup, and unbind may be called once only.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class QRActivity_ViewBinding implements Unbinder {
  private QRActivity target;

  @UiThread
  public QRActivity_ViewBinding(QRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRActivity_ViewBinding(QRActivity target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field if the id is absent or of the wrong type.
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_layout = null;
  }
}
