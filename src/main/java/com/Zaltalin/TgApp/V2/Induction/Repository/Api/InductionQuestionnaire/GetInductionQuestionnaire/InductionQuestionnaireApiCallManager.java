/*
 * Fetches the induction questionnaire with an authenticated GET and reports the result through an
 * IGetInductionQuestionnaireCallback. Credentials come from preferences, read once in the
 * constructor. The URL joins the url_base_hs base with a fixed endpoint that takes no arguments.
 * Each fetch cancels any earlier one under the same tag before queuing a new request via
 * VolleyRequest.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.InductionQuestionnaire.GetInductionQuestionnaire;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class InductionQuestionnaireApiCallManager implements
        IInductionQuestionnaireCallManager {

    /**
     * Token and center id feed DefaultHeaders on every request; they keep the values read at
     * construction.
     */
    private final String token;
    private final int idCenter;
    private final String idMember;

    private String urlGetInductionQuestionnaire = "";
    /**
     * Same tag is given to getAsync and to cancelAll, which is what lets a new fetch drop a
     * pending one.
     */
    private String TASK_GET_INDUCTION_QUESTIONNAIRE = "get_induction_questionnaire";

    public InductionQuestionnaireApiCallManager() {
        SharedPreferences sharedPref =
                ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = sharedPref.getString("accessToken", "");
        idCenter = sharedPref.getInt("idCentro", -1);
        idMember = sharedPref.getString("idSocio", "");
    }

    @Override
    public void getInductionQuestionnaire(IGetInductionQuestionnaireCallback callback) {
        try {
            urlGetInductionQuestionnaire =
                    ClassApplication.getContext().getResources().getString(R.string.url_base_hs) +
                            ClassApplication.getContext().getResources().getString(R.string.endpoint_get_induction_questionnaire);
            // Cancelling first keeps a slower earlier response from arriving after the newest
            // request.
            cancelGetInductionQuestionnaire();

            IHeaders headers = new DefaultHeaders(token, idCenter);

            VolleyRequest vr = new VolleyRequest(new GetInductionQuestionnaireCallback(callback));
            // Any exception while building the URL or queuing is swallowed, so the callback is
            // never invoked in that case.
            vr.getAsync(urlGetInductionQuestionnaire, headers, false,
                    TASK_GET_INDUCTION_QUESTIONNAIRE);
        } catch (Exception e) {
        }
    }

    @Override
    public void cancelGetInductionQuestionnaire() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_INDUCTION_QUESTIONNAIRE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
