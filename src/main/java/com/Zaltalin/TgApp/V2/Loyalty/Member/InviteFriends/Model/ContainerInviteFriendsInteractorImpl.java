/*
 * Fetches the member's referral information from the web service and keeps it for the
 * invite-friends screens. getInfoInviteFriends stores the listener, builds the request from string
 * resources and saved login data, and sends it. The JSON answer arrives in onResponseJSONObject,
 * which hands it to processReferrals. That method stores the invitation URL, share text, history
 * and details, replaces the static itemsReferralsItems list that the tab interactors read by
 * index, appends the referred entries and reports to the stored listener. getIntentData returns
 * the cached values, so it has content only after a successful response.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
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

public class ContainerInviteFriendsInteractorImpl implements IContainerInviteFriendsInteractor, ListenerRequest {

    //VARIABLES
    private Type listType;
    /**
     * Used as the request tag both when sending and in cancelWSGetReferrals, so the two uses must
     * keep the same string.
     */
    private String getReferrals = "getReferrals";
    private String urlInvitation = "", urlInvitationText = "", invitationsHistory = "", details="";

    //LISTA
    public static List<ReferralItems> itemsReferralsItems;
    private List<ReferredData> itemsReferredData;

    //OBJETOS
    private Gson gson;
    private IContainerInviteFriendsInteractor.onFinishedListener listener;



    //region METODOS DEFAULD
    //region >> Instance data
    public ContainerInviteFriendsInteractorImpl() {
        // Resetting the shared static list here empties what the tab interactors read until the
        // next successful response arrives.
        itemsReferralsItems = new ArrayList<>();
        itemsReferredData   = new ArrayList<>();
        gson                = new Gson();
    }
    //endregion
    //endregion

    //region METODOS
    //region GETINFOINVITEFRIENDS
    @Override
    public void getInfoInviteFriends(IContainerInviteFriendsInteractor.onFinishedListener listener) {

        try {

            this.listener = listener;
            // The full URL is the base-URL resource and the referrals-path resource joined with
            // nothing in between.
            String url = ClassApplication.getContext().getString(R.string.url_base_tg_manager) + ClassApplication.getContext().getString(R.string.endpoint_get_referrals);
            SharedPreferences preferenceLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            // Missing preferences fall back to an empty token and centre id 0, and the request is
            // still sent with those values.
            String accessToken = preferenceLogin.getString("accessToken", "");
            int idCentro = preferenceLogin.getInt("idCentro", 0);
            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);

            WSRequest wsGetReferrals = new WSRequest(this);
            // The response comes back through onResponseJSONObject; errors from the request reach
            // onError, which reports them to the listener.
            wsGetReferrals.RequestGetJsonObject(url, params, getReferrals, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));


        } catch (JSONException e) {
            e.printStackTrace();
            listener.onErrorGetInfoInviteFriends();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onErrorGetInfoInviteFriends();
        }
    }
    //endregion

    //region PROCESSREFERRALS
    @Override
    public void processReferrals(JSONObject response) {

        try{

            // A missing key or a wrong type in any lookup throws JSONException, which ends parsing
            // and sends onErrorGetInfoInviteFriends. Fields set before the failure keep their new
            // values.
            JSONArray jsArrayReferrals = response.getJSONArray("referralItems");
            JSONArray jsArrayReferredData = response.getJSONArray("referredData");
            urlInvitation = response.getString("urlInvitation");
            urlInvitationText = response.getString("urlInvitationText");
            invitationsHistory = response.getString("invitationsHistory");
            details = response.getString("details");

            // The anonymous TypeToken subclass records the full generic type List<ReferralItems>,
            // so Gson builds ReferralItems objects rather than generic maps.
            listType = new TypeToken<List<ReferralItems>>() {
            }.getType();

            // A new list is assigned to the static field rather than filling the old one. With
            // three array entries, the tab interactors then read indexes 0, 1 and 2.
            itemsReferralsItems = gson.fromJson(jsArrayReferrals.toString(), listType);

            JSONObject jsonObject;
            // Referred entries are added to the list this instance already holds. Each entry is
            // built from five string fields of one array element.
            for(int i=0; i<jsArrayReferredData.length();i++){
                jsonObject = (JSONObject)jsArrayReferredData.get(i);
                itemsReferredData.add(new ReferredData(jsonObject.getString("icon"), jsonObject.getString("name"), jsonObject.getString("text"), jsonObject.getString("points"), jsonObject.getString("historyVisits").toString()));
            }

            // Only the referral items go to the listener; the other parsed values wait for
            // getIntentData.
            listener.onSuccessGetInfoInviteFriends(itemsReferralsItems);

        }catch(JSONException e){
            e.printStackTrace();
            listener.onErrorGetInfoInviteFriends();
        }

    }
    //endregion

    //region GETINTENTDATA
    @Override
    public void getIntentData(IContainerInviteFriendsInteractor.onFinishedListener listener) {
        // Reports whatever processReferrals last stored. Before any successful response, the four
        // strings and the list are empty.
        listener.onSuccessGetIntentData(urlInvitation, urlInvitationText, invitationsHistory, itemsReferredData, details);
    }
    //endregion

    //region CANCELWSGETREFERRALS
    @Override
    public void cancelWSGetReferrals() {
        try{
            // Cancels pending requests on the shared application queue that carry the getReferrals
            // tag; any error is only printed.
            ClassApplication.getInstance().getRequestQueue().cancelAll(getReferrals);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    //endregion

    //region LISTENERS
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // TAG is not checked, so every object response reaching this listener is parsed as
        // referral data.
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
    //endregion

    //endregion
}
