/*
 * Binds the six annotated row-view fields of HistoryAdapter.ViewHolder to views found by resource
 * id under a row, and nulls them again on unbind. The constructor does every lookup at once, and
 * each view must exist with the field's type. unbind clears the same six fields and may run only
 * once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ViewHolder target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so the row layout and these fields must stay in step.
    target.iv_selectorStatus = Utils.findRequiredViewAsType(source, R.id.iv_selectorStatus, "field 'iv_selectorStatus'", ImageView.class);
    target.tv_title_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'tv_title_item_1'", TextView.class);
    target.tv_subtitle_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_item_1, "field 'tv_subtitle_item_1'", TextView.class);
    target.tv_value_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_1, "field 'tv_value_item_1'", TextView.class);
    target.tv_date_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_date_item_1, "field 'tv_date_item_1'", TextView.class);
    target.tv_hour_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_hour_item_1, "field 'tv_hour_item_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_selectorStatus = null;
    target.tv_title_item_1 = null;
    target.tv_subtitle_item_1 = null;
    target.tv_value_item_1 = null;
    target.tv_date_item_1 = null;
    target.tv_hour_item_1 = null;
  }
}
