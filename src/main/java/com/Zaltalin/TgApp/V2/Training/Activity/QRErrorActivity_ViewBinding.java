/*
 * Fills the four view fields of QRErrorActivity from a source view and clears them on unbind.
 * Without a source view, the activity window's decor view is used, so the layout has to be set
 * first. Each lookup requires the view to exist with the expected type, or it fails naming the
 * field. Once unbound, the object keeps no target, and calling unbind again throws.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class QRErrorActivity_ViewBinding implements Unbinder {
  private QRErrorActivity target;

  @UiThread
  public QRErrorActivity_ViewBinding(QRErrorActivity target) {
    // Uses the decor view so every view in the activity's content can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRErrorActivity_ViewBinding(QRErrorActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the id is absent or has the
    // wrong type.
    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRErrorActivity target = this.target;
    // Guards against a second unbind, since the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views so they do not outlive the activity's layout.
    target.iv_closeView = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.btn_continue = null;
  }
}
