/*
 * Registers a club visit by posting the text of a scanned QR code to the backend, then maps the
 * reply to one of the callback's outcomes. The access token, centre id and endpoint URL are read
 * once, when the interactor is built, so later changes to the stored login are not picked up. Each
 * post is tagged qrVisit. destroy uses that tag to cancel pending requests, and the reply handlers
 * use it to ignore other tags.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendClubQRInteractorImpl implements IAttendClubQRInteractor {
  private static final String SEND_QR_VISIT = "qrVisit";

  private final String accessToken;
  private final int idCenter;
  /**
   * A field initializer, so it runs before the constructor body, using the application context.
   */
  private final String postQrVisitUrl = ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
    ClassApplication.getContext().getString(R.string.endpoint_new_qr);

  public AttendClubQRInteractorImpl() {
    SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
    accessToken = prefsDataLogin.getString("accessToken", "");
    idCenter = prefsDataLogin.getInt("idCentro", 0);
  }

  @Override public void initialize() {

  }

  @Override public void destroy() {
    ClassApplication.getInstance().getRequestQueue().cancelAll(SEND_QR_VISIT);
  }

  @Override public void attendClubWithQR(String qrText, IAttendCallback callback) {
    try {
      DefaultHeaders headers = new DefaultHeaders();
      headers.putHeader("X-accesstoken", accessToken);
      headers.putHeader("X-idcentro", String.valueOf(idCenter));
      // JSONObject.put can throw JSONException. That and any other failure while building or
      // sending the request end in onError.
      JSONObject content = new JSONObject().put("qrcode", qrText);

      VolleyRequest vr = new VolleyRequest(new AttendRequestCallback(callback));
      vr.postAsync(postQrVisitUrl, content, headers, false, SEND_QR_VISIT);
    } catch (Exception e) {
      callback.onError();
    }
  }

  private class AttendRequestCallback implements VolleyRequest.IRequestCallback {

    private final IAttendCallback callback;

    public AttendRequestCallback(IAttendCallback callback) {
      this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
      if (SEND_QR_VISIT.equals(tag)) {
        try {
          // Only a JSONException is caught. A reply missing any of errors, message, title or
          // buttonText reaches onError before any outcome callback is called.
          parseResponse(response);
        } catch (JSONException e) {
          callback.onError();
        }
      }
    }

    private void parseResponse(JSONObject response) throws JSONException {
      int errorCode = response.getInt("errors");
      String msg = response.getString("message");
      String title = response.getString("title");
      String buttonText = response.getString("buttonText");
      // All three outcome callbacks receive the server's own title, message and button text. Any
      // code other than 0 or 3018, for example 1, is routed to onAttendError.
      switch (errorCode) {
        case 0:
          callback.onAttendSuccess(title, msg, buttonText);
          break;
        // Visit already registered
        case 3018:
          callback.onAlreadyAttended(title, msg, buttonText);
          break;
        default:
          callback.onAttendError(title, msg, buttonText);
          break;
      }
    }

    @Override
    public void onRequestError(@Nullable VolleyError volleyError, String error, String description, String tag) {
      if (SEND_QR_VISIT.equals(tag)) {
        // Transport errors are reported through the same onError used for unparsable replies.
        callback.onError();
      }
    }
  }
}
