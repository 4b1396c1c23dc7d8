/*
 * ButterKnife binder that fills ScanQRRecommendAppActivity's view fields from its layout and later
 * clears them. Each field is looked up by id under a root view and cast to its declared type. An
 * id missing from the layout makes binding fail at once, naming the field. unbind may run only
 * once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.PointsOverlayView;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public class ScanQRRecommendAppActivity_ViewBinding implements Unbinder {
  private ScanQRRecommendAppActivity target;

  @UiThread
  public ScanQRRecommendAppActivity_ViewBinding(ScanQRRecommendAppActivity target) {
    // With no source given, the window's decor view is the root, so the lookups search the whole
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRRecommendAppActivity_ViewBinding(ScanQRRecommendAppActivity target, View source) {
    this.target = target;

    // The message text names the field in the error thrown when the id is not found.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
    target.tv_title_qr = Utils.findRequiredViewAsType(source, R.id.tv_title_qr, "field 'tv_title_qr'", TextView.class);
    target.qrdecoderview = Utils.findRequiredViewAsType(source, R.id.qrdecoderview, "field 'qrdecoderview'", QRCodeReaderView.class);
    target.points_overlay_view = Utils.findRequiredViewAsType(source, R.id.points_overlay_view, "field 'points_overlay_view'", PointsOverlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRRecommendAppActivity target = this.target;
    // A second unbind throws, since target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.view = null;
    target.iv_closeView = null;
    target.tv_title_qr = null;
    target.qrdecoderview = null;
    target.points_overlay_view = null;
  }
}
