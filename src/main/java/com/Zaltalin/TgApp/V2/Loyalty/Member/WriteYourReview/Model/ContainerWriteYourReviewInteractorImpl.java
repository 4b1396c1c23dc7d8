/*
 * Fetches review feedback from a web service and hands it to a listener. getFeedback reads the
 * access token and centre id from the login preferences and sends them through WSRequest with the
 * getFeedback tag. This class gets the reply back as the ListenerRequest callback:
 * onResponseJSONObject passes it to processDataFeedback, which parses both lists with Gson and
 * reports success or error. The parsed feedback list is kept in a static field that the tab
 * interactors read, so they only see data after a successful fetch. getPendingFeedback returns the
 * pending list and count from the last parse, so it needs a completed fetch before it can return
 * real data.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.Feedback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContainerWriteYourReviewInteractorImpl implements IContainerWriteYourReviewInteractor, ListenerRequest {
    private int visitGoal;
    private int visitDone;
    private int pendingQuantity;
    /**
     * Static so the tab interactors can read it without a reference to this object; each new
     * instance resets it to an empty list, and processDataFeedback replaces it with a new list.
     */
    public static List<Feedback> itemsFeedback;
    private List<PendingFeedback> itemsPendingFeedback;
    /**
     * Set by getFeedback and used by the asynchronous callbacks, so getFeedback must run before
     * any response or error arrives.
     */
    private onFinishedListener listener;
    /**
     * Used both as the request tag and as the tag passed to cancelAll, so the two must stay equal
     * for cancellation to find the request.
     */
    private String getFeedback = "getFeedback";
    private Gson gson = new Gson();
    private Type listType, listTypePendingFeedback;

    public ContainerWriteYourReviewInteractorImpl() {
        itemsFeedback = new ArrayList<>();
        itemsPendingFeedback = new ArrayList<>();
    }

    @Override
    public void getFeedback(onFinishedListener listener) {
        try {
            this.listener = listener;

            String url = ClassApplication.getContext().getString(R.string.url_base_tg_manager) + ClassApplication.getContext().getString(R.string.endpoint_get_feedback);
            // Missing preferences fall back to an empty token and a centre id of 0, which are
            // still sent.
            SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = prefsDataLogin.getString("accessToken", "");
            int idCentro = prefsDataLogin.getInt("idCentro", 0);
            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);

            WSRequest wsGetFeedback = new WSRequest(this);
            // The reply arrives later through onResponseJSONObject or onError, not as a return
            // value.
            wsGetFeedback.RequestGetJsonObject(url, params, getFeedback, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onErrorGetFeedback();
        }catch (Exception e){
            e.printStackTrace();
            listener.onErrorGetFeedback();
        }
    }

    @Override
    public void processDataFeedback(JSONObject response) {
        try {
            // A missing array key throws before the lists are cleared, so the previous lists
            // survive, though pendingQuantity may already hold the new value.
            pendingQuantity = response.getInt("pendingQuantity");

            JSONArray jsArrayPendingFeedback = response.getJSONArray("pendingFeedback");
            JSONArray jsArrayFeddback = response.getJSONArray("feedbackItems");

            // The lists are reassigned just below, so clearing only matters if Gson fails partway;
            // then the cleared lists remain.
            itemsPendingFeedback.clear();
            itemsFeedback.clear();

            listType = new TypeToken<List<Feedback>>(){}.getType();
            itemsFeedback = gson.fromJson(jsArrayFeddback.toString(), listType);

            listTypePendingFeedback = new TypeToken<List<PendingFeedback>>(){}.getType();
            itemsPendingFeedback = gson.fromJson(jsArrayPendingFeedback.toString(), listTypePendingFeedback);

            // Only the feedback list goes to the listener; the pending list and count wait for
            // getPendingFeedback.
            listener.onSuccessGetFeedback(itemsFeedback);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onErrorGetFeedback();
        } catch (Exception e){
            e.printStackTrace();
            listener.onErrorGetFeedback();
        }
    }

    @Override
    public void getPendingFeedback(onFinishedListener listener) {
        // Synchronous: reports what the last processDataFeedback stored, or an empty list and 0
        // before any successful fetch.
        listener.onSuccessGetPendingFeedback(itemsPendingFeedback, pendingQuantity);
    }

    @Override
    public void cancelWSGetFeedback() {
        try{
            // Cancels every queued request tagged getFeedback; any exception is only logged.
            ClassApplication.getInstance().getRequestQueue().cancelAll(getFeedback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        processDataFeedback(response);
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
        listener.onErrorGetFeedback();
    }
}
