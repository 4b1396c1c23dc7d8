/*
 * Sends a friend invitation by email to the server and hands the outcome to a listener, and passes
 * the stored invitation link and text on for WhatsApp sharing. sendEmail builds the request and
 * posts it through WSRequest with this object as the callback. The reply comes back to
 * onResponseJSONObject, which matches the request tag and hands it to processResponseEmail. The
 * listener passed to sendEmail is kept in a field and used by every later callback, so sendEmail
 * must run before any reply or error arrives. getInformationShippingAddresses must set the link
 * and text before shareWhatsapp has anything to pass on.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareInrteractorImpl implements IShareInteractor, ListenerRequest{

    private IShareInteractor.onFinishedListener listener;
    /**
     * sendEmail is both the tag matched in onResponseJSONObject and the tag cancelled by
     * cancelWSSendEmail; urlSendEmail stays empty until sendEmail builds it.
     */
    private String urlInvitation = "", urlInvitationText = "", sendEmail = "sendEmail", urlSendEmail = "";
    @Override
    public void getInformationShippingAddresses(String urlInvitation, String urlInvitationText) {
        this.urlInvitation = urlInvitation;
        this.urlInvitationText = urlInvitationText;
    }

    @Override
    public void shareWhatsapp(IShareInteractor.onFinishedListener listener) {
        // With an empty link the listener gets no callback at all.
        if(!urlInvitation.equals(""))
            listener.onSuccessShareWhatsapp(urlInvitation, urlInvitationText);

    }


    @Override
    public void sendEmail(IShareInteractor.onFinishedListener listener, String refferedEmail, String invitationText) {
        try{
            this.listener = listener;
            urlSendEmail = ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
                    ClassApplication.getContext().getString(R.string.endpoint_get_invitations_members);
            // Runs after urlSendEmail is assigned, since deleteCacheSendEmail reads that field as
            // its cache key.
            deleteCacheSendEmail();
            JSONObject params = new JSONObject();
            params.put("referredEmail", refferedEmail);
            params.put("invitationText", invitationText);
            SharedPreferences prefsDataLogin;
            // The email and text go in the body, while the login token and centre id from the
            // login preferences go in the headers; missing values fall back to an empty token and
            // centre 0.
            prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = prefsDataLogin.getString("accessToken","");
            int idCentro = prefsDataLogin.getInt("idCentro", 0);
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);
            WSRequest wsPostSendEmail = new WSRequest(this);
            wsPostSendEmail.RequestPOSTJsonObjectWithHeader(urlSendEmail, params, sendEmail, paramsHeader,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        }catch (JSONException e) {
            e.printStackTrace();
            this.listener.onError();
        }catch (Exception e) {
            e.printStackTrace();
            this.listener.onError();
        }
    }

    @Override
    public void processResponseEmail(JSONObject response) {
        // A non-zero errors count, or a response without it or without message, goes
        // to onError.
        String message = "";
        try {
            int errors = response.getInt("errors");
            message = response.getString("message");
            if (errors != 0) {
                listener.onError();
                return;
            }
            // Actualizo cache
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
    public void onResponseJSONObject(JSONObject response, String TAG){
        if(TAG.equals(sendEmail)){
            processResponseEmail(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG){

    }

    @Override
    public void onError(String response, String code) {
        // Any network failure, whatever its code, goes to the listener's generic onError.
        listener.onError();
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
            String urlGetReferrals = ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
                    ClassApplication.getContext().getString(R.string.endpoint_get_referrals);
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetReferrals);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelWSSendEmail() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(sendEmail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
