/*
 * Loads the notification list for the notifications screen and hands it to the presenter. getData
 * first looks the endpoint URL up in the Volley request cache and parses a cached body directly;
 * otherwise it shows the presenter's progress bar and queues a tagged POST the presenter can
 * cancel. Both paths end in processData, which unwraps the reply into ObjetoNotificacionesWS
 * objects, passes them to the presenter and stores their count in shared preferences. Failures are
 * caught and printed, so callers get no error signal apart from the toast on network errors.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.interactor;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.interactor.model.ObjetoNotificacionesWS;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.presenter.INotificationFragmentPresenter;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationFragmentInteractorImpl implements INotificationFragmentInteractor {

    private INotificationFragmentPresenter iNotificationFragmentPresenter;
    private Context context;

    public NotificationFragmentInteractorImpl(INotificationFragmentPresenter iNotificationFragmentPresenter, Context context) {
        this.iNotificationFragmentPresenter = iNotificationFragmentPresenter;
        this.context = context;
    }

    /**
     * Avisa al listener de que los datos del fragmento están listos
     */
    @Override
    public void getDataFragment(onFinishedListener onFinishedListener) {
        // Runs the callback synchronously on the caller's thread; nothing is loaded here, the
        // presenter uses it to trigger the fragment's view setup.
        onFinishedListener.onFinishedProcessData();
    }

    @Override
    public void getData(String accessToken, int idCentro, final String tareaCargarNotificaciones) {
        try {
            String url = context.getResources().getString(R.string.url_base_servicios);
            url += context.getResources().getString(R.string.end_point_get_notificaciones);
            // The lookup uses the URL alone, so when an entry exists it is used whatever
            // accessToken or idCentro are, and no progress bar is shown.
            final Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            Cache.Entry entry = cache.get(url);
            if (entry != null) {
                try {
                    String data = new String(entry.data, "UTF-8");
                    // manage here ur JSon response message
                    JSONObject json = new JSONObject(data);
                    processData(json);
                } catch (Exception e) { ThrowableExtension.printStackTrace (e);  }
            } else {
                JSONObject params = new JSONObject();
                try {
                    params.put("accessToken", accessToken);
                    params.put("idCentro", idCentro);
                }catch (Exception e){ ThrowableExtension.printStackTrace (e);  }
                // The progress bar is shown only on the network path; both listeners below hide it
                // before doing anything else.
                iNotificationFragmentPresenter.showProgressBar();
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    iNotificationFragmentPresenter.hideProgressBar();
                                    processData(response);
                                } catch (Exception e) { ThrowableExtension.printStackTrace (e); }
                            }
                        },
                        new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                try {
                                    iNotificationFragmentPresenter.hideProgressBar();
                                    // On a network error the user sees a short toast and
                                    // processData is not called, so the presenter receives no
                                    // list.
                                    Toast.makeText(context,
                                            context.getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                                }
                                catch (Exception e) { ThrowableExtension.printStackTrace (e);  }
                            }
                        });
                // 60000 ms per attempt with one retry; with the default backoff multiplier of 1
                // the retry's timeout grows to 60000 + 60000 = 120000 ms.
                int socketTimeout = 60000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                jsonObjReq.setRetryPolicy(policy);
                // This tag is the one the presenter's onStop and onDestroy pass to cancelAll,
                // dropping the request when the screen stops or is destroyed.
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaCargarNotificaciones);
            }
        } catch (Exception e) { ThrowableExtension.printStackTrace (e); }
    }

    @Override
    public void processData(JSONObject valJson) {
        try {
            // The reply is wrapped twice: field d is a string of JSON whose own field d is again a
            // string of JSON holding the push array; a missing level throws, and parsing stops
            // before the presenter hears anything.
            String d = valJson.getString("d");
            JSONObject jsonObject = new JSONObject(d);
            String valD = jsonObject.getString("d");
            JSONObject jsonObject2 = new JSONObject(valD);
            JSONArray jsonArrayPush = jsonObject2.getJSONArray("push");
            ArrayList<ObjetoNotificacionesWS> listNotificaciones = new ArrayList<ObjetoNotificacionesWS>();
            for (int i = 0; i < jsonArrayPush.length(); i++) {
                JSONObject jsonObj = jsonArrayPush.getJSONObject(i);
                // Each array element is turned into one notification object in order, so the list
                // keeps the server's ordering.
                ObjetoNotificacionesWS objNotificaciones = new ObjetoNotificacionesWS(jsonObj);

                listNotificaciones.add(objNotificaciones);
            }
            // The presenter gets the list even when it is empty; only the stored count below
            // depends on size.
            iNotificationFragmentPresenter.processedData(listNotificaciones);

            // se guarda la cantidad de notificaciones en el SharedPreferences
            if(listNotificaciones.size() != 0){
                // Only a non-empty list overwrites the stored count, so an empty reply leaves the
                // previous value, for example 5, in place; commit writes synchronously.
                SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("ContadorNotificaciones", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("contadorNotifi", listNotificaciones.size());
                editor.commit();
            }

        } catch (Exception e) { ThrowableExtension.printStackTrace (e); }
    }
}
