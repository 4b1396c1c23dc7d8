/*
 * Fills and clears the six view fields of HistoryAdapter.ViewHolder. The constructor looks up each
 * view by id in the given row and casts it to its declared type. unbind nulls the same fields so
 * the holder stops referencing the row's views, and it may run only once per binding.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Adapter;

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

    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted text,
    // when the id is missing from the row or the view is not of the given class.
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
    // Clearing this.target before the fields makes a second unbind fail with this exception
    // instead of running again.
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
