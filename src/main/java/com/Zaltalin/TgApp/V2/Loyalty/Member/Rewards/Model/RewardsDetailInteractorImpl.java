/*
 * Serves the reward detail screen. It builds the level list and current points from local data,
 * then sends exchange or cancel requests through WSRequest and turns the JSON replies into
 * listener callbacks. getDataRewards must run first, because it stores the reward id that both
 * request URLs end with; without it the id stays "0". Both requests share one listener field, and
 * onResponseJSONObject tells their replies apart by request tag. A parsed reply of either kind,
 * whatever its error code, removes the cached points-rewards and history responses.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.RewardsLevel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardsDetailInteractorImpl implements IRewardsDetailInteractor, ListenerRequest {

    private final String token;
    private final int idCenter;
    private final String idMember;
    /**
     * Set by getExchange and getCancelReward, so the most recent of those calls decides which
     * listener receives every later network reply or error.
     */
    private onFinishedListener listener;

    private String idRewards = "0";

    /**
     * Each tag is attached to its request, used to route the reply in onResponseJSONObject, and
     * used to cancel the request with cancelAll.
     */
    private String getRewardsExchange = "getRewardsExchange";
    /**
     * Kept so that deleteCacheRewardsExchange can remove the cached reply for exactly this URL; it
     * is empty until getExchange builds it.
     */
    private String urlRewardsExchange = "";

    private String getRewardsCancel = "getRewardsCancel";
    private String urlRewardsCancel = "";

    /**
     * Reads the login values once. idMember is used later to rebuild the points-rewards URL for
     * cache removal.
     */
    public RewardsDetailInteractorImpl() {
        Context context = ClassApplication.getContext();
        SharedPreferences prefs = context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
    }

    @Override
    public void getDataRewards(onFinishedListener listener, Rewards itemRewards, String rewardsLevel) {

        SharedPreferences prefsMemberPoints = ClassApplication.getContext().getSharedPreferences("MEMBER_POINTS", Context.MODE_PRIVATE);
        // Defaults to 0 points when nothing has been stored under MEMBER_POINTS.
        int points = prefsMemberPoints.getInt("POINTS", 0);

        List<RewardsLevel> itemsRewardsLevel = new ArrayList<>();
        try {
            // Parsing with JSONArray first rejects text that is not an array. In that case the
            // exception is only printed and the empty list is kept; for example, "[]" also yields
            // an empty list.
            JSONArray jsArrayRewardsLevel = new JSONArray(rewardsLevel);
            Gson gson = new Gson();
            Type listType = new TypeToken<List<RewardsLevel>>() {}.getType();
            itemsRewardsLevel = gson.fromJson(jsArrayRewardsLevel.toString(), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        idRewards = itemRewards.getIdReward();
        // Runs synchronously with local data only; no network request is made.
        listener.onSuccessGetDataRewards(points, itemsRewardsLevel, itemRewards);
    }

    // EXCHANGE REWARD

    @Override
    public void getExchange(onFinishedListener listener) {
        try {
            this.listener = listener;
            // The URL is the base plus the exchange endpoint plus the id stored by getDataRewards;
            // for example, an id of "42" is appended as "42".
            urlRewardsExchange = ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
                    ClassApplication.getContext().getString(R.string.endpoint_rewards_exchange) + idRewards;

            // Removes any stored reply for this URL before sending, so the request cannot be
            // answered from the Volley cache.
            deleteCacheRewardsExchange();
            SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = prefsDataLogin.getString("accessToken", "");
            // Login values are read again at call time, and here idCentro defaults to 0, unlike
            // the constructor's -1.
            int idCentro = prefsDataLogin.getInt("idCentro", 0);
            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            WSRequest wsRewardsExchange = new WSRequest(this);
            wsRewardsExchange.RequestGetJsonObject(urlRewardsExchange, params, getRewardsExchange, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void processRewardsExchange(JSONObject response) {
        try {
            String msjError = "";
            // A missing errors key throws JSONException and leads to onError. With errors 0 the
            // message stays empty; with any other value, message must be present too.
            int codError = response.getInt("errors");

            if(codError != 0) {
                msjError = response.getString("message");
            }

            // Points and history change after an exchange, so their cached responses are dropped
            // and will be refetched when next requested.
            deleteCachePointsRewards();
            deleteCacheHistory();

            listener.onSuccessExchange(msjError, codError);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    // CANCEL REWARD

    @Override
    public void getCancelReward(onFinishedListener listener) {
        try {
            this.listener = listener;
            // Works the same way as getExchange, but uses the cancel endpoint, the cancel cache
            // entry and the cancel tag.
            urlRewardsCancel = ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
                    ClassApplication.getContext().getString(R.string.endpoint_rewards_cancel) + idRewards;

            deleteCacheRewardsCancel();
            SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = prefsDataLogin.getString("accessToken", "");
            int idCentro = prefsDataLogin.getInt("idCentro", 0);
            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            WSRequest wsRewardsCancel = new WSRequest(this);
            wsRewardsCancel.RequestGetJsonObject(urlRewardsCancel, params, getRewardsCancel, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void processRewardsCancel(JSONObject response) {
        try {
            String msjError = "";
            int codError = response.getInt("errors");

            if(codError != 0) {
                msjError = response.getString("message");
            }

            // Runs for a cancel reply exactly as for an exchange reply: both caches are cleared
            // before the listener is told.
            deleteCachePointsRewards();
            deleteCacheHistory();

            listener.onSuccessCancelRewads(msjError, codError);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void deleteCachePointsRewards() {
        try {
            // The URL must be built exactly as TabRewardsInteractorImpl.getRewards builds it (same
            // resources, same idMember), so that the removed cache key matches the stored rewards
            // response.
            String urlPointsRewards = ClassApplication.getContext().getString(R.string.url_base_loyalty) + ClassApplication.getContext().getString(R.string.url_get_points_rewards_v1_1, idMember);
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlPointsRewards);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void deleteCacheRewardsExchange() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlRewardsExchange);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void deleteCacheRewardsCancel() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlRewardsCancel);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void cancelWSGetRewardsExchange() {
        try {
            // Volley's cancelAll cancels every queued or in-flight request with this tag, and
            // Volley does not deliver responses for cancelled requests.
            ClassApplication.getInstance().getRequestQueue().cancelAll(getRewardsExchange);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void cancelWSGetRewardsCancel() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(getRewardsCancel);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void deleteCacheHistory() {
        try {
            String urlHistory = ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
                    ClassApplication.getContext().getString(R.string.endpoint_history);
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlHistory);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Replies whose tag matches neither request are ignored.
        if (TAG.equals(getRewardsExchange)) {
            processRewardsExchange(response);
        } else if (TAG.equals(getRewardsCancel)) {
            processRewardsCancel(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String TAG) {
        // Every network failure, whichever request it came from, reaches the single stored
        // listener's onError.
        listener.onError();
    }
}
