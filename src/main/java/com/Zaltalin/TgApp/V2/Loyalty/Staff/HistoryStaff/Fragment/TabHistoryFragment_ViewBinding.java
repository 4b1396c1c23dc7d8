/*
 * Binds the six annotated fields of TabHistoryFragment to views found by id under the fragment's
 * root view, and nulls them on unbind. The constructor does every lookup at once and requires each
 * view to exist with the field's type, so a layout change that drops or retypes a view fails at
 * bind time. unbind clears its target first, so it may run only once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Fragment;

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
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Component.EndLessListViewHistory;

public class TabHistoryFragment_ViewBinding implements Unbinder {
  private TabHistoryFragment target;

  @UiThread
  public TabHistoryFragment_ViewBinding(TabHistoryFragment target, View source) {
    this.target = target;

    target.tv_titleHistory = Utils.findRequiredViewAsType(source, R.id.tv_titleHistory, "field 'tv_titleHistory'", TextView.class);
    target.segment_text = Utils.findRequiredViewAsType(source, R.id.segment_text, "field 'segment_text'", SegmentedRadioGroup.class);
    target.radiobtn_points = Utils.findRequiredViewAsType(source, R.id.radiobtn_points, "field 'radiobtn_points'", RadioButton.class);
    target.radiobtn_rewards = Utils.findRequiredViewAsType(source, R.id.radiobtn_rewards, "field 'radiobtn_rewards'", RadioButton.class);
    // The layout must supply an EndLessListViewHistory here, since the fragment calls its paging
    // methods.
    target.lv_history = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lv_history'", EndLessListViewHistory.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHistoryFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titleHistory = null;
    target.segment_text = null;
    target.radiobtn_points = null;
    target.radiobtn_rewards = null;
    target.lv_history = null;
    target.pb_sync = null;
  }
}
