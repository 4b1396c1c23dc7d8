/*
 * Fetches a staff member's loyalty points, or the loyalty terms text when they have not agreed to
 * it, and records acceptance of those terms. Each request is built from the stored login token and
 * centre id. Each request method stores the caller's listener in one shared field and sends a
 * request tagged with one of three name strings. onResponseJSONObject routes the reply by that tag
 * to the matching process method, which parses it, updates shared preferences and calls the
 * listener. Failed requests reach the listener through onError, and the cancel methods use the
 * same tags to drop requests still in the queue.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabSummaryPointsInteractorImpl implements ITabSummaryPointsInteractor,
        ListenerRequest{

    /**
     * Shared by all three requests and replaced on every request call, so replies are reported to
     * whichever listener made the latest call.
     */
    private onFinishedListener listener;

    /**
     * These strings are passed as the request tag and compared in onResponseJSONObject and the
     * cancel methods, so each must stay distinct.
     */
    private String getPointsRewards = "getPointsRewards";
    private String getTermOfUserLoyaltyStaff = "getTermOfUserLoyaltyStaff";
    private String acceptTermOfUseLoyalty = "acceptTermOfUseLoyalty";

    /**
     * getDataStaffPoints reports these two fields.
     */
    private int userPoints = 0;
    private String pointsName = "";

    /** GET WS POINTS / REWARDS **/

    @Override
    public void getWSPointsRewards(ITabSummaryPointsInteractor.onFinishedListener listener) {
        try {
            this.listener = listener;

            // A value of 1 means the terms were agreed, or that no flag was ever stored, since the
            // check defaults to 1; any other value, such as a stored 0, fetches the terms text
            // instead of the points.
            if(checkTermOfUseLoyaltyPermission() == 1){

                // URL
                String url = ClassApplication.getContext().getString(R.string.url_base_loyalti) +
                        ClassApplication.getContext().getString(R.string.url_get_points_rewards_staff);

                // Access Token + ID CENTRO
                SharedPreferences prefsLoginStaff = ClassApplication.getContext()
                        .getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
                // Missing login data gives an empty token and centre id 0, and these are still
                // sent.
                String accessToken = prefsLoginStaff.getString("TOKEN", "");
                int idCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);

                JSONObject params = new JSONObject();
                params.put("accessToken", accessToken);
                params.put("idCentro", idCentro);

                // The interactor passes itself as the ListenerRequest, so the reply comes back to
                // onResponseJSONObject or onError with the getPointsRewards tag.
                WSRequest wsGetPointsRewards = new WSRequest(this);
                wsGetPointsRewards.RequestGetJsonObject(
                        url,
                        params,
                        getPointsRewards,
                        ClassApplication.getContext().getResources().getString(R.string.idTgCustom));

            } else {
                // The listener then receives onSuccessGetTermOfUseLoyalty rather than
                // onSuccessGetPointsReward, so the caller must handle both outcomes.
                getWSTermOfUseLoyalty(this.listener);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processDataPointsRewards(JSONObject response) {
        try {
            // Both keys must be present; a missing one throws and skips both the save and the
            // callback. For a reply with userPoints 120, 120 is written to STAFF_POINTS under
            // POINTS before the listener sees it.
            int points = response.getInt("userPoints");
            String pointsName = response.getString("pointsName");

            // Save in prefs
            savePrefsStaffPoints(points);

            listener.onSuccessGetPointsReward(points, pointsName);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void savePrefsStaffPoints(int points) {

        // Update prefs
        SharedPreferences prefsStaffPoints = ClassApplication.getContext().getSharedPreferences("STAFF_POINTS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editStaffPoints = prefsStaffPoints.edit();
        editStaffPoints.putInt("POINTS", points);
        // commit writes synchronously, so the value is stored before processDataPointsRewards
        // notifies the listener.
        editStaffPoints.commit();

    }

    @Override
    public void getDataStaffPoints(onFinishedListener listener) {
        // Uses the listener stored by an earlier request call rather than the argument, so one of
        // those calls must have run first.
        this.listener.onSuccessDataStaffPoints(userPoints, pointsName);
    }

    @Override
    public int checkTermOfUseLoyaltyPermission() {

        SharedPreferences prefsStaffPermissionLoyalty = ClassApplication.getContext()
                .getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);

        // Defaults to 1 when the key is absent, so a user with no stored flag is treated as having
        // agreed.
        int permissionTerms = prefsStaffPermissionLoyalty.getInt("agreedGamificationTerms", 1);
        return permissionTerms;


    }

    @Override
    public void updatePreferencesTermOfUserStaffLoyalty() {

        // Update prefs
        SharedPreferences prefsStaffPermissionLoyalty = ClassApplication.getContext()
                .getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorStaffPermissionLoyalty = prefsStaffPermissionLoyalty.edit();
        // Storing 1 makes the next getWSPointsRewards call take the points branch.
        editorStaffPermissionLoyalty.putInt("agreedGamificationTerms", 1);
        editorStaffPermissionLoyalty.commit();

    }

    /** GET TERM OF USE LOYALTY /**/

    @Override
    public void getWSTermOfUseLoyalty(ITabSummaryPointsInteractor.onFinishedListener listener) {

        try {
            this.listener = listener;

            // URL
            String url = ClassApplication.getContext().getString(R.string.url_base_loyalti) +
                    ClassApplication.getContext().getString(R.string.url_term_of_use_loyalty_staff);

            // Access Token + ID CENTRO
            SharedPreferences prefsLoginStaff = ClassApplication.getContext()
                    .getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            String accessToken = prefsLoginStaff.getString("TOKEN", "");
            int idCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);

            WSRequest wsGetTermOfUserLoyaltyStaff = new WSRequest(this);
            wsGetTermOfUserLoyaltyStaff.RequestGetJsonObject(
                    url,
                    params,
                    getTermOfUserLoyaltyStaff,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException e) {
            e.printStackTrace();
            // Failures while building this request are reported to the listener.
            listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }

    }

    @Override
    public void processDataTermOfUserLoyalty(JSONObject response) {

        try {

            // A reply without gamificationTerms throws and is reported through onError.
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

            // URL
            String url = ClassApplication.getContext().getString(R.string.url_base_loyalti) +
                    ClassApplication.getContext().getString(R.string.url_accept_term_of_use_loyalty_staff);

            // Access Token + ID CENTRO
            SharedPreferences prefsLoginStaff = ClassApplication.getContext()
                    .getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            String accessToken = prefsLoginStaff.getString("TOKEN", "");
            int idCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);

            WSRequest wsAcceptTermOfUserLoyaltyStaff = new WSRequest(this);
            // Sent with the same token and centre id parameters as the other requests.
            wsAcceptTermOfUserLoyaltyStaff.RequestGetJsonObject(
                    url,
                    params,
                    acceptTermOfUseLoyalty,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom));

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

            // The reply body is not read; any successful reply marks the terms as agreed locally
            // before the listener is told.
            updatePreferencesTermOfUserStaffLoyalty();

            listener.onSuccessAcceptTermOfUseLoyalty();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** CANCEL **/

    @Override
    public void cancelWSGetTermOfUserLoyaltyStaff() {
        try {
            // cancelAll receives the same tag string that was passed to RequestGetJsonObject for
            // this request.
            ClassApplication.getInstance().getRequestQueue().cancelAll(getTermOfUserLoyaltyStaff);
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
    public void cancelWSGetPointsRewards() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(getPointsRewards);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** RESPONSE LISTENER /**/

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Replies with any other tag match no branch, so no callback fires for them.
        if(TAG.equals(getPointsRewards)){
            processDataPointsRewards(response);
        } else if(TAG.equals(getTermOfUserLoyaltyStaff)){
            processDataTermOfUserLoyalty(response);
        } else if(TAG.equals(acceptTermOfUseLoyalty)){
            proccessAcceptTermOfUseLoyalty(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {}
    @Override
    public void onError(String response, String TAG) {
        // Every failed request, whatever its tag, reaches the current listener's onError, so a
        // request method must have set the listener first.
        listener.onError();
    }

}
