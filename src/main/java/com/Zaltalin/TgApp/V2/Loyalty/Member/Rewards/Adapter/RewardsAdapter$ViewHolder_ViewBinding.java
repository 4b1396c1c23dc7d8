/*
 * Fills the four views of one reward row holder by id from the given row view and nulls them again
 * on unbind. Each lookup throws if the view is missing or has another type, so the row layout must
 * match the holder's field types.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class RewardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardsAdapter.ViewHolder target;

  @UiThread
  public RewardsAdapter$ViewHolder_ViewBinding(RewardsAdapter.ViewHolder target, View source) {
    // Holder whose fields get filled; set to null by unbind.
    this.target = target;

    target.iv_selectorStatus = Utils.findRequiredViewAsType(source, R.id.iv_selectorStatus, "field 'iv_selectorStatus'", ImageView.class);
    target.tv_title_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'tv_title_item_1'", TextView.class);
    target.tv_subtitle_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_item_1, "field 'tv_subtitle_item_1'", TextView.class);
    target.tv_value_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_1, "field 'tv_value_item_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsAdapter.ViewHolder target = this.target;
    // A repeated unbind finds null here and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references leaves the holder's fields null after unbind.
    target.iv_selectorStatus = null;
    target.tv_title_item_1 = null;
    target.tv_subtitle_item_1 = null;
    target.tv_value_item_1 = null;
  }
}
