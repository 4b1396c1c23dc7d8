/*
 * Runs the staff extra-invitations exchange and loads the referral data shown on the sponsored
 * screen. getInvitations sends the exchange request, and its answer arrives in
 * onResponseJSONObject, which routes it by tag to processDataGetExtraInvitations. On success, that
 * method stores the new point balance, clears cached responses and chains into
 * getUpdateDateReferrals. The referrals answer reaches processReferrals, which keeps the
 * invitation URLs and history lists in fields for later getters and then reports the details plus
 * the stored points. Every outcome goes to the single listener field, which each request-starting
 * call overwrites.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferralItems;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//************************************************************************
//Nombre:	SponsoredInteractorImpl
//
//Descripci√≥n:  Clase con la logica de negocio de la vista de patrocinados.
//************************************************************************
public class SponsoredInteractorImpl implements ISponsoredInteractor, ListenerRequest {
    //region Global Variables
    private String getExtraInvitationsExchange = "getExtraInvitationsExchange";
    /**
     * Stays empty until getInvitations builds it, and it is also the cache key that
     * deleteCacheExtraInvitations removes.
     */
    private String urlExtraInvitationsExchange = "";
    /**
     * Shared by both request chains and by onError, so responses are always reported to the
     * listener passed to the most recent getInvitations or getUpdateDateReferrals call.
     */
    private onFinishedListener listener;
    private String pointsExtraInvitation = "";
    /**
     * This string and getExtraInvitationsExchange are the tags given to WSRequest;
     * onResponseJSONObject dispatches on them and the cancel methods cancel by them.
     */
    private String getReferrals = "getReferrals";
    private String urlReferrals = "";
    private String urlInvitation = "";
    private String urlInvitationText = "";
    /**
     * Holds the raw text of the last response's invitationsHistory field, kept only as a string
     * before it is parsed.
     */
    private String invitationsHistory = "";
    private String details = "";
    //endregion

    private List<InvitationsHistory> itemsInvitationsValidated;//Array de Historial de invitaciones aceptadas
    /**
     * Both lists start empty and are replaced, not appended to, on each successful
     * processReferrals.
     */
    private List<InvitationsHistory> itemsInvitationsNotValidated;//Array de Historial de invitaciones no aceptada
    private Gson gson;
    private Type listTypeInvitationsValidated;
    private Type listTypeInvitationsNotValidated;

    //region Constructor
    public SponsoredInteractorImpl() {
        this.itemsInvitationsNotValidated = new ArrayList<>();
        this.itemsInvitationsValidated = new ArrayList<>();
        this.gson = new Gson();

        // Built once, so the referrals request URL and the cache key removed by
        // deleteCacheReferrals are always the same string.
        this.urlReferrals = ClassApplication.getContext().getString(R.string.url_base_loyalti) + ClassApplication.getContext().getString(R.string.url_get_referrals_staff);
    }
    //endregion

    //region ListenersInterfaceVolley
    @Override
    public void onResponseJSONObject(JSONObject datos, String TAG) {
        // Responses carrying any other tag are ignored.
        if (TAG.equals(getExtraInvitationsExchange)) {
            processDataGetExtraInvitations(datos);
        } else if (TAG.equals(getReferrals)) {
            processReferrals(datos);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray datos, String TAG) {

    }

    @Override
    public void onError(String error, String tagRequest) {
        // Reports a generic error no matter which request failed.
        listener.onError();
    }

    //endregion

    @Override
    public void getInvitationsHistory(onFinishedListener listener) {
        // No request is made; this returns the lists from the last processReferrals, or two empty
        // lists if none has completed yet.
        listener.onSuccessGetInvitationsHistory(itemsInvitationsValidated, itemsInvitationsNotValidated);
    }//cs_end getInvitationsHistory()

    @Override
    public void getUrlInvitation(onFinishedListener listener) {
        listener.onSuccessGetUrlInvitation(urlInvitation, urlInvitationText);
    }//cs_end getUrlInvitation()

    @Override
    public void getInvitations(onFinishedListener listener) {
        try {
            this.listener = listener;

            // Must be set before the next line, because deleteCacheExtraInvitations uses this
            // field as its cache key.
            this.urlExtraInvitationsExchange = ClassApplication.getContext().getString(R.string.url_base_loyalti) + ClassApplication.getContext().getString(R.string.url_get_extra_invitations_staff);

            // Drops any cached exchange response so the request below hits the server.
            deleteCacheExtraInvitations();

            SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            // A missing login gives an empty token and centre 0, which are sent as they are.
            String accessToken = prefsLoginStaff.getString("TOKEN", "");
            int idCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);

            WSRequest wsGetInvitations = new WSRequest(this);
            // The call is asynchronous; the result arrives later in onResponseJSONObject or
            // onError.
            wsGetInvitations.RequestGetJsonObject(urlExtraInvitationsExchange, params, getExtraInvitationsExchange,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }//cs_end getInvitations()

    @Override
    public void processDataGetExtraInvitations(JSONObject data) {
        try {
            // errors equal to 0 means success; a missing errors, points or message key throws
            // JSONException and ends in onError.
            int errors = data.getInt("errors");
            if (errors == 0) {
                // Steps must run in this order: store the points, clear the referrals cache, then
                // refetch. For example, {"errors":0,"points":120} stores 120, and the later
                // processReferrals reports getPoints() as 120.
                deleteCacheStaffPointsRewards();

                int points = data.getInt("points");
                updateStaffPointsPreferences(points);

                deleteCacheReferrals();
                // Chains into the referrals request and keeps the same listener, so one listener
                // receives the whole sequence.
                getUpdateDateReferrals(listener);
            } else {
                String message = data.getString("message");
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
        // Returns 0 when no balance has been stored yet.
        SharedPreferences prefsStaffPoints = ClassApplication.getContext().getSharedPreferences("STAFF_POINTS", Context.MODE_PRIVATE);
        return prefsStaffPoints.getInt("POINTS", 0);
    }//cs_end getPoints()

    @Override
    public void getUpdateDateReferrals(onFinishedListener listener) {
        try {
            this.listener = listener;

            SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            String accessToken = prefsLoginStaff.getString("TOKEN", "");
            int idCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);

            WSRequest wsGetReferrals = new WSRequest(this);
            // The same URL is used for the cache key that deleteCacheReferrals removes.
            wsGetReferrals.RequestGetJsonObject(urlReferrals, params, getReferrals,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            this.listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onError();
        }
    }//cs_end getUpdateDateReferrals()

    @Override
    public void processReferrals(JSONObject data) {
        try {

            // referralItems, urlInvitation, urlInvitationText and details are all required; if any
            // is missing, a JSONException sends the flow to onError.
            JSONArray jsArrayReferrals = data.getJSONArray("referralItems");
            urlInvitation = data.getString("urlInvitation");
            urlInvitationText = data.getString("urlInvitationText");
            details = data.getString("details");
            // details is read as text and parsed again, so the call fails unless that text is a
            // JSON object.
            JSONObject jsonObjectDetails = new JSONObject(details);

            //Parse item
            List<ReferralItems> itemsReferralsItems = new ArrayList<>();
            itemsReferralsItems.clear();

            // parse the json array elements into the item list type
            Type listType = new TypeToken<List<ReferralItems>>() {
            }.getType();
            itemsReferralsItems = gson.fromJson(jsArrayReferrals.toString(), listType);

            invitationsHistory = data.getString("invitationsHistory");

            // invitationsHistory must likewise parse as an object containing both validated and
            // notValidated arrays.
            JSONObject jsonObjInvitationsHistory = new JSONObject(invitationsHistory);

            JSONArray jsArrayInvitationsValidated = jsonObjInvitationsHistory.getJSONArray("validated");
            JSONArray jsArrayInvitationsNotValidated = jsonObjInvitationsHistory.getJSONArray("notValidated");

            listTypeInvitationsNotValidated = new TypeToken<List<InvitationsHistory>>() {
            }.getType();
            // Gson maps each array element to InvitationsHistory; an empty array gives an empty
            // list.
            itemsInvitationsNotValidated = gson.fromJson(jsArrayInvitationsNotValidated.toString(), listTypeInvitationsNotValidated);

            listTypeInvitationsValidated = new TypeToken<List<InvitationsHistory>>() {
            }.getType();
            itemsInvitationsValidated = gson.fromJson(jsArrayInvitationsValidated.toString(), listTypeInvitationsValidated);

            // The points come from preferences, so they reflect the last
            // updateStaffPointsPreferences call rather than this response.
            listener.onSuccessGetDataInvitations(jsonObjectDetails, getPoints());
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void deleteCacheReferrals() {
        try {
            // A failure here is only logged, so the request that follows still runs.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(this.urlReferrals);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//cs_end deleteCacheReferrals()

    @Override
    public void updateStaffPointsPreferences(int point) {
        SharedPreferences prefsStaffPoints = ClassApplication.getContext().getSharedPreferences("STAFF_POINTS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editStaffPoints = prefsStaffPoints.edit();
        editStaffPoints.putInt("POINTS", point);
        // commit writes synchronously, so the balance is saved before the referrals request
        // starts.
        editStaffPoints.commit();
    }//end updateStaffPointsPreferences()

    @Override
    public void deleteCacheStaffPointsRewards() {
        try {
            // The key is the base URL plus the staff points-rewards path, so it only matches an
            // entry cached under that exact URL.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(ClassApplication.getContext().getString(R.string.url_base_loyalti) + ClassApplication.getContext().getString(R.string.url_get_points_rewards_staff));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//cs_end deleteCacheStaffPointsRewards()

    @Override
    public void deleteCacheExtraInvitations() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(this.urlExtraInvitationsExchange);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//cs_end deleteCacheExtraInvitations()

    @Override
    public void cancelWSGetExtraInvitationsExchange() {
        try {
            // Cancels queued requests that carry this tag, after which neither response nor error
            // is delivered for them.
            ClassApplication.getInstance().getRequestQueue().cancelAll(getExtraInvitationsExchange);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelWSGetReferrals() {
        try {
            // Cancels by the referrals tag, which the referrals request and onResponseJSONObject
            // also use.
            ClassApplication.getInstance().getRequestQueue().cancelAll(getReferrals);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}//cs_end SponsoredInteractorImpl
