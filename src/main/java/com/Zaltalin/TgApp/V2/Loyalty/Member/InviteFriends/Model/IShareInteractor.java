/*
 * Contract for sharing an invitation by WhatsApp or email and handling the email response. Results
 * come back through onFinishedListener as an invitation URL and text, an email response string, or
 * a bare onError call.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import org.json.JSONObject;

public interface IShareInteractor {

    interface onFinishedListener {
        void onError();
        void onSuccessShareWhatsapp(String urlInvitation, String urlInvitationText);
        void onSuccessSentEmail(String response);
    }

    void shareWhatsapp(onFinishedListener listener);
    void sendEmail(onFinishedListener listener, String email, String urlInvitation);
    void processResponseEmail(JSONObject response);

    void cancelWSSendEmail();

    void deleteCacheReferrals();
    void deleteCacheSendEmail();
    void getInformationShippingAddresses(String urlInvitation, String urlInvitationText);
}
