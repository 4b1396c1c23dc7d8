/*
 * View contract for the invitations screen, covering only its setup steps.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View;

public interface IInvitations {

    void setFont();

    void actionBar();

    void listener();

}
