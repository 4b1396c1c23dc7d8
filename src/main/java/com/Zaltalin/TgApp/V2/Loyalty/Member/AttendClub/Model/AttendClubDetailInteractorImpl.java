/*
 * Supplies visit-goal data for the club detail screen, either from values handed in through
 * initialize or by fetching them from the visits endpoint. getAttendClubInfo answers from the
 * cached fields only when all four are set. Otherwise it sends a GET tagged getVisits, with the
 * stored access token and centre id as headers. The inner callback parses the reply into those
 * same fields before reporting them, so later calls are served from memory. destroy cancels any
 * request still queued under that tag.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendClubDetailInteractorImpl implements IAttendClubDetailInteractor {
  private static final String GET_VISITS_TAG = "getVisits";

  /**
   * The fields are boxed types so that null can mean "not loaded yet"; isDataLoaded relies on
   * this.
   */
  private Integer visitGoal;
  private Integer visitDone;
  private String pointsGoal;
  private List<HistoryVisits> itemsHistoryVisits;

  /**
   * The no-argument initialize leaves every field null, so the first getAttendClubInfo call goes
   * to the network.
   */
  @Override public void initialize() {

  }

  @Override
  public void initialize(int visitGoal, int visitDone, List<HistoryVisits> itemsHistoryVisits, String pointsGoal) {
    this.visitDone = visitDone;
    this.visitGoal = visitGoal;
    this.itemsHistoryVisits = itemsHistoryVisits;
    this.pointsGoal = pointsGoal;
  }

  @Override public void destroy() {
    ClassApplication.getInstance().getRequestQueue().cancelAll(GET_VISITS_TAG);
  }

  @Override public void getAttendClubInfo(IGetInfoCallback callback) {
    // For example, after initialize(10, 3, list, "500") all four fields are non-null, and the
    // callback fires synchronously without any request being made.
    if (isDataLoaded()) {
      callback.onSuccessAttendInfo(visitGoal, visitDone, itemsHistoryVisits, pointsGoal);
    } else {
      requestClubVisits(callback);
    }
  }

  private boolean isDataLoaded() {
    return this.visitDone != null && this.visitGoal != null && this.itemsHistoryVisits != null && this.pointsGoal != null;
  }

  private void requestClubVisits(IGetInfoCallback callback) {
    String url = ClassApplication.getContext().getString(R.string.url_base_tg_manager) + ClassApplication.getContext()
      .getString(R.string.endpoint_get_visits);

    // If login values are missing, the defaults are an empty token and centre id 0, and the
    // request is still sent with them.
    SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
    String accessToken = prefsDataLogin.getString("accessToken", "");
    int idCenter = prefsDataLogin.getInt("idCentro", 0);

    DefaultHeaders headers = new DefaultHeaders();
    headers.putHeader("X-accesstoken", accessToken);
    headers.putHeader("X-idcentro", String.valueOf(idCenter));

    VolleyRequest request = new VolleyRequest(new GetVisitsRequestCallback(callback));
    request.getAsync(url, headers, false, GET_VISITS_TAG);
  }

  private class GetVisitsRequestCallback implements VolleyRequest.IRequestCallback {

    private final IGetInfoCallback callback;

    public GetVisitsRequestCallback(IGetInfoCallback callback) {
      this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
      // Only a reply carrying the getVisits tag is handled. Any other tag is ignored without
      // calling back.
      if (GET_VISITS_TAG.equals(tag)) {
        try {
          // The fields are overwritten one at a time. If parsing fails partway, some values are
          // new and some old, and the catch then reports onError.
          parseResponse(response);
          callback.onSuccessAttendInfo(visitGoal, visitDone, itemsHistoryVisits, pointsGoal);
        } catch (Exception e) {
          callback.onError();
        }
      }
    }

    private void parseResponse(JSONObject response) throws JSONException {
      visitGoal = response.getInt("visitsGoal");
      visitDone = response.getInt("visitDone");
      pointsGoal = response.getString("pointsGoal");
      JSONArray jsArrayHistoryVisits = response.getJSONArray("historyVisits");
      // A fresh list is built on each reply instead of appending to the previous one.
      itemsHistoryVisits = new ArrayList<>();
      for (int i = 0; i < jsArrayHistoryVisits.length(); i++) {
        // Each history entry must be a JSON string. Any other element throws ClassCastException,
        // which the catch in onRequestSuccess turns into onError.
        String date = (String) jsArrayHistoryVisits.get(i);
        itemsHistoryVisits.add(new HistoryVisits(date));
      }
    }

    @Override
    public void onRequestError(@Nullable VolleyError volleyError, String error, String description, String tag) {
      if (GET_VISITS_TAG.equals(tag)) {
        // Network or server failures for this tag reach the caller only as a bare onError; the
        // Volley details are not passed on.
        callback.onError();
      }
    }
  }
}
