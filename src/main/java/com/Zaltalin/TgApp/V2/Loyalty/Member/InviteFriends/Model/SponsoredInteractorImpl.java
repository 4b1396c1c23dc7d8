/*
 * Loads the member's referral data and exchanges points for extra invitations against the server,
 * keeping the parsed results for later getters. getInvitations sends the exchange request. On
 * success, processDataGetExtraInvitations stores the new point total, clears related cached
 * replies and calls getUpdateDateReferrals; processReferrals then parses that reply into referred
 * entries, the invitation link and text, details and two invitation history lists. Both requests
 * use this object as the WSRequest callback, and onResponseJSONObject tells them apart by tag. One
 * field holds the listener and each request method overwrites it, so replies go to the listener
 * passed last.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferralItems;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SponsoredInteractorImpl implements ISponsoredInteractor, ListenerRequest {
    private ISponsoredInteractor.onFinishedListener listener;
    /**
     * The two tag strings identify requests both when routing replies and when cancelling them;
     * urlExtraInvitationsExchange stays empty until getInvitations sets it.
     */
    private String getExtraInvitationsExchange = "getExtraInvitationsExchange", urlExtraInvitationsExchange = "", pointsExtraInvitation = "";
    private String getReferrals = "getReferrals", urlReferrals = "", urlInvitation = "", urlInvitationText = "";
    private String invitationsHistory = "";
    private List<ReferredData> itemsReferredData = new ArrayList<>();
    private String details = "";
    /**
     * Both invitation lists start empty, and each processed referrals reply replaces them
     * wholesale rather than merging into them.
     */
    private List<InvitationsHistory> itemsInvitationsNotValidated = new ArrayList<>();
    private Type listTypeInvitationsNotValidated, listTypeInvitationsValidated;
    private List<InvitationsHistory> itemsInvitationsValidated = new ArrayList<>();
    private Gson gson = new Gson();

    public SponsoredInteractorImpl(){
        // The referrals URL is fixed at construction, so deleteCacheReferrals and
        // getUpdateDateReferrals can use it before any request has been made.
        urlReferrals = ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
                ClassApplication.getContext().getString(R.string.endpoint_get_referrals);
    }

    @Override
    public void getInvitationsHistory(onFinishedListener listener) {
        // Returns the lists from the last processed referrals reply, or two empty lists if none
        // has arrived.
        listener.onSuccessGetInvitationsHistory(itemsInvitationsValidated, itemsInvitationsNotValidated);
    }

    @Override
    public void getUrlInvitation(onFinishedListener listener) {
        // Both values are empty strings until processReferrals has run.
        listener.onSuccessGetUrlInvitation(urlInvitation, urlInvitationText);
    }

    @Override
    public void getInvitations(onFinishedListener listener) {
        try{
            this.listener = listener;
            urlExtraInvitationsExchange = ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
                    ClassApplication.getContext().getString(R.string.endpoint_get_extra_invitations);
            // Must follow the URL assignment, because deleteCacheGetExtraInvitations uses that
            // field as its cache key.
            deleteCacheGetExtraInvitations();
            SharedPreferences prefsDataLogin;
            prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = prefsDataLogin.getString("accessToken","");
            // Credentials come from the login preferences; without a login they default to an
            // empty token and centre 0, and the request is still sent.
            int idCentro = prefsDataLogin.getInt("idCentro", 0);
            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            WSRequest wsGetInvitations = new WSRequest(this);
            wsGetInvitations.RequestGetJsonObject(urlExtraInvitationsExchange, params, getExtraInvitationsExchange, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        }catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        }catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void processDataGetExtraInvitations(JSONObject response) {
        int errors;
        try {
            errors = response.getInt("errors");
            // When errors is 0 the reply must carry points; a missing field throws and ends in
            // onError.
            if(errors == 0) {
                int updatePoints = response.getInt("points");
                updateMemberPointsPreferences(updatePoints);
                // Actualizo cache
                deleteCacheMembersPointsRewards();
                deleteCacheReferrals();
                getUpdateDateReferrals(listener);
            }else{
                String message = response.getString("message");
                // A failed exchange reports the server's message through the dedicated callback
                // rather than onError.
                listener.onErrorExtraInvitationsExchange(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public int getPoints() {
        SharedPreferences prefsMemberPoints = ClassApplication.getContext().getSharedPreferences("MEMBER_POINTS", Context.MODE_PRIVATE);
        // Reads the total last written by updateMemberPointsPreferences, or 0 if none has been
        // stored.
        return prefsMemberPoints.getInt("POINTS", 0);
    }

    @Override
    public void getUpdateDateReferrals(onFinishedListener listener) {
        try{
            this.listener = listener;
            SharedPreferences prefsDataLogin;
            prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = prefsDataLogin.getString("accessToken","");
            int idCentro = prefsDataLogin.getInt("idCentro", 0);
            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            WSRequest wsGetReferrals = new WSRequest(this);
            // Sent with the getReferrals tag, so onResponseJSONObject routes the reply to
            // processReferrals.
            wsGetReferrals.RequestGetJsonObject(urlReferrals, params, getReferrals, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        }catch (JSONException e) {
            e.printStackTrace();
            this.listener.onError();
        }catch (Exception e) {
            e.printStackTrace();
            this.listener.onError();
        }
    }

    @Override
    public void processReferrals(JSONObject response) {
        try{
            JSONArray jsArrayReferrals = response.getJSONArray("referralItems");
            JSONArray jsArrayReferredData = response.getJSONArray("referredData");

            // The link and text are kept for getUrlInvitation; they are stored before the later
            // fields are parsed, so a failure further down still leaves them updated.
            urlInvitation = response.getString("urlInvitation");
            urlInvitationText = response.getString("urlInvitationText");
            details = response.getString("details");
            // details is read as text and parsed again, so the value must be JSON object text;
            // otherwise JSONException leads to onError.
            JSONObject jsonObjectDetails = new JSONObject(details);

            Type listTypeReferrals = new TypeToken<List<ReferralItems>>(){}.getType();
            List<ReferralItems>  itemsReferrals = gson.fromJson(jsArrayReferrals.toString(), listTypeReferrals);

            JSONObject jsonObjReferredData;
            List<ReferredData> itemsReferredData = new ArrayList<>();
            for (int i = 0; i < jsArrayReferredData.length(); i++) {
                // Obtengo los objetos JSON del array
                jsonObjReferredData = (JSONObject) jsArrayReferredData.get(i);
                // Every field, points and historyVisits included, is read as a string; a missing
                // key in any entry abandons the rest of the reply.
                itemsReferredData.add(new ReferredData(jsonObjReferredData.getString("icon"), jsonObjReferredData.getString("name"),
                        jsonObjReferredData.getString("text"), jsonObjReferredData.getString("points"),
                        jsonObjReferredData.getString("historyVisits").toString()));
            }


            // Invitaciones
            invitationsHistory = response.getString("invitationsHistory");

            // invitationsHistory is object text holding validated and notValidated arrays; Gson
            // maps each array onto InvitationsHistory, and the result replaces the matching field.
            JSONObject jsonObjInvitationsHistory = new JSONObject(invitationsHistory);
            JSONArray jsArrayInvitationsValidated = jsonObjInvitationsHistory.getJSONArray("validated");
            JSONArray jsArrayInvitationsNotValidated = jsonObjInvitationsHistory.getJSONArray("notValidated");

            listTypeInvitationsNotValidated = new TypeToken<List<InvitationsHistory>>(){}.getType();
            itemsInvitationsNotValidated = gson.fromJson(jsArrayInvitationsNotValidated.toString(), listTypeInvitationsNotValidated);

            listTypeInvitationsValidated = new TypeToken<List<InvitationsHistory>>(){}.getType();
            itemsInvitationsValidated = gson.fromJson(jsArrayInvitationsValidated.toString(), listTypeInvitationsValidated);

            // The point total comes from preferences, not from this reply; after an exchange it is
            // the value just saved by processDataGetExtraInvitations.
            listener.onSuccessGetDataInvitations(itemsReferredData, jsonObjectDetails, getPoints());
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void updateMemberPointsPreferences(int new_points) {
        SharedPreferences prefsMemberPoints;
        SharedPreferences.Editor editMemberPoints ;
        prefsMemberPoints = ClassApplication.getContext().getSharedPreferences("MEMBER_POINTS", Context.MODE_PRIVATE);
        editMemberPoints = prefsMemberPoints.edit();
        editMemberPoints.putInt("POINTS", new_points);
        // commit writes synchronously, so the total is stored before the exchange flow continues.
        editMemberPoints.commit();
    }

    @Override
    public void deleteCacheReferrals() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlReferrals);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void deleteCacheGetExtraInvitations() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlExtraInvitationsExchange);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheMembersPointsRewards() {
        try {
            // The cache key is the base URL plus the points-rewards endpoint, so it only matches
            // an entry stored under exactly that URL.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
                    ClassApplication.getContext().getString(R.string.url_get_points_rewards_v1_1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void cancelWSGetExtraInvitationsExchange() {
        try {
            // Cancels pending requests carrying this tag, the same string passed when the request
            // was made.
            ClassApplication.getInstance().getRequestQueue().cancelAll(getExtraInvitationsExchange);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void onResponseJSONObject(JSONObject response, String TAG){
        // Replies are told apart only by tag; a reply with any other tag is ignored.
        if(TAG.equals(getExtraInvitationsExchange)){
            processDataGetExtraInvitations(response);
        }else if(TAG.equals(getReferrals)){
            processReferrals(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG){

    }

    @Override
    public void onError(String response, String code) {
        // Any failure of either request ends in the generic onError, so a network error during an
        // exchange never reaches onErrorExtraInvitationsExchange.
        listener.onError();
    }
}
