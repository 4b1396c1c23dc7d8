/*
 * Binds the views of TabHistoryFragment's inflated layout to its fields and later releases them.
 * The constructor looks up each view by id in the root view and assigns it to the fragment; unbind
 * clears the same fields. The constructor must run first, and unbind may run only once per
 * binding.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Component.EndLessListViewHistory;

public class TabHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields; set to null once the bindings are cleared.
   */
  private TabHistoryFragment target;

  @UiThread
  public TabHistoryFragment_ViewBinding(TabHistoryFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes binding fail, and the
    // quoted field name identifies the field in that error.
    target.tv_titleHistory = Utils.findRequiredViewAsType(source, R.id.tv_titleHistory, "field 'tv_titleHistory'", TextView.class);
    target.segment_text = Utils.findRequiredViewAsType(source, R.id.segment_text, "field 'segment_text'", SegmentedRadioGroup.class);
    target.radiobtn_points = Utils.findRequiredViewAsType(source, R.id.radiobtn_points, "field 'radiobtn_points'", RadioButton.class);
    target.radiobtn_rewards = Utils.findRequiredViewAsType(source, R.id.radiobtn_rewards, "field 'radiobtn_rewards'", RadioButton.class);
    target.lv_history = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lv_history'", EndLessListViewHistory.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHistoryFragment target = this.target;
    // A second unbind call reaches this check and throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.tv_titleHistory = null;
    target.segment_text = null;
    target.radiobtn_points = null;
    target.radiobtn_rewards = null;
    target.lv_history = null;
    target.pb_sync = null;
  }
}
