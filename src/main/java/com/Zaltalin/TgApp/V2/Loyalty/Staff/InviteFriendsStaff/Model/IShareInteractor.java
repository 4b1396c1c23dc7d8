/*
 * Contract for sharing a referral invitation through WhatsApp or email. The invitation URL and
 * text are given first, then the share call or the email request is made. Cache and cancel hooks
 * cover the email request and the referral data.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model;

import org.json.JSONObject;

public interface IShareInteractor {
    public interface onFinishedListener {

        void onSuccessShareWhatsapp(String urlInvitation, String urlInvitationText);

        void onSuccessSentEmail(String message);

        void onError();
    }

    void getInformationShippingAddresses(String urlInvitation, String urlInvitationText);
    void sendEmail(onFinishedListener listener, String toEmail, String invitationText);
    void shareWhatsapp(onFinishedListener listener);
    void processResponseEmail(JSONObject data);
    void deleteCacheSendEmail();
    void deleteCacheReferrals();
    void cancelWSSendEmail();
}
