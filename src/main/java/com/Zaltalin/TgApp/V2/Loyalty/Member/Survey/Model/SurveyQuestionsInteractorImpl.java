/*
 * Walks the user through the survey questions one by one, collects the answers and posts them to
 * the web service. initialize stores the login token and centre id together with the chosen
 * experience, the question list and whether that list is the negative set. setQuestionAnswer then
 * appends each answer and advances the shared currentQuestion index until the list is used up.
 * pushSurveyAnswer wraps all collected answers into one SurveyAnswer, filing them on the positive
 * or negative side by the flag, and sends it. When the service returns a result of 0, the feedback
 * cache and the survey show flag are reset.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyAnswer;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyJsonUtils;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementación del interactor de las preguntas de la encuesta.
 */
public class SurveyQuestionsInteractorImpl implements ISurveyQuestionsInteractor
{
    private static final String POST_ANSWER_SURVEY_TAG = "postAnswerSurvey";
    private static final String ACCESS_TOKEN_PARAM_KEY = "accessToken";
    private static final String ID_CENTRO_PARAM_KEY = "idCentro";
    private String urlSendSurvey = "";
    private String urlFeedback = "";
    private String accessToken = "";
    private int idCentro = -1;
    /**
     * Set by initialize; -1 until then.
     */
    private int idExperienceChoice = -1;
    private boolean negativeQuestionsFlag = false;
    /**
     * Null until initialize sets it, which must happen before setQuestionAnswer reads its size.
     */
    private ArrayList<SurveyQuestion> questions = null;
    private ArrayList<SurveyQuestionAnswer> answers = new ArrayList<>();
    /**
     * Zero-based index of the question being shown; it equals the number of answers recorded so
     * far.
     */
    private int currentQuestion = 0;


    /**
     * Inicializa una nueva instancia de la clase.
     */
    public SurveyQuestionsInteractorImpl()
    {
        urlSendSurvey = ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
                ClassApplication.getContext().getString(R.string.endpoint_post_sent_experience_survey);

        urlFeedback = ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
                ClassApplication.getContext().getString(R.string.endpoint_get_feedback);
    }


    @Override
    public void initialize(int idExperienceChoice, boolean negativeQuestionsFlag,
                           ArrayList<SurveyQuestion> questions)
    {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences
                ("PreferenciaLogin", Context.MODE_PRIVATE);

        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);

        this.idExperienceChoice = idExperienceChoice;
        this.negativeQuestionsFlag = negativeQuestionsFlag;
        this.questions = questions;
    }


    @Override
    public void destroy()
    {
        cancelWSPostAnswerSurvey();
    }


    @Override
    public int getCurrentQuestion()
    {
        return currentQuestion;
    }


    @Override
    public void setQuestionAnswer(SurveyQuestionAnswer questionAnswer, ISetQuestionAnswerCallback callback)
    {
        answers.add(questionAnswer);
        currentQuestion++;

        // Answering the last question finishes the survey. With 3 questions, the third answer
        // moves the index to 3, which is not below 3, so onFinishedSurvey fires instead of
        // onNextQuestion.
        if(currentQuestion >= questions.size()) callback.onFinishedSurvey();
        else callback.onNextQuestion(currentQuestion);
    }


    @Override
    public void pushSurveyAnswer(final ISendAnswerCallback callback)
    {
        // Any earlier post under this tag is cancelled, and the cached entry for the send URL is
        // removed, before a new post is queued.
        cancelWSPostAnswerSurvey();
        deleteCacheSendSurvey();

        try
        {
            JSONObject params = SurveyJsonUtils.getSurveyAnswerJson(buildSurveyAnswer());
            // The token and centre id travel in a separate header object, not in the JSON body.
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put(ACCESS_TOKEN_PARAM_KEY, accessToken);
            paramsHeader.put(ID_CENTRO_PARAM_KEY, idCentro);

            WSRequest wsAnswerSurvey = new WSRequest(new SendSurveyRequest(callback));
            wsAnswerSurvey.RequestPOSTJsonObjectWithHeader(urlSendSurvey, params,
                    POST_ANSWER_SURVEY_TAG, paramsHeader, ClassApplication.getContext()
                            .getResources().getString(R.string.idTgCustom));
        } catch(Exception e)
        {
            e.printStackTrace();
            // A failure to build or queue the request is reported to the caller at once as an
            // error.
            callback.onError();
        }
    }


    /**
     * Construye la respuesta a enviar en base a los datos de respuesta proporcionados.
     *
     * @return Respuesta generada.
     */
    private SurveyAnswer buildSurveyAnswer()
    {
        // All answers go to one side only. With the negative flag set they form the negative list
        // and the positive list is empty; without it, the reverse.
        ArrayList<SurveyQuestionAnswer> positiveQuestions = negativeQuestionsFlag ?
                new ArrayList<>() : answers;

        ArrayList<SurveyQuestionAnswer> negativeQuestions = negativeQuestionsFlag ?
                answers : new ArrayList<>();

        return new SurveyAnswer(idExperienceChoice, positiveQuestions, negativeQuestions);
    }


    /**
     * Cancel task de WS enviar encuesta.
     */
    private void cancelWSPostAnswerSurvey()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(POST_ANSWER_SURVEY_TAG);
        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Elimina de la caché la información de los datos de la encuesta previamente enviada.
     */
    private void deleteCacheSendSurvey()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlSendSurvey);
        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Eliminar de la caché la información obtenida de la sección de feedback.
     */
    private void deleteCacheFeedback()
    {
        try
        {
            // Removes the cached feedback response, so the next feedback request reaches the
            // server after a survey is sent.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlFeedback);
        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Borra el status de encuesta en SharedPreferences.
     */
    private void clearSurveyShowFlag()
    {
        SharedPreferences prefsUserPermissionLoyalty = ClassApplication
                .getContext().getSharedPreferences
                ("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);

        SharedPreferences.Editor editorUserPermissionLoyalty = prefsUserPermissionLoyalty
                .edit();

        editorUserPermissionLoyalty.putInt("experienceSurveyShow", 0);
        editorUserPermissionLoyalty.commit();
    }


    /**
     * Implementación del callback de Volley para la operación de enviar las respuestas
     * de la encuesta.
     */
    private class SendSurveyRequest implements ListenerRequest
    {
        private final ISendAnswerCallback callback;


        /**
         * Inicializa una nueva instancia de la clase.
         *
         * @param callback Callback a utilizar.
         */
        public SendSurveyRequest(ISendAnswerCallback callback)
        {
            this.callback = callback;
        }


        @Override
        public void onResponseJSONObject(JSONObject response, String TAG)
        {
            if(POST_ANSWER_SURVEY_TAG.equals(TAG))
            {
                try
                {
                    // Unlike the subscription calls, this service reports success in result, and
                    // only 0 counts.
                    int result = response.getInt("result");
                    if(result == 0)
                    {
                        // The cache and show flag are cleared before the caller hears of success,
                        // so any screen opened from onSuccess sees the reset state.
                        deleteCacheFeedback();
                        clearSurveyShowFlag();
                        if(callback != null) callback.onSuccess();
                    }
                    else if(callback != null) callback.onError();
                } catch(Exception e)
                {
                    e.printStackTrace();
                    if(callback != null) callback.onError();
                }
            }
        }


        @Override
        public void onResponseJSONArray(JSONArray response, String TAG)
        {
        }


        @Override
        public void onError(String response, String code)
        {
            if(callback != null) callback.onError();
        }
    }
}
