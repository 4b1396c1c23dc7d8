/*
 * Binds and releases SponsoredActivity's @BindView fields, and ButterKnife.bind in
 * SponsoredActivity.onCreate creates it. The constructor looks up each id under the source view
 * and assigns the result to the matching field, which must be visible in this package. unbind sets
 * every field to null and drops the target, after which a second unbind throws.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SponsoredActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private SponsoredActivity target;

  @UiThread
  public SponsoredActivity_ViewBinding(SponsoredActivity target) {
    // Searches the window's decor view, so ids anywhere in the window, the toolbar included, are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SponsoredActivity_ViewBinding(SponsoredActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not of the given class, with the quoted field description in its message. A
    // failure stops binding at that field, so later fields stay unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sv_view = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sv_view'", ScrollView.class);
    target.tv_titleHeader = Utils.findRequiredViewAsType(source, R.id.tv_titleHeader, "field 'tv_titleHeader'", TextView.class);
    target.tv_countInvitationsAvailable = Utils.findRequiredViewAsType(source, R.id.tv_countInvitationsAvailable, "field 'tv_countInvitationsAvailable'", TextView.class);
    target.tv_invitations = Utils.findRequiredViewAsType(source, R.id.tv_invitations, "field 'tv_invitations'", TextView.class);
    target.tv_available = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tv_available'", TextView.class);
    target.tv_countInvitationsBonus = Utils.findRequiredViewAsType(source, R.id.tv_countInvitationsBonus, "field 'tv_countInvitationsBonus'", TextView.class);
    target.tv_invitationsBonus = Utils.findRequiredViewAsType(source, R.id.tv_invitationsBonus, "field 'tv_invitationsBonus'", TextView.class);
    target.tv_bonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tv_bonus'", TextView.class);
    target.btn_invitations = Utils.findRequiredViewAsType(source, R.id.btn_invitations, "field 'btn_invitations'", Button.class);
    target.btn_getInvitations = Utils.findRequiredViewAsType(source, R.id.btn_getInvitations, "field 'btn_getInvitations'", Button.class);
    target.tv_valuePoints = Utils.findRequiredViewAsType(source, R.id.tv_valuePoints, "field 'tv_valuePoints'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.btn_invitationsSent = Utils.findRequiredViewAsType(source, R.id.btn_invitationsSent, "field 'btn_invitationsSent'", Button.class);
    target.container_btn_get_invitations = Utils.findRequiredViewAsType(source, R.id.container_btn_get_invitations, "field 'container_btn_get_invitations'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SponsoredActivity target = this.target;
    // A second unbind fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the target.
    this.target = null;

    // Setting each field to null drops the activity's references to its views, and reading a field
    // after unbind gives null.
    target.toolbar = null;
    target.sv_view = null;
    target.tv_titleHeader = null;
    target.tv_countInvitationsAvailable = null;
    target.tv_invitations = null;
    target.tv_available = null;
    target.tv_countInvitationsBonus = null;
    target.tv_invitationsBonus = null;
    target.tv_bonus = null;
    target.btn_invitations = null;
    target.btn_getInvitations = null;
    target.tv_valuePoints = null;
    target.tv_points = null;
    target.btn_invitationsSent = null;
    target.container_btn_get_invitations = null;
  }
}
