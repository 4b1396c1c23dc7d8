/*
 * Loads the induction questionnaire, has Gson map it into an InductionQuestionnaireDbo and passes
 * it to the listener. It also submits the user's checked answers through a second call manager and
 * reads the stored user photo URL and name from the "InfoUsuario" preferences. An answer set is
 * submitted only when the number of checked options in the first block equals that block's
 * question count. Otherwise the listener's unansweredQuestions is called instead of sending
 * anything.
 */
package com.Zaltalin.TgApp.V2.Induction.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Induction.Data.BlocksInductionQuestionnaire;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionQuestionnaireDbo;
import com.Zaltalin.TgApp.V2.Induction.Data.OptionsInductionQuestionnaire;
import com.Zaltalin.TgApp.V2.Induction.Data.QuestionInduction;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.InductionQuestionnaire.GetInductionQuestionnaire.IGetInductionQuestionnaireCallback;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.InductionQuestionnaire.GetInductionQuestionnaire.IInductionQuestionnaireCallManager;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.InductionQuestionnaire.GetInductionQuestionnaire.InductionQuestionnaireApiCallManager;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.InductionQuestionnaire.SetInductionQuestionnaire.ISetInductionQuestionnaireCallManager;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.InductionQuestionnaire.SetInductionQuestionnaire.ISetInductionQuestionnaireCallback;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.InductionQuestionnaire.SetInductionQuestionnaire.SetInductionQuestionnaireApiCallManager;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InductionQuestionnaireModelImpl implements IInductionQuestionnaireModel, IGetInductionQuestionnaireCallback, ISetInductionQuestionnaireCallback {
    private onFinishedListener listener;
    private IInductionQuestionnaireCallManager iInductionQuestionnaireCallManager;
    /**
     * Last questionnaire received from the API; setInductionQuestionnaire works on its own
     * parameter, which shadows this field.
     */
    private InductionQuestionnaireDbo inductionQuestionnaire;
    private ISetInductionQuestionnaireCallManager iSetInductionQuestionnaireCallManager;
    private Gson gson;

    public InductionQuestionnaireModelImpl(onFinishedListener listener) {
        this.listener = listener;
        this.iInductionQuestionnaireCallManager = new InductionQuestionnaireApiCallManager();
        this.iSetInductionQuestionnaireCallManager = new SetInductionQuestionnaireApiCallManager();
        gson = new Gson();
    }

    @Override
    public void getInductionQuestionnaire() {
        if (iInductionQuestionnaireCallManager != null) {
            iInductionQuestionnaireCallManager.getInductionQuestionnaire(this);
        }
    }

    @Override
    public void cancelGetInductionQuestionnaire() {
        if (iInductionQuestionnaireCallManager != null) {
            iInductionQuestionnaireCallManager.cancelGetInductionQuestionnaire();
        }
    }

    @Override
    public void onGetInductionQuestionnaireSuccess(JSONObject response) {
        processInductionQuestionnaire(response);
    }

    private void processInductionQuestionnaire(JSONObject response) {
        try {
            // Any mapping failure is caught below, and the listener then gets no callback at all.
            inductionQuestionnaire = gson.fromJson(response.toString(), InductionQuestionnaireDbo.class);
            if (listener != null) {
                listener.onGetInductionQuestionnaireSuccess(inductionQuestionnaire);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetInductionQuestionnaireError(String errorCode, String message) {
        if (listener != null) {
            listener.onGetInductionQuestionnaireError(errorCode, message);
        }
    }

    // Set Induction Questionnaire para subir las respuestas del test dentro de la insuccion de bienvenida a la api.

    @Override
    public void setInductionQuestionnaire(final InductionQuestionnaireDbo inductionQuestionnaire) {
        // A null questionnaire is ignored without any listener callback.
        if (inductionQuestionnaire != null) {
            try {
                JSONArray params = new JSONArray();
                JSONObject objectIdOption = null;
                // Only the first block is read, so questions in any other block are neither sent
                // nor counted.
                BlocksInductionQuestionnaire blocksInductionQuestionnaires = inductionQuestionnaire.getBlocks().get(0);
                List<QuestionInduction> questionInductions = blocksInductionQuestionnaires.getQuestions();
                for (int i = 0; i < questionInductions.size(); i++) {
                    QuestionInduction question = questionInductions.get(i);
                    // Each checked option adds one {"idOption": id} object; a question with two
                    // checked options adds two entries.
                    for (OptionsInductionQuestionnaire optionsInductionQuestionnaire : question.getOptions()) {
                        if (optionsInductionQuestionnaire.isCheched()) {
                            try {
                                objectIdOption = new JSONObject().put("idOption", optionsInductionQuestionnaire.getId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            params.put(objectIdOption);
                        }
                    }
                }
                // The check compares counts only: with 3 questions, one left blank and another
                // with two checked options, there are 3 entries and the answers are still sent.
                if (params.length() == inductionQuestionnaire.getBlocks().get(0).getQuestions().size()) {
                    if (iSetInductionQuestionnaireCallManager != null) {
                        iSetInductionQuestionnaireCallManager.setInductionQuestionnaire(this, params);
                    }
                } else {
                    if (listener != null) {
                        listener.unansweredQuestions();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void cancelSetInductionQuestionnaire() {
        if (iSetInductionQuestionnaireCallManager != null) {
            iSetInductionQuestionnaireCallManager.cancelSetInductionQuestionnaire();
        }
    }

    @Override
    public String getURLPhoto() {
        // Returns an empty string when no photo URL has been stored.
        SharedPreferences user = ClassApplication.getContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);
        return user.getString("fotoURL", "");
    }

    @Override
    public String getUserName() {
        SharedPreferences user = ClassApplication.getContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);
        return user.getString("nombre", "");
    }

    @Override
    public void onSetInductionQuestionnaireSuccess(JSONObject params) {
        if (listener != null) {
            listener.onSetInductionQuestionnaireSuccess();
        }
    }

    @Override
    public void onSetInductionQuestionnaireError(String errorCode, String message) {
        if (listener != null) {
            listener.onSetInductionQuestionnaireError(errorCode, message);
        }
    }
}
