/*
 * Loads the member's rewards list for the rewards tab. getRewards first checks a stored terms
 * flag. When the flag is 1, which is also the default when it is absent, it sends a GET request
 * through WSRequest using login values read once in the constructor; otherwise it only asks the
 * listener to open the drawer. The reply goes to processDataPointsRewards, which builds Rewards
 * objects from rewardsList and reports either the list or an error. The listener is stored by
 * getRewards and used by every later callback.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabRewardsInteractorImpl implements ITabRewardsInteractor, ListenerRequest {

    private final String token;
    private final int idCenter;
    private final String idMember;
    private onFinishedListener listener;

    /**
     * Tag attached to the request, so cancelWSGetPointsRewards can cancel it by this value.
     */
    private String getPointsRewards = "getPointsRewards";

    public TabRewardsInteractorImpl() {
        Context context = ClassApplication.getContext();
        SharedPreferences prefs = context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
    }

    @Override
    public void getRewards(ITabRewardsInteractor.onFinishedListener listener) {
        try {
            this.listener = listener;
            int status = checkTermOfUseLoyaltyPermission();

            if (status == 1) {
                // The URL is the loyalty base plus a formatted path containing idMember.
                // RewardsDetailInteractorImpl rebuilds this same string to clear the cached reply.
                String url = ClassApplication.getContext().getString(R.string.url_base_loyalty) + ClassApplication.getContext().getString(R.string.url_get_points_rewards_v1_1, idMember);
                JSONObject params = new JSONObject();
                params.put("accessToken", token);
                // idCenter is -1 when no centre was stored at login.
                params.put("idCentro", idCenter);

                WSRequest wsGetPointsRewards = new WSRequest(this);
                wsGetPointsRewards.RequestGet(url, params, getPointsRewards, Request.Method.GET, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));

            } else {
                setMemberTabPoints();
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
            List<Rewards> itemsRewards = new ArrayList<>();
            // Only checks that userPoints exists: if it is missing, this throws and the listener
            // hears of an error.
            response.getInt("userPoints");

            // rewardsList must be present, but it may be empty; an empty array leads to
            // onSuccessGetRewards with an empty list.
            JSONArray jsArrayRewards = response.getJSONArray("rewardsList");

            for (int i = 0; i < jsArrayRewards.length(); i++) {
                // Each array entry is expected to be an object, which Rewards parses from its
                // fields.
                JSONObject jsonObject = (JSONObject) jsArrayRewards.get(i);
                Rewards itemRewards = new Rewards(jsonObject);
                itemsRewards.add(itemRewards);
            }

            listener.onSuccessGetRewards(itemsRewards);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onErrorGetRewards();
        }
    }

    @Override
    public void cancelWSGetPointsRewards() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(getPointsRewards);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int checkTermOfUseLoyaltyPermission() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        // Because the default is 1, a member with no stored flag is allowed to load rewards.
        return prefs.getInt("agreedGamificationTerms", 1);
    }

    @Override
    public void setMemberTabPoints() {
        // listener is null until getRewards stores it.
        if (listener != null) {
            listener.onOpenDrawerLayout();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String fromWhere) {
        // The tag is not checked, because this class sends only one kind of request.
        processDataPointsRewards(response);
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String fromWhere) {

    }

    /**
     * Network errors are passed to the listener through onErrorGetRewards.
     */
    @Override
    public void onError(String response, String fromWhere) {
        if (listener != null) {
            listener.onErrorGetRewards();
        }
    }
}
