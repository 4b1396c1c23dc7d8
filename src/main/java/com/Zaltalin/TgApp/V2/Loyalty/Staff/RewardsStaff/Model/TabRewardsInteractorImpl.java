/*
 * Loads the staff rewards list: getRewards checks the stored terms agreement and, when it equals
 * 1, sends a request with the staff token and centre id. onResponseJSONObject hands every object
 * reply to processDataPointsRewards, which builds one Rewards per array element and passes the
 * list to the listener. Request failures and parse failures both end in onErrorGetRewards, and
 * cancelWSGetPointsRewards cancels pending requests by the shared tag.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabRewardsInteractorImpl implements ITabRewardsInteractor, ListenerRequest {
    /**
     * Tag given to each request so cancelWSGetPointsRewards can cancel it; replies are not checked
     * against it.
     */
    private String getPointsRewards = "getPointsRewards";
    private onFinishedListener listener;

    @Override
    public void getRewards(onFinishedListener listener) {
        this.listener = listener;
        try
        {
            this.listener = listener;

            // Any stored value other than 1 skips the request, and setStaffTabPoints runs instead.
            if(checkTermOfUseLoyaltyPermission() == 1)
            {
                String url = ClassApplication.getContext().getString(R.string.url_base_loyalti)
                        + ClassApplication.getContext().getString(R.string.url_get_points_rewards_staff);

                SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
                String accessToken = prefsLoginStaff.getString("TOKEN", "");
                // Missing login values send an empty token and a centre id of 0.
                int idCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);

                JSONObject params = new JSONObject();
                params.put("accessToken", accessToken);
                params.put("idCentro", idCentro);

                WSRequest wsGetPointsRewards = new WSRequest(this);
                // The URL must stay identical to the one
                // RewardsDetailInteractorImpl.deleteCachePointsRewards removes, or an exchange or
                // cancel will leave this list cached.
                wsGetPointsRewards.RequestGetJsonObject(url,params,this.getPointsRewards, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
            }
            else
            {
                setStaffTabPoints();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void processDataPointsRewards(JSONObject response) {
        try
        {
            List<Rewards> itemsRewards = new ArrayList<>();

            // Value unused, but a missing "userPoints" still fails the parse
            response.getInt("userPoints");

            // A missing "rewardsList" throws and the listener hears of an error; an empty array
            // delivers an empty list.
            JSONArray jsArrayRewards = response.getJSONArray("rewardsList");

            for (int i=0;i<jsArrayRewards.length();i++)
            {
                // Elements become Rewards in array order; for example two objects give a two-item
                // list with the first element at index 0.
                JSONObject jsonObject = (JSONObject) jsArrayRewards.get(i);

                Rewards itemRewards = new Rewards(jsonObject);
                itemsRewards.add(itemRewards);
            }

            listener.onSuccessGetRewards(itemsRewards);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            listener.onErrorGetRewards();
        }

    }

    @Override
    public void cancelWSGetPointsRewards() {
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(this.getPointsRewards);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int checkTermOfUseLoyaltyPermission() {
        Context context = ClassApplication.getContext();
        SharedPreferences prefsStaffPermission = context.getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        // Defaults to 1, so with nothing stored the staff member counts as having agreed and the
        // list is requested.
        int agreedGamificationTerms = prefsStaffPermission.getInt("agreedGamificationTerms", 1);
        return agreedGamificationTerms;
    }

    @Override
    public void setStaffTabPoints() {

    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // The tag is not checked, so every object reply is parsed as a rewards list.
        processDataPointsRewards(response);
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
        // The response text and code are dropped; the listener only learns that the load failed.
        listener.onErrorGetRewards();
    }
}
