/*
 * Binds the SentInvitations view fields by id and clears them on unbind. The one-argument
 * constructor searches the window's decor view. Each lookup requires the view to exist with the
 * given type, and the field description appears in its error message. unbind may be called only
 * once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;

public class SentInvitations_ViewBinding implements Unbinder {
  private SentInvitations target;

  @UiThread
  public SentInvitations_ViewBinding(SentInvitations target) {
    // Uses the decor view so every view in the activity window can be found; the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SentInvitations_ViewBinding(SentInvitations target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.segment_text = Utils.findRequiredViewAsType(source, R.id.segment_text, "field 'segment_text'", SegmentedRadioGroup.class);
    target.radiobtn_pending = Utils.findRequiredViewAsType(source, R.id.radiobtn_pending, "field 'radiobtn_pending'", RadioButton.class);
    target.radiobtn_accepted = Utils.findRequiredViewAsType(source, R.id.radiobtn_accepted, "field 'radiobtn_accepted'", RadioButton.class);
    target.lv_invitations = Utils.findRequiredViewAsType(source, R.id.lv_invitations, "field 'lv_invitations'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentInvitations target = this.target;
    // A second unbind throws because the first one set target to null; clearing it before the
    // fields keeps that check effective.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.segment_text = null;
    target.radiobtn_pending = null;
    target.radiobtn_accepted = null;
    target.lv_invitations = null;
  }
}
