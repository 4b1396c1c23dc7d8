/*
 * Shares a staff referral invitation by WhatsApp or email. getInformationShippingAddresses stores
 * the URL and text, and shareWhatsapp returns them to its listener. sendEmail posts the recipient
 * and text, with token and center id from "LOGIN_STAFF" as header params. The reply reaches
 * processResponseEmail through onResponseJSONObject. On success it clears the cached referral
 * response so the referral list is fetched again, then reports the server message.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareInrteractorImpl implements IShareInteractor, ListenerRequest {

    /**
     * sendEmail holds the request tag; urlSendEmail is rebuilt on each sendEmail call and used as
     * the cache key.
     */
    private String urlInvitation, urlInvitationText, sendEmail, urlSendEmail;
    /**
     * Only sendEmail sets this field, and the asynchronous callbacks report through it.
     */
    private onFinishedListener listener;

    public ShareInrteractorImpl() {
        this.urlInvitation = "";
        this.urlInvitationText = "";
        this.sendEmail = "sendEmail";
        this.urlSendEmail = "";
    }

    @Override
    public void getInformationShippingAddresses(String urlInvitation, String urlInvitationText) {
        this.urlInvitation = urlInvitation;
        this.urlInvitationText = urlInvitationText;
    }

    @Override
    public void shareWhatsapp(onFinishedListener listener) {
        // With no URL stored, the call returns without notifying the listener.
        if (urlInvitation.equals("")) {
            return;
        } else {
            listener.onSuccessShareWhatsapp(urlInvitation, urlInvitationText);
        }
    }

    @Override
    public void sendEmail(onFinishedListener listener, final String toEmail, String text) {
        try {
            this.listener = listener;
            urlSendEmail = ClassApplication.getContext().getString(R.string.url_base_loyalti) +
                    ClassApplication.getContext().getString(R.string.url_get_invitation_staff);

            // Removes any cached entry under the email URL before posting, so no stored answer is
            // reused.
            deleteCacheSendEmail();

            JSONObject paramsBody = new JSONObject();
            paramsBody.put("referredEmail", toEmail);
            paramsBody.put("invitationText", text);

            // Missing keys fall back to an empty token and center 0, and the request is still
            // sent.
            SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            String mAccessToken = prefsLoginStaff.getString("TOKEN", "");
            int mIdCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", mAccessToken);
            paramsHeader.put("idCentro", mIdCentro);

            WSRequest wsPostSendEmail = new WSRequest(this);
            // The tag lets cancelWSSendEmail cancel this request and lets onResponseJSONObject
            // recognize its reply.
            wsPostSendEmail.RequestPOSTJsonObjectWithHeader(urlSendEmail, paramsBody, sendEmail, paramsHeader,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            this.listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onError();
        }
    }

    @Override
    public void processResponseEmail(JSONObject data) {
        try {
            int errors = data.getInt("errors");
            String message = data.getString("message");
            // Any nonzero error count reports a failure, and the server message is dropped.
            if (errors != 0) {
                listener.onError();
                return;
            }
            // Drops the cached referrals response so a later fetch of that URL reflects the new
            // invitation instead of a stored copy.
            deleteCacheReferrals();
            listener.onSuccessSentEmail(message);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Only replies tagged with the email tag are handled; others are ignored.
        if (TAG.equals(sendEmail)) {
            processResponseEmail(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String TAG) {
        // Any request error is reported, whatever its tag.
        this.listener.onError();
    }

    @Override
    public void deleteCacheSendEmail() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlSendEmail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheReferrals() {
        try {
            // Rebuilt from the same resources as the referrals GET URL in
            // ContainerInviteFriendsInteractorImpl; both must stay the same for this removal to
            // hit the cached entry.
            String urlGetReferrals = ClassApplication.getContext().getString(R.string.url_base_loyalti) +
                    ClassApplication.getContext().getString(R.string.url_get_referrals_staff);
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetReferrals);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelWSSendEmail() {
        try {
            // Cancels all queued or running requests with the email tag; failures are only logged.
            ClassApplication.getInstance().getRequestQueue().cancelAll(sendEmail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
