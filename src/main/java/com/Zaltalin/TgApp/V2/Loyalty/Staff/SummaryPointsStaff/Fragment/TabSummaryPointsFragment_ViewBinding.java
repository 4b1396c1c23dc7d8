/*
 * ButterKnife binding for the summary-points fragment. The constructor looks up each annotated
 * view in the inflated layout by id and assigns it to the matching fragment field. unbind clears
 * those fields and the binding's own target reference, and it may be called only once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class TabSummaryPointsFragment_ViewBinding implements Unbinder {
  private TabSummaryPointsFragment target;

  @UiThread
  public TabSummaryPointsFragment_ViewBinding(TabSummaryPointsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name is used in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.btn_exchangePoints = Utils.findRequiredViewAsType(source, R.id.btn_exchangePoints, "field 'btn_exchangePoints'", Button.class);
    target.btn_getPoint = Utils.findRequiredViewAsType(source, R.id.btn_getPoint, "field 'btn_getPoint'", Button.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSummaryPointsFragment target = this.target;
    // target was cleared by the first unbind, so a second call fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are nulled so it no longer holds the views once bindings are released.
    target.tv_title = null;
    target.tv_value = null;
    target.tv_subtitle = null;
    target.btn_exchangePoints = null;
    target.btn_getPoint = null;
    target.pb_sync = null;
  }
}
