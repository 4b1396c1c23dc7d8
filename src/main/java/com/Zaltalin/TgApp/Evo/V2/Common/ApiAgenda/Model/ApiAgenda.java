/*
 * Sends three token-authenticated POST calls for an activity session (participar, sair, entrar
 * fila) through WSRequest and turns the replies into listener callbacks. Each post builds its URL
 * from string resources, the stored token and query parameters, keeps that URL in a field, removes
 * it from the request queue's cache, and sends the request tagged with a per-action task name.
 * onResponseJSONObject matches the tag to the right process method, which notifies the listener. A
 * single listener field serves all three actions and is replaced on every post, so replies and
 * errors go to the most recently supplied listener.
 */
package com.Zaltalin.TgApp.Evo.V2.Common.ApiAgenda.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Evo.V2.Common.ApiAgenda.View.IApiAgenda;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiAgenda implements IApiAgenda, ListenerRequest
{
    /**
     * Set by each post method. The process methods and onError dereference it, so they need a post
     * call to have happened first.
     */
    private onFinishedListener listener;
    /**
     * Holds only the last built participar URL, which deleteCacheParticipar uses as the cache key;
     * the sair and entrar fila URL fields work the same way.
     */
    private String urlParticipar = "";
    /**
     * Request tag, compared in onResponseJSONObject and passed to cancelAll. The three tags must
     * stay distinct, or one reply would trigger several callbacks.
     */
    private String taskParticipar = "taskParticular";

    private String urlSair = "";
    private String taskSair = "taskSair";

    private String urlEntrarFila = "";
    private String taskEntrarFila = "taskEntrarFila";

    //shared preferens
    private SharedPreferences prefsDatosLoginEvo;
    private String tokenEvo;

    public ApiAgenda() {
        prefsDatosLoginEvo = ClassApplication.getContext().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
        // Read once. A token saved after construction is not used until a new ApiAgenda is
        // created.
        tokenEvo = prefsDatosLoginEvo.getString("Token", "");
    }

    //IApiAgenda
    @Override
    public void postParticipar(onFinishedListener listener, int iDActividade, String data, String numeroDaVaga) {
        try {
            this.listener = listener;
            // The seat number is sent only when it is non-empty and not "0". For example, "3"
            // appends &numeroDaVaga=3, while "" or "0" leaves the parameter off. A null
            // numeroDaVaga throws here and falls into the catch.
            if (!numeroDaVaga.isEmpty() && !numeroDaVaga.equals("0")) {
                urlParticipar = ClassApplication.getContext().getResources().getString(R.string.url_base_evo_v2) + ClassApplication.getContext().getResources().getString(R.string.url_post_participar) + "?token=" + tokenEvo + "&idAtividadeSessao=" + iDActividade + "&data=" + data + "&numeroDaVaga=" + numeroDaVaga;
            } else {
                urlParticipar = ClassApplication.getContext().getResources().getString(R.string.url_base_evo_v2) + ClassApplication.getContext().getResources().getString(R.string.url_post_participar) + "?token=" + tokenEvo + "&idAtividadeSessao=" + iDActividade + "&data=" + data;
            }
            // Remove any entry cached under this URL before sending, so a stored earlier reply for
            // the same URL is not reused.
            deleteCacheParticipar();
            // The body is an empty JSON object; all values travel in the query string.
            JSONObject params = new JSONObject();
            WSRequest wsParticipar = new WSRequest(ApiAgenda.this);
            wsParticipar.RequestPostStringWithoutHeaderEvoV2(urlParticipar, taskParticipar, params, 1);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures while building or sending reach the listener as empty error and code
            // strings, and the cache entry is removed again.
            listener.onError("", "");
            deleteCacheParticipar();
        }
    }

    @Override
    public void processParticiparApi() {
        // The reply's content is not inspected; any JSON object reply under this tag counts as
        // success.
        listener.onSuccessParticipar();
    }

    @Override
    public void postSair(onFinishedListener listener, int iDActividade, String data) {
        try {
            this.listener = listener;
            urlSair = ClassApplication.getContext().getResources().getString(R.string.url_base_evo_v2) +
                    ClassApplication.getContext().getResources().getString(R.string.url_post_sair) +
                    "?token=" + tokenEvo +
                    "&idAtividadeSessao=" + iDActividade +
                    "&data=" + data;
            deleteCacheSair();
            JSONObject params = new JSONObject();
            WSRequest wsSair = new WSRequest(ApiAgenda.this);
            wsSair.RequestPostStringWithoutHeaderEvoV2(urlSair, taskSair, params, 1);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
            deleteCacheSair();
        }
    }

    @Override
    public void processSairApi() {
        listener.onSuccessSair();
    }

    @Override
    public void postEntrarFila(onFinishedListener listener, int iDActividade, String data) {
        try {
            this.listener = listener;
            urlEntrarFila = ClassApplication.getContext().getResources().getString(R.string.url_base_evo_v2) +
                    ClassApplication.getContext().getResources().getString(R.string.url_post_entrar_fila) +
                    "?token=" + tokenEvo +
                    "&idAtividadeSessao=" + iDActividade +
                    "&data=" + data;

            deleteCacheEntrarFila();
            JSONObject params = new JSONObject();
            WSRequest wsEntrarFila = new WSRequest(ApiAgenda.this);
            wsEntrarFila.RequestPostStringWithoutHeaderEvoV2(urlEntrarFila, taskEntrarFila, params, 1);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
            deleteCacheEntrarFila();
        }
    }

    @Override
    public void processEntrarFilaApi() {
        listener.onSuccessEntrarFila();
    }

    @Override
    public void deleteCacheParticipar() {
        try {
            // Exceptions are printed and swallowed, so cache cleanup never fails the caller.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlParticipar);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void cancelTaskParticipar() {
        try {
            // Volley's cancelAll(tag) cancels requests in the queue carrying this tag; exceptions
            // are printed and swallowed.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskParticipar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void deleteCacheSair() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlSair);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskSair() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskSair);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheEntrarFila() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlEntrarFila);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void cancelTaskEntrarFila() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskEntrarFila);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //ListenerRequest
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // These are separate ifs, not else-if, but because the tags differ at most one branch
        // runs. An unrecognised tag produces no callback.
        if (TAG.equals(taskParticipar)) {
            processParticiparApi();
        }
        if (TAG.equals(taskSair)) {
            processSairApi();
        }
        if (TAG.equals(taskEntrarFila)) {
            processEntrarFilaApi();
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String error, String code) {
        // Errors carry no tag, so this call alone cannot tell which of the three actions failed.
        listener.onError(error, code);
    }

}
