/*
 * Calls the loyalty web services with login data read from preferences and turns their JSON
 * responses into callbacks for the presenter. Each request method stores the listener, builds a
 * URL and parameters, and sends them through WSRequest with a tag string. Responses arrive in
 * onResponseJSONObject and are routed by that tag to the matching process method, which parses the
 * data and calls the listener. The same tag strings are used to cancel requests on the shared
 * application queue. A single listener field is shared by all requests, so the most recent caller
 * receives every later callback, including transport errors.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Model;

import com.android.volley.Request;
import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.NotificationShow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabSummaryPointsInteractorImpl implements ITabSummaryPointsInteractor, ListenerRequest {

    /**
     * Replaced by each request call; onError from the transport goes to whichever listener was
     * stored last, whatever request failed.
     */
    private onFinishedListener listener;
    /**
     * Token, centre and member ids are read once in the constructor; a later login change is not
     * seen by this instance. Missing values fall back to "", -1 and "".
     */
    private final String token;
    private final int idCenter;
    private final String idMember;
    /**
     * Tag strings identify which request a response belongs to and which requests to cancel; they
     * are not reassigned anywhere in this class.
     */
    private String getPointsRewards = "getPointsRewards";
    private String getTermOfUserLoyaltyMembers = "getTermOfUserLoyaltyMembers";
    private String acceptTermOfUseLoyalty = "acceptTermOfUseLoyalty";
    /**
     * Hold the values from the last successful points parse.
     */
    private int userPoints = 0;
    private String pointsName = "";

    public TabSummaryPointsInteractorImpl() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", ClassApplication.getContext().MODE_PRIVATE);
        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
    }

    @Override
    public void getWSPointsRewards(onFinishedListener listener) {
        try {
            this.listener = listener;
            // URL is the loyalty base plus the points path formatted with idMember;
            // deleteCacheGetPointsRewards rebuilds this exact string to find the cache entry.
            String url = ClassApplication.getContext().getString(R.string.url_base_loyalty) +
                    ClassApplication.getContext().getString(R.string.url_get_points_rewards_v1_1, idMember);
            JSONObject params = new JSONObject();
            params.put("accessToken", token);
            params.put("idCentro", idCenter);
            WSRequest wsGetPointsRewards = new WSRequest(this);
            // Sent as GET under the getPointsRewards tag, so the response is routed to
            // processDataPointsRewards.
            wsGetPointsRewards.RequestGet(url, params, getPointsRewards, Request.Method.GET, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void processDataPointsRewards(JSONObject response) {
        try {
            // A missing key throws JSONException, which is printed and reported to the listener
            // as an error.
            userPoints = response.getInt("userPoints");
            pointsName = response.getString("pointsName");
            // Points are saved before menuList and notificationShow are read, so they stay stored
            // even if a later key is missing and onError fires.
            savePrefsMemberPoints(userPoints);
            JSONArray menuListArray;
            boolean enableQRVisits = false;
            menuListArray = response.getJSONArray("menuList");
            // QR visits are enabled as soon as any entry has type 2, e.g. types [1, 3, 2] stop at
            // index 2 with true; an empty menuList leaves it false.
            for (int i = 0; i < menuListArray.length(); i++) {
                if (2 == (menuListArray.getJSONObject(i).getInt("type"))) {
                    enableQRVisits = true;
                    break;
                }
            }
            // A missing notificationShow object throws JSONException and the listener gets onError
            // instead of the points.
            NotificationShow notificationShow = new NotificationShow(response.getJSONObject("notificationShow"));
            listener.onSuccessGetPointsReward(userPoints, pointsName, enableQRVisits, notificationShow);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void savePrefsMemberPoints(int userPoints) {
        SharedPreferences prefsMemberPoints = ClassApplication.getContext().getSharedPreferences("MEMBER_POINTS", ClassApplication.getContext().MODE_PRIVATE);
        SharedPreferences.Editor editMemberPoints = prefsMemberPoints.edit();
        editMemberPoints.putInt("POINTS", userPoints);
        // commit writes synchronously on the calling thread.
        editMemberPoints.commit();
    }

    @Override
    public int checkTermOfUseLoyaltyPermission() {
        SharedPreferences prefsUserPermissionLoyalty = ClassApplication.getContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        // Returns 1 when nothing has been stored yet.
        int permission = prefsUserPermissionLoyalty.getInt("agreedGamificationTerms", 1);
        return permission;
    }

    @Override
    public void updatePreferencesTermOfUserMembersLoyalty() {
        SharedPreferences prefsUserPermissionLoyalty = ClassApplication.getContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorUserPermissionLoyalty = prefsUserPermissionLoyalty.edit();
        // Stores 1, the same value checkTermOfUseLoyaltyPermission returns by default.
        editorUserPermissionLoyalty.putInt("agreedGamificationTerms", 1);
        editorUserPermissionLoyalty.commit();
    }

    @Override
    public void getWSTermOfUseLoyalty(onFinishedListener listener) {

        try {
            this.listener = listener;
            String url = ClassApplication.getContext().getString(R.string.url_base_loyalti) +
                    ClassApplication.getContext().getString(R.string.url_term_of_use_loyalty_members);
            // Login data is read fresh here instead of from the fields; note the missing centre id
            // defaults to 0 here but to -1 in the constructor.
            SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = prefsDataLogin.getString("accessToken", "");
            int idCentro = prefsDataLogin.getInt("idCentro", 0);

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);

            WSRequest wsGetTermOfUserLoyaltyMembers = new WSRequest(this);
            // Sent under the getTermOfUserLoyaltyMembers tag, so the response reaches
            // processDataTermOfUserLoyalty.
            wsGetTermOfUserLoyaltyMembers.RequestGetJsonObject(url, params, getTermOfUserLoyaltyMembers, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void processDataTermOfUserLoyalty(JSONObject response) {
        try {
            // The terms text is passed on unchanged; a missing key ends in onError.
            String gamificationTerms = response.getString("gamificationTerms");
            listener.onSuccessGetTermOfUseLoyalty(gamificationTerms);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void acceptTermOfUseLoyalty(onFinishedListener listener) {
        try {
            this.listener = listener;
            String url = ClassApplication.getContext().getString(R.string.url_base_loyalti) +
                    ClassApplication.getContext().getString(R.string.url_accept_term_of_use_loyalty_members);
            SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = prefsDataLogin.getString("accessToken", "");
            int idCentro = prefsDataLogin.getInt("idCentro", 0);

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);

            WSRequest wsAcceptTermOfUserLoyaltyMembers = new WSRequest(this);
            // Sent under the acceptTermOfUseLoyalty tag, routing the response to
            // proccessAcceptTermOfUseLoyalty.
            wsAcceptTermOfUserLoyaltyMembers.RequestGetJsonObject(url, params, acceptTermOfUseLoyalty, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void proccessAcceptTermOfUseLoyalty(JSONObject response) {
        try {
            // The response body is ignored; any JSON response counts as acceptance. The local flag
            // is written before the listener is told, and an exception here is only printed, never
            // reported through onError.
            updatePreferencesTermOfUserMembersLoyalty();
            listener.onSuccessAcceptTermOfUseLoyalty();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelWSGetPointsRewards() {
        try {
            // Cancels every request queued on the shared application queue under this tag; the
            // other two cancel methods do the same for their tags.
            ClassApplication.getInstance().getRequestQueue().cancelAll(getPointsRewards);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelWSGetTermOfUserLoyaltyMembers() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(getTermOfUserLoyaltyMembers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelAccepTermOfUserLoyalty() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(acceptTermOfUseLoyalty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheGetPointsRewards() {
        try {
            // Removing this cached entry makes the next points request go to the network instead
            // of reusing the stored response.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(ClassApplication.getContext().getString(R.string.url_base_loyalty) +
                    ClassApplication.getContext().getString(R.string.url_get_points_rewards_v1_1, idMember));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Tags matching none of the three strings are ignored.
        if (TAG.equals(getPointsRewards))
            processDataPointsRewards(response);
        else if (TAG.equals(getTermOfUserLoyaltyMembers))
            processDataTermOfUserLoyalty(response);
        else if (TAG.equals(acceptTermOfUseLoyalty))
            proccessAcceptTermOfUseLoyalty(response);
    }

    @Override
    public void onError(String response, String code) {
        // The error text and code are discarded; only the last stored listener is notified.
        listener.onError();
    }

    /**
     * Array responses are ignored.
     */
    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }
}
