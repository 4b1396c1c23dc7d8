/*
 * Sends an authenticated PUT that sets the member's isActiveOnBoarding property to false, and
 * reports the result through an IPutCancelInductionAssistantCallback. The token, center id and
 * member id are read once, in the constructor. Each call then builds the URL from two string
 * resources, cancels any earlier request under its tag and queues the new one through
 * VolleyRequest. PutCancelInductionAssistantCallback passes the response or error on to the
 * caller.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.CancelInductionAssistant;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelInductionAssistantApiCallManager implements
        ICancelInductionAssistantCallManager {

    /**
     * Read once from preferences, so a later login or logout is not seen by an existing instance;
     * an empty token is sent as-is.
     */
    private final String token;
    /**
     * -1 when no center id has been stored.
     */
    private final int idCenter;
    private final String idMember;

    private String urlPutCancelInductionAssistant = "";
    /**
     * Tag under which the PUT is queued and later cancelled; cancelPutInductionAssistant relies on
     * putAsync receiving this same value.
     */
    private String TASK_PUT_CANCEL_INDUCTION_ASSISTANT = "put_cancel_induction_assistant";

    public CancelInductionAssistantApiCallManager() {
        SharedPreferences sharedPref =
                ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = sharedPref.getString("accessToken", "");
        idCenter = sharedPref.getInt("idCentro", -1);
        idMember = sharedPref.getString("idSocio", "");
    }

    @Override
    public void cancelInductionAssistant(IPutCancelInductionAssistantCallback callback) {
        try {
            // The endpoint resource is formatted with idMember, so an empty stored id yields a URL
            // with an empty path segment.
            urlPutCancelInductionAssistant =
                    ClassApplication.getContext().getResources().getString(R.string.url_base_tg_members) +
                            ClassApplication.getContext().getResources().getString(R.string.endpoint_put_cancel_induction_assistant,
                                    idMember);
            // Drops any still-pending cancel request first, so at most one queued PUT under this
            // tag comes from this sequence.
            cancelPutInductionAssistant();

            IHeaders headers = new DefaultHeaders(token, idCenter);

            VolleyRequest vr = new VolleyRequest(new PutCancelInductionAssistantCallback(callback));
            // Any exception thrown before or during queuing ends the call here without either
            // callback method being invoked.
            vr.putAsync(urlPutCancelInductionAssistant, params(), headers, false,
                    TASK_PUT_CANCEL_INDUCTION_ASSISTANT);
        } catch (Exception e) {
        }
    }

    /**
     * The body names the entity (idMember), the property to change and its new value false.
     */
    private JSONObject params() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("idEntity", idMember);
        params.put("propertyName", "isActiveOnBoarding");
        params.put("propertyValue", false);
        return params;
    }

    @Override
    public void cancelPutInductionAssistant() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_PUT_CANCEL_INDUCTION_ASSISTANT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
