/*
 * Declares no members, so implementing it puts no obligations on a class.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

public interface IInvitationsInteractor {
}
