/*
 * Links TabRewardsFragment's three annotated fields to views inside its inflated layout, and
 * clears them again. The constructor looks up each id under the given root view and casts the
 * result. If a view is missing or has the wrong type, it fails with a message that names the
 * field. unbind nulls the fields and may run only once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class TabRewardsFragment_ViewBinding implements Unbinder {
  private TabRewardsFragment target;

  @UiThread
  public TabRewardsFragment_ViewBinding(TabRewardsFragment target, View source) {
    this.target = target;

    target.tv_titleRewards = Utils.findRequiredViewAsType(source, R.id.tv_titleRewards, "field 'tv_titleRewards'", TextView.class);
    target.tv_subtitleRewards = Utils.findRequiredViewAsType(source, R.id.tv_subtitleRewards, "field 'tv_subtitleRewards'", TextView.class);
    target.lv_rewards = Utils.findRequiredViewAsType(source, R.id.lv_rewards, "field 'lv_rewards'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRewardsFragment target = this.target;
    // After the first unbind, target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titleRewards = null;
    target.tv_subtitleRewards = null;
    target.lv_rewards = null;
  }
}
