/*
 * Empty implementation of the invitations interactor contract; adds no behaviour.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

public class InvitationsInteractorImpl implements IInvitationsInteractor{
}
