/*
 * View contract that only sets up the action bar, listeners and fonts.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View;

public interface IInvitations {

    void actionBar();

    void listener();

    void setFont();
}
