/*
 * Empty implementation of an interface with no methods.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model;

public class InvitationsInteractorImpl implements IInvitationsInteractor {

}
