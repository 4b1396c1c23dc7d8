/*
 * Drives one staff reward's detail screen: getDataRewards passes on the locally stored point
 * balance and keeps the reward's id, which getExchange and getCancelReward append to their request
 * URLs along with the staff token and centre id. onResponseJSONObject routes each reply by tag to
 * its process method, which reads the error code, clears the cached reward list and history, and
 * reports to the listener kept by the last request. getDataRewards must therefore run before
 * either request.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardsDetailInteractorImpl implements IRewardsDetailInteractor, ListenerRequest {
    /**
     * Stored by getExchange and getCancelReward and used by both process methods and onError;
     * getDataRewards answers its own argument and does not set it.
     */
    private onFinishedListener listener;
    /**
     * Starts as "0" and is replaced by getDataRewards; it is appended to both request URLs, so a
     * request sent before that ends its URL in 0.
     */
    private String idRewards = "0";

    /**
     * Serves both as the Volley tag that cancelWSGetRewardsExchange cancels and as the TAG that
     * onResponseJSONObject compares to route the reply.
     */
    private String getRewardsExchange = "getRewardsExchange";
    private String urlRewardsExchange = "";

    private String getRewardsCancel = "getRewardsCancel";
    private String urlRewardsCancel = "";
    @Override
    public void getDataRewards(onFinishedListener listener, Rewards itemRewards) {
        Context context = ClassApplication.getContext();
        SharedPreferences staffPreferences = context.getSharedPreferences("STAFF_POINTS", Context.MODE_PRIVATE);
        // No request is made here; if nothing has been stored, the balance passed on is 0.
        int points = staffPreferences.getInt("POINTS",0);

        this.idRewards = itemRewards.getIdReward();
        listener.onSuccessGetDataRewards(points, itemRewards);
    }

    @Override
    public void getExchange(onFinishedListener listener) {
        try
        {
            this.listener = listener;
            urlRewardsExchange = ClassApplication.getContext().getString(R.string.url_base_loyalti)
                    + ClassApplication.getContext().getString(R.string.url_rewards_exchange_staff) + idRewards;

            // Removes any cached response for this exact URL before sending, so an earlier
            // exchange reply is not reused.
            deleteCacheRewardsExchange();

            SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            String accessToken = prefsLoginStaff.getString("TOKEN", "");
            // Without a stored staff login the token is sent as an empty string and the centre id
            // as 0.
            int idCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            WSRequest wsRewardsExchange = new WSRequest(this);
            // The final argument is the app's idTgCustom resource string; the reply or failure
            // arrives later on onResponseJSONObject or onError.
            wsRewardsExchange.RequestGetJsonObject(this.urlRewardsExchange,params,this.getRewardsExchange, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            listener.onError();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void processRewardsExchange(JSONObject response) {
        try
        {
            // A missing errors key throws and the listener gets onError. Example: {"errors":0}
            // gives onSuccessExchange("", 0); {"errors":2,"message":"m"} gives ("m", 2); a
            // non-zero errors with no message also ends in onError.
            int errors = response.getInt("errors");
            String message = "";
            if(errors != 0){
                message = response.getString("message");
            }

            // Runs whether or not errors is 0, dropping the cached reward list and history so
            // those screens load them from the service again.
            deleteCachePointsRewards();
            deleteCacheHistory();
            listener.onSuccessExchange(message, errors);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            listener.onError();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void getCancelReward(onFinishedListener listener) {
        try
        {
            this.listener = listener;
            urlRewardsCancel = ClassApplication.getContext().getString(R.string.url_base_loyalti)
                    + ClassApplication.getContext().getString(R.string.url_rewards_cancel_staff) + idRewards;

            deleteCacheRewardsCancel();

            SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            String accessToken = prefsLoginStaff.getString("TOKEN", "");
            int idCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            WSRequest wsRewardsCancel = new WSRequest(this);

            wsRewardsCancel.RequestGetJsonObject(this.urlRewardsCancel,params,this.getRewardsCancel, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            listener.onError();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void processRewardsCancel(JSONObject response) {
        try
        {
            int errors = response.getInt("errors");
            String message = "";
            // Same rule as the exchange reply: message is read only for a non-zero code, and its
            // absence then ends in onError.
            if(errors != 0){
                message = response.getString("message");
            }

            deleteCachePointsRewards();
            deleteCacheHistory();
            listener.onSuccessCancelRewads(message, errors);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            listener.onError();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void deleteCachePointsRewards() {
        try
        {
            // Built the same way as the URL TabRewardsInteractorImpl.getRewards requests, so
            // removing it clears that list's cached reply.
            String urlPointsRewards = ClassApplication.getContext().getString(R.string.url_base_loyalti)
                    + ClassApplication.getContext().getString(R.string.url_get_points_rewards_staff);
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlPointsRewards);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheRewardsExchange() {
        try
        {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlRewardsExchange);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheRewardsCancel() {
        try
        {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlRewardsCancel);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelWSGetRewardsExchange() {
        try
        {
            // Volley cancels every queued request carrying this tag, not only the one this object
            // sent.
            ClassApplication.getInstance().getRequestQueue().cancelAll(this.getRewardsExchange);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelWSGetRewardsCancel() {
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(this.getRewardsCancel);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheHistory() {
        try
        {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(
                    ClassApplication.getContext().getString(R.string.url_base_loyalti) +
                    ClassApplication.getContext().getString(R.string.url_get_history_staff));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Replies with any other tag are ignored.
        if(TAG.equals(this.getRewardsExchange))
        {
            processRewardsExchange(response);
        }
        else if(TAG.equals(this.getRewardsCancel))
        {
            processRewardsCancel(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
        // Any failed request, exchange or cancel, reaches the same stored listener; the response
        // text and code are not passed on.
        listener.onError();
    }
}
