/*
 * Loads the experience survey for the logged-in centre and lets the user subscribe to or
 * unsubscribe from it. initialize copies the token, centre id and centre name from the login
 * preferences, then requests the survey with no callback, so the parsed result only lands in
 * loadedSurvey. getSurveyQuestions and toggleSubscription read that shared field. Each web call
 * goes through WSRequest under its own tag, and destroy cancels all three tags. A successful
 * subscribe or unsubscribe removes the cached survey response and resets the stored survey show
 * flag before the caller is told.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyJsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementación del interactor de lanzador de encuesta.
 */
public class SurveyLauncherInteractorImpl implements ISurveyLauncherInteractor
{
    /**
     * These tags label queued requests for cancelling. The listeners also check them, so a
     * response delivered under a different tag is ignored.
     */
    private static final String GET_SURVEY_TAG = "getSurvey";
    private static final String GET_UNSUBSCRIBE_TAG = "getUnsubscribe";
    private static final String GET_SUBSCRIBE_TAG = "getSubscribe";
    private static final String ACCESS_TOKEN_PARAM_KEY = "accessToken";
    private static final String ID_CENTRO_PARAM_KEY = "idCentro";
    private String urlSurvey = "";
    private String urlUnsubscribe = "";
    private String urlSubscribe = "";
    private String accessToken = "";
    /**
     * Replaced in initialize, where 0 is the default when no centre id is stored.
     */
    private int idCentro = -1;
    private String nameCentro = "";
    /**
     * Starts as SurveyData.NULL_DATA and is replaced only when a survey response parses without an
     * exception.
     */
    private SurveyData loadedSurvey = SurveyData.NULL_DATA;


    /**
     * Inicializa una nueva instancia de la clase.
     */
    public SurveyLauncherInteractorImpl()
    {
        // The three URLs are fixed at construction, each from the base URL resource plus its
        // endpoint resource.
        urlSurvey = ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
                ClassApplication.getContext().getString(R.string.endpoint_get_survey);

        urlUnsubscribe = ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
                ClassApplication.getContext().getString(R.string.endpoint_unsubcribe);

        urlSubscribe = ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
                ClassApplication.getContext().getString(R.string.endpoint_subcribe);
    }


    @Override
    public void initialize()
    {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences
                ("PreferenciaLogin", Context.MODE_PRIVATE);

        // initialize must run before the other calls, because every request sends these values as
        // parameters.
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        nameCentro = prefsDataLogin.getString("nombreWEB", "");

        // No callback is passed, so this call only fills loadedSurvey in the background and
        // reports neither success nor failure.
        getSurvey(null);
    }


    @Override
    public void destroy()
    {
        cancelWSGetSurvey();
        cancelWSGetUnsubcribe();
        cancelWSgetSuscribe();
    }


    /**
     * Realiza la consulta al servicio web para obtener información de la encuesta del sistema.
     * Si la operación se completa exitosamente se notificará la información de la encuesta
     * mediante el {@code IGetSurveyCallback}.
     *
     * @param callback Callback utilizado para notificar el resultado de la operación.
     */
    @Override
    public void getSurvey(@Nullable IGetSurveyCallback callback)
    {
        try
        {
            // The token and centre id go as parameters of a GET JSON request; the last argument
            // passes the idTgCustom string resource.
            JSONObject params = new JSONObject();
            params.put(ACCESS_TOKEN_PARAM_KEY, accessToken);
            params.put(ID_CENTRO_PARAM_KEY, idCentro);

            WSRequest wsGetSurvey = new WSRequest(new GetSurveyRequest(callback));
            wsGetSurvey.RequestGetJsonObject(urlSurvey, params, GET_SURVEY_TAG,
                    ClassApplication.getContext().getResources()
                            .getString(R.string.idTgCustom));
        } catch(Exception e)
        {
            e.printStackTrace();
            // callback may be null, as it is when called from initialize, so it is checked before
            // reporting.
            if(callback != null) callback.onError();
        }
    }


    @Override
    public void getSurveyQuestions(int idExperienceChoice, IGetSurveyOptionsCallback callback)
    {
        if(loadedSurvey != null)
        {
            // The chosen experience decides the question set. If its id is one of the survey's
            // negative choices, the negative questions are returned; otherwise the positive ones
            // are. The flag tells the caller which set it got.
            boolean negativeQuestionsFlag = loadedSurvey.negativeChoices.contains(idExperienceChoice);
            callback.onSuccessGetSurveyQuestions(negativeQuestionsFlag, negativeQuestionsFlag ?
                    loadedSurvey.negativeQuestions : loadedSurvey.positiveQuestions);
        }
        else callback.onError();
    }


    @Override
    public void toggleSubscription(IOperationCallback callback)
    {
        if(loadedSurvey != null)
        {
            // The action comes from the loaded survey, so it depends on getSurvey having
            // completed; any value other than the two known actions reports an error.
            int action = loadedSurvey.unsubscribeButtonAction;

            // 0 = cancelar la suscripción, 1 = suscribir
            if(action == SurveyData.UNSUBSCRIBE_ACTION) unsubscribe(callback);
            else if(action == SurveyData.SUBSCRIBE_ACTION) subscribe(callback);
            else callback.onError();
        } else callback.onError();
    }


