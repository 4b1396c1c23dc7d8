/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model;

public interface IInvitationsInteractor {

}
