/*
 * Connects the summary points fragment's view fields to views found by id in a root view, and
 * wires the manual QR button to onManualAccessClick; unbind reverses all of it.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class TabSummaryPointsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as released.
   */
  private TabSummaryPointsFragment target;

  /**
   * The manual QR button view, kept so that unbind can remove its click listener.
   */
  private View view2131361956;

  @UiThread
  public TabSummaryPointsFragment_ViewBinding(final TabSummaryPointsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the layout lacks the id.
    target.container_root = Utils.findRequiredView(source, R.id.container_root, "field 'container_root'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.btn_exchangePoints = Utils.findRequiredViewAsType(source, R.id.btn_exchangePoints, "field 'btn_exchangePoints'", Button.class);
    target.btn_getPoint = Utils.findRequiredViewAsType(source, R.id.btn_getPoint, "field 'btn_getPoint'", Button.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_manual_access_qr, "field 'btn_manual_access_qr' and method 'onManualAccessClick'");
    target.btn_manual_access_qr = Utils.castView(view, R.id.btn_manual_access_qr, "field 'btn_manual_access_qr'", Button.class);
    view2131361956 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onManualAccessClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualAccessClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSummaryPointsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_root = null;
    target.tv_title = null;
    target.tv_value = null;
    target.tv_subtitle = null;
    target.btn_exchangePoints = null;
    target.btn_getPoint = null;
    target.pb_sync = null;
    target.btn_manual_access_qr = null;

    // Removes the listener so the button no longer holds a reference to the fragment.
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
  }
}