    /**
     * Realiza la operacion de cancelar la subscripcion a las encuestas.
     *
     * @param callback Callback que utilizará para notificar el resultado de la operación.
     */
    private void unsubscribe(final IOperationCallback callback)
    {
        try
        {
            JSONObject params = new JSONObject();
            params.put(ACCESS_TOKEN_PARAM_KEY, accessToken);
            params.put(ID_CENTRO_PARAM_KEY, idCentro);

            // Uses the same parameters as the survey request, but goes to the unsubscribe URL
            // under its own tag.
            WSRequest wsGetSurvey = new WSRequest(new UnsubscribeRequest(callback));
            wsGetSurvey.RequestGetJsonObject(urlUnsubscribe, params, GET_UNSUBSCRIBE_TAG,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch(Exception e)
        {
            e.printStackTrace();
            callback.onError();
        }
    }


    /**
     * Realiza la operacion de subscribir las encuestas.
     *
     * @param callback Callback que utilizará para notificar el resultado de la operación.
     */
    private void subscribe(final IOperationCallback callback)
    {
        try
        {
            JSONObject params = new JSONObject();
            params.put(ACCESS_TOKEN_PARAM_KEY, accessToken);
            params.put(ID_CENTRO_PARAM_KEY, idCentro);

            WSRequest wsGetSurvey = new WSRequest(new SubscribeRequest(callback));
            wsGetSurvey.RequestGetJsonObject(urlSubscribe, params, GET_SUBSCRIBE_TAG,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch(Exception e)
        {
            e.printStackTrace();
            callback.onError();
        }
    }


    /**
     * Borra el status de encuesta en SharedPreferences.
     */
    private void clearSurveyShowFlag()
    {
        // SurveyQuestionsInteractorImpl resets the same key the same way by writing 0 to
        // experienceSurveyShow; commit writes synchronously.
        SharedPreferences prefsUserPermissionLoyalty = ClassApplication
                .getContext().getSharedPreferences
                ("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);

        SharedPreferences.Editor editorUserPermissionLoyalty = prefsUserPermissionLoyalty
                .edit();

        editorUserPermissionLoyalty.putInt("experienceSurveyShow", 0);
        editorUserPermissionLoyalty.commit();
    }


    /**
     * Cancel task de WS consultar encuesta.
     */
    private void cancelWSGetSurvey()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(GET_SURVEY_TAG);
        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Cancel task de WS de cancelar las encuestas.
     */
    private void cancelWSGetUnsubcribe()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(GET_UNSUBSCRIBE_TAG);
        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Cancel task de WS de suscribir las encuestas.
     */
    private void cancelWSgetSuscribe()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(GET_SUBSCRIBE_TAG);
        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Borrar encuesta de la caché.
     */
    private void deleteCacheSurvey()
    {
        try
        {
            // Removes the entry stored under the survey URL from the Volley cache, so the next
            // survey request is not answered from the copy cached before the subscription changed.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlSurvey);
        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Implementación de callback de Volley para la operación de obtener encuesta.
     */
    private class GetSurveyRequest implements ListenerRequest
    {
        private final IGetSurveyCallback callback;


        /**
         * Inicializa una nueva instancia de la clase.
         *
         * @param callback Callback a utilizar.
         */
        public GetSurveyRequest(@Nullable IGetSurveyCallback callback)
        {
            this.callback = callback;
        }


        @Override
        public void onResponseJSONObject(JSONObject response, String TAG)
        {
            // Responses under any other tag are ignored, and no callback fires for them.
            if(GET_SURVEY_TAG.equals(TAG))
            {
                try
                {
                    // Parsing replaces the shared loadedSurvey before the callback runs, so later
                    // getSurveyQuestions and toggleSubscription calls see the new data; a parse
                    // exception keeps the previous value.
                    loadedSurvey = SurveyJsonUtils.parseSurveyData(nameCentro, response);
                    if(callback != null) callback.onSuccessGetSurvey(loadedSurvey);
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


        /**
         * Request failures arrive here; the response text and code are not passed on to the
         * caller.
         */
        @Override
        public void onError(String response, String code)
        {
            if(callback != null) callback.onError();
        }
    }


    /**
     * Implementación de callback de Volley para la operación de cancelar las encuestas.
     */
    private class UnsubscribeRequest implements ListenerRequest
    {
        private final IOperationCallback callback;


        /**
         * Inicializa una nueva instancia de la clase.
         *
         * @param callback Callback a utilizar.
         */
        public UnsubscribeRequest(IOperationCallback callback)
        {
            this.callback = callback;
        }


        @Override
        public void onResponseJSONObject(JSONObject response, String TAG)
        {
            if(GET_UNSUBSCRIBE_TAG.equals(TAG))
            {
                try
                {
                    // The service signals success with errors equal to 0. Any other value, or a
                    // missing key (getInt throws), reports an error.
                    int result = response.getInt("errors");
                    if(result == 0)
                    {
                        // On success the cached survey and the show flag are both cleared before
                        // the caller is notified.
                        deleteCacheSurvey();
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


    /**
     * Implementación de callback de Volley para la operación de subscribir las encuestas.
     */
    private class SubscribeRequest implements ListenerRequest
    {
        private final IOperationCallback callback;


        /**
         * Inicializa una nueva instancia de la clase.
         *
         * @param callback Callback a utilizar.
         */
        public SubscribeRequest(IOperationCallback callback)
        {
            this.callback = callback;
        }


        @Override
        public void onResponseJSONObject(JSONObject response, String TAG)
        {
            if(GET_SUBSCRIBE_TAG.equals(TAG))
            {
                try
                {
                    // Same success rule as unsubscribing: errors must be 0.
                    int result = response.getInt("errors");
                    if(result == 0)
                    {
                        deleteCacheSurvey();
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
