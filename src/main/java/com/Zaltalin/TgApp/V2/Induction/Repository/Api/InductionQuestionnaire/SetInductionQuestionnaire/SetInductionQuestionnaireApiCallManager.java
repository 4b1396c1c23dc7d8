/*
 * Posts the selected ids as a JSON array body to a URL built from two string resources. The
 * headers are made from the token and center id stored at login. Each send first cancels requests
 * still queued under its tag. VolleyRequest then does the HTTP work, and
 * SetInductionQuestionnaireCallback relays the result to the caller.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.InductionQuestionnaire.SetInductionQuestionnaire;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONArray;

public class SetInductionQuestionnaireApiCallManager implements ISetInductionQuestionnaireCallManager {

    private String urlSetInductionQuestionnaire = "";
    /**
     * Tag put on each request so that cancelSetInductionQuestionnaire can find it in the
     * application's queue.
     */
    private String TASK_SET_INDUCTION_QUESTIONNAIRE = "set_induction_questionnaire";

    private final String token;
    private final int idCenter;
    private final String idMember;

    /**
     * Login values are read once, so an instance keeps them even if the stored session changes;
     * missing keys give an empty string or -1.
     */
    public SetInductionQuestionnaireApiCallManager() {
        SharedPreferences prefs = ClassApplication.getContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
    }



    @Override
    public void setInductionQuestionnaire(final ISetInductionQuestionnaireCallback setInductionQuestionnaireCallback, JSONArray idsSelected) {
        try {
            // 1.- Coger URL.
            urlSetInductionQuestionnaire = ClassApplication.getContext().getResources().getString(R.string.url_base_hs)
                    + ClassApplication.getContext().getResources().getString(R.string.endpoint_set_induction_questionnaire);

            // 2. Cancelar búsqueda actual.
            cancelSetInductionQuestionnaire();

            // 3. Headers.
            IHeaders headers = new DefaultHeaders(token, idCenter);

            // 4. Llamada al servicio
            VolleyRequest volleyRequest = new VolleyRequest(new SetInductionQuestionnaireCallback(setInductionQuestionnaireCallback));
            // The cancel ran first, so a new send replaces an unfinished one and the caller sees
            // only the latest result.
            volleyRequest.postAsync(urlSetInductionQuestionnaire, idsSelected, headers, false, TASK_SET_INDUCTION_QUESTIONNAIRE);
        } catch (Exception e) {
        }
    }

    @Override
    public void cancelSetInductionQuestionnaire() {
        try {
            // The queue belongs to the application, so this also cancels tagged sends started by
            // other instances.
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_SET_INDUCTION_QUESTIONNAIRE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
