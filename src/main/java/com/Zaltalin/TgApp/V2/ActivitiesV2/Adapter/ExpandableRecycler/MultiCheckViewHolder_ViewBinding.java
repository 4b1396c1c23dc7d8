/*
 * Wires and clears the check_activity view of a MultiCheckViewHolder. ButterKnife.bind finds this
 * class by its _ViewBinding name.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.ExpandableRecycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class MultiCheckViewHolder_ViewBinding implements Unbinder {
  private MultiCheckViewHolder target;

  @UiThread
  public MultiCheckViewHolder_ViewBinding(MultiCheckViewHolder target, View source) {
    this.target = target;

    // Fails at bind time when the layout has no CheckedTextView with id check_activity.
    target.check_activity = Utils.findRequiredViewAsType(source, R.id.check_activity, "field 'check_activity'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of clearing twice.
    MultiCheckViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_activity = null;
  }
}
