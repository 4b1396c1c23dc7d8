/*
 * Loads the staff referral program from a web service and keeps the result where other interactors
 * can read it. getInfoInviteFriends builds the URL from string resources and reads the access
 * token and center id from the "LOGIN_STAFF" preferences. It sends a GET with those values as
 * header params, and the reply comes back through onResponseJSONObject into processReferrals.
 * processReferrals stores the four invitation strings in instance fields and replaces the static
 * referral list, which the tab interactors read by index. getIntentData hands back the stored
 * strings, so it reports empty strings until a response has been processed.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferralItems;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContainerInviteFriendsInteractorImpl implements IContainerInviteFriendsInteractor, ListenerRequest {

    /**
     * Request tag used both when sending the GET and when cancelling it, so both places must use
     * the same string.
     */
    private String getReferrals;
    private String urlInvitation,
            urlInvitationText,
            invitationsHistory,
            details;
    /**
     * Static so the tab interactors can read it without a reference to this object; each
     * constructor call resets it to an empty list for every reader.
     */
    public static List<ReferralItems> itemsReferralsItems;
    private onFinishedListener listener;
    private Gson gson;
    private Type listType;

    public ContainerInviteFriendsInteractorImpl() {
        this.getReferrals = "getReferrals";
        this.urlInvitation = "";
        this.urlInvitationText = "";
        this.invitationsHistory = "";
        this.details = "";
        itemsReferralsItems = new ArrayList<ReferralItems>();
        gson = new Gson();
    }


    @Override
    public void getInfoInviteFriends(onFinishedListener listener) {
        try {
            this.listener = listener;
            String url = ClassApplication.getContext().getString(R.string.url_base_loyalti) +
                    ClassApplication.getContext().getString(R.string.url_get_referrals_staff);
            SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            String mAccessToken = prefsLoginStaff.getString("TOKEN", "");
            // Missing keys fall back to an empty token and center 0, and the request is still sent
            // with those values.
            int mIdCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", mAccessToken);
            paramsHeader.put("idCentro", mIdCentro);
            WSRequest wsGetReferrals = new WSRequest(this);
            // The tag lets cancelWSGetReferrals find this request in the queue; the result arrives
            // later through onResponseJSONObject or onError.
            wsGetReferrals.RequestGetJsonObject(url, paramsHeader, getReferrals,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onErrorGetInfoInviteFriends();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onErrorGetInfoInviteFriends();
        }
    }

    @Override
    public void processReferrals(JSONObject response) {
        try {
            // A missing key throws JSONException and reports an error. Fields assigned before the
            // failing key keep their new values, so a response without "details" still updates the
            // three earlier strings.
            JSONArray jsArrayReferrals = response.getJSONArray("referralItems");
            urlInvitation = response.getString("urlInvitation");
            urlInvitationText = response.getString("urlInvitationText");
            invitationsHistory = response.getString("invitationsHistory");
            details = response.getString("details");
            listType = new TypeToken<List<ReferralItems>>() {
            }.getType();
            // Gson maps each array element to a ReferralItems; the new list replaces the static
            // one only if every earlier key was present.
            itemsReferralsItems = gson.fromJson(jsArrayReferrals.toString(), listType);
            listener.onSuccessGetInfoInviteFriends(itemsReferralsItems);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onErrorGetInfoInviteFriends();
        }
    }

    @Override
    public void getIntentData(onFinishedListener listener) {
        // Answers from the stored fields without a request, so call it after a successful
        // processReferrals.
        listener.onSuccessGetIntentData(urlInvitation, urlInvitationText, invitationsHistory, details);
    }

    @Override
    public void cancelWSGetReferrals() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(getReferrals);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // The tag is not checked, so any object response on this listener is parsed as referrals.
        processReferrals(response);
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String TAG) {
        // Uses the listener stored by getInfoInviteFriends, so that call must come first.
        listener.onErrorGetInfoInviteFriends();
    }

}
