/*
 * Fetches the visits data through the WSRequest helper and keeps it for the attend-club tabs.
 * getVisits sends the token and centre id as JSON params and registers this object as the
 * ListenerRequest. The reply arrives through onResponseJSONObject in processInfoVisits, which
 * stores the goal, done count, points goal and history in instance fields, and the visit items in
 * the static itemsVisit list. The tab interactors read itemsVisit directly, so they only see data
 * after a successful fetch. getInformationMonthlyAssitance hands back the instance fields as they
 * stand, which are 0, 0, an empty list and null before any fetch.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.VisistItems;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContainerAttendClubInteractorImpl implements IContainerAttendClubInteractor, ListenerRequest {

    /**
     * This is replaced on each getVisits call. processInfoVisits and onError report to the latest
     * listener, and would fail on a null one if they ran before getVisits.
     */
    private onFinishedListener listener;

    private int visitGoal;
    private int visitDone;
    private String pointsGoal;
    private Gson gson;
    private Type listType;

    // Request tag
    private String getVisits = "getVisits";

    // Items para el Visits
    public static List<VisistItems> itemsVisit;
    private List<HistoryVisits> itemsHistoryVisits;

    public ContainerAttendClubInteractorImpl() {
        itemsVisit              = new ArrayList<>();
        itemsHistoryVisits      = new ArrayList<>();
        gson                    = new Gson();
    }

    @Override public void getVisits(onFinishedListener listener) {
        try {
            // The listener is stored first so that the catch blocks below can report to it.
            this.listener = listener;
            String url = ClassApplication.getContext().getString(R.string.url_base_tg_manager) + ClassApplication.getContext().getString(R.string.endpoint_get_visits);
            SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = prefsDataLogin.getString("accessToken", "");
            int idCentro = prefsDataLogin.getInt("idCentro", 0);

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);

            WSRequest wsGetVisits = new WSRequest(this);
            // The getVisits tag passed here is the one cancelWSGetVisits later uses to cancel the
            // request.
            wsGetVisits.RequestGetJsonObject(url, params, getVisits, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onErrorGetVisits();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onErrorGetVisits();
        }
    }

    @Override
    public void processInfoVisits(JSONObject response) {
        try {
            visitGoal           = response.getInt("visitsGoal");
            visitDone           = response.getInt("visitDone");
            pointsGoal          = response.getString("pointsGoal");
            JSONArray jsArrayVisitItems = response.getJSONArray("visitItems");
            JSONArray jsArrayHistoryVisits = response.getJSONArray("historyVisits");

            // Clearing before refilling keeps a repeat fetch from adding duplicate history
            // entries.
            itemsHistoryVisits.clear();
            itemsVisit.clear();
            listType           = new TypeToken<List<VisistItems>>() {}.getType();
            // Gson builds a new list and the static reference is replaced. The clear above only
            // empties the old list object, which other holders of it will then see as empty.
            itemsVisit         = gson.fromJson(jsArrayVisitItems.toString(), listType);

            for (int i = 0; i < jsArrayHistoryVisits.length(); i++) {
                // A non-string history element throws ClassCastException, which the generic catch
                // turns into onErrorGetVisits.
                String date = (String) jsArrayHistoryVisits.get(i);
                itemsHistoryVisits.add(new HistoryVisits(date));
            }
            // Only the visit items are passed to the listener. The other values are read
            // afterwards through getInformationMonthlyAssitance.
            listener.onSuccessGetVisits(itemsVisit);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onErrorGetVisits();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onErrorGetVisits();
        }
    }

    @Override public void getInformationMonthlyAssitance(onFinishedListener listener) {
        listener.onSuccessInformationMonthlyAssistance(visitGoal, visitDone, itemsHistoryVisits, pointsGoal);
    }

    @Override public void  cancelWSGetVisits() {
        try {
            // This cancels every request on the shared queue tagged getVisits, including ones
            // started elsewhere with that tag. Failures are only logged.
            ClassApplication.getInstance().getRequestQueue().cancelAll(getVisits);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TAG is not checked, so every JSON object reply delivered here is parsed as visits data.
     */
    @Override public void onResponseJSONObject(JSONObject response, String TAG) { processInfoVisits(response); }

    @Override public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    /**
     * Request errors are passed on to the listener when the call fails.
     */
    @Override public void onError(String response, String code) {
        listener.onErrorGetVisits();
    }
}
