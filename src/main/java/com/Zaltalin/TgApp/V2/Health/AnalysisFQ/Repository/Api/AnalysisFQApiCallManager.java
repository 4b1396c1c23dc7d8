/*
 * Builds and sends the asynchronous GET request for a member's fitquest data, using login values
 * read once from shared preferences, and reports the result through a GetFitquestCallback wrapper.
 * Each request carries a fixed tag, so cancelTaskGetFitquest can drop all pending ones from the
 * shared request queue.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Repository.Api;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class AnalysisFQApiCallManager implements IAnalysisFQApiCallManager {

    //atributos
    private final String token;
    private final int idCenter;
    private final String idMember;
    private String urlFitquest="";

    /**
     * Tag shared by getFitquest and cancelTaskGetFitquest; both must use the same value for
     * cancellation to match the request.
     */
    private String TASK_GET_FITQUEST = "get_fitquest";

     /**
      * Reads the token, center id and member id once. Missing keys give an empty string or -1, and
      * because the fields are final, a manager built before login keeps those defaults.
      */
     public AnalysisFQApiCallManager(){
         Context context = ClassApplication.getContext();
         SharedPreferences preferences = context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
         token=preferences.getString("accessToken","");
         idCenter = preferences.getInt("idCentro", -1);
         idMember=preferences.getString("idSocio","");
    }

    @Override
    public void getFitquest(final IGetFitquestCallback listener) {
         try{
             Context context = ClassApplication.getContext();

             //obtenemos la url
             urlFitquest = context.getString(R.string.url_base_tg_members) + context.getResources().getString(R.string.url_getfitquest,idMember);

             //creamos las cabeceras
             IHeaders headers = new DefaultHeaders(token, idCenter);

             //creammos el callback y llamamos pasamos el metodo
             VolleyRequest.IRequestCallback callback = new GetFitquestCallback(listener);

             VolleyRequest request = new VolleyRequest(callback);
             request.getAsync(urlFitquest, headers, true, TASK_GET_FITQUEST);

         } catch (Exception e){

         }
    }

    public void cancelTaskGetFitquest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_FITQUEST);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
