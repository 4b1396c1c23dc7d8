/*
 * Turns a scale measurement and the derived body-composition values into a JSON body, then posts
 * it as a manual weighing under a fixed task tag. Any previous send is cancelled first. Login
 * credentials are read once from shared preferences in the constructor and go into both the
 * headers and the body. prepareParams picks one of two payload shapes based on the age the scale
 * reports. Daily calories are the metabolic value times a factor chosen by the user's activity
 * type. The caller's listener is wrapped in a SendWeighingCallback.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.UnitsFunctions;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Preferences.UserFormPreferences;
import com.peldadex.scaleblesdk.model.MeasureResult;

import org.json.JSONException;
import org.json.JSONObject;

public class SendWeighingApiCallManager implements ISendWeighingCallManager {

    /**
     * Calorie multiplier used when the activity type is normal; a formatted metabolic value of
     * 1500 gives 1800.
     */
    private final double SEDENTARY_INDEX = 1.2;
    /**
     * Calorie multiplier used for every other activity type; a value of 1500 gives 2325.
     */
    private final double SPORTS_INDEX = 1.55;
    private String urlSendWeighing = "";
    /**
     * Fixed tag shared by sendWeighing and cancelSendWeighing, so each new send cancels any
     * earlier one that is still pending.
     */
    private String TASK_SEND_WEIGHING = "send_weighing";
    private final String token;
    private final int idCenter;
    private final String idMember;

    /**
     * If login data is missing, the defaults are an empty token and center -1.
     */
    public SendWeighingApiCallManager() {
        SharedPreferences sharedPreferences;
        sharedPreferences = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("accessToken", "");
        idCenter = sharedPreferences.getInt("idCentro", -1);
        idMember = sharedPreferences.getString("idSocio", "");
    }


    @Override
    public void sendWeighing(ISendWeighingCallback callback, Weighings weighings, MeasureResult scaleResult) {

        // If building the URL, the params or the request throws, the exception is printed and the
        // listener is never called.
        try {

            // Endpoint
            urlSendWeighing = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios)
                    + ClassApplication.getContext().getResources().getString(R.string.endpoint_send_weighing);

            // Cancel all
            cancelSendWeighing();

            // Params
            JSONObject params = prepareParams(weighings, scaleResult);

            // Headers
            IHeaders headers = new DefaultHeaders(token, idCenter);

            // Request
            VolleyRequest vr = new VolleyRequest(new SendWeighingCallback(callback));
            // The false flag is the same cache argument that the fetch path passes as
            // useCachedRequest, here always off; the response is routed to SendWeighingCallback.
            vr.postAsync(urlSendWeighing, params, headers, false, TASK_SEND_WEIGHING);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void cancelSendWeighing() {

        try {

            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_SEND_WEIGHING);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Transforma datos de la medicion para ser insertados por el WS como peso manual
     *
     * @param weighings
     * @throws JSONException
     */
    private JSONObject prepareParams(Weighings weighings, MeasureResult scaleResult) throws JSONException {
        // The top level of the body repeats the token and center already in the headers; the
        // measurement itself goes under "Medida".
        JSONObject params = new JSONObject();
        params.put("accessToken", token);
        params.put("idCentro", idCenter);

        JSONObject Medida = new JSONObject();

        // Child and teen
        if (scaleResult.getAge() >= 5 && scaleResult.getAge() <= 18) {

            // Ages 5 to 18 inclusive take this branch: only weight and daily calories carry real
            // values, and every other composition field is sent as zero. An age of 18 lands here,
            // while 19 or 4 goes to the other branch.
            try {
                // Weight is sent as formatted text with any comma turned into a point, so "72,5"
                // becomes "72.5". If formatting throws, the raw number is sent instead.
                Medida.put("Peso", UnitsFunctions.decimalFormat(scaleResult.getWeight()).replace(",", "."));
            } catch (Exception e) {
                e.printStackTrace();
                Medida.put("Peso", scaleResult.getWeight());
            }
            Medida.put("MasaOsea", 0);
            Medida.put("IMC", 0);
            Medida.put("EdadMetabolica", 0);
            Medida.put("MasaMagra", 0);
            Medida.put("Agua", 0);
            // Any activity type other than normal, including sport, gets the higher 1.55 factor.
            if (isNormalActivityType()) Medida.put("CaloriasDiarias", UnitsFunctions.formatDecimal(weighings.getTmd()) * SEDENTARY_INDEX);
            else Medida.put("CaloriasDiarias", UnitsFunctions.formatDecimal(weighings.getTmd()) * SPORTS_INDEX);
            Medida.put("MasaGrasa", 0);
            Medida.put("Adiposidad", 0);
            Medida.put("ValoracionFisica", 0);
            Medida.put("TMB", 0);
            Medida.put("IdAsignada", 0);
            // The date is passed unchanged from the weighings record.
            Medida.put("Fecha", weighings.getDateScale());
            Medida.put("Valoracion", "0");
            // This is a plain string holding a JSON-like fragment, not a nested object.
            Medida.put("BasculaJSON", "{protein:0}");
            Medida.put("PesajeBascula", "1");
            Medida.put("IdMonitorValidacionTarea", 0);
            Medida.put("TipoPesaje", 5);

            params.put("Medida", Medida);

        } else {  // Resto de edades

            // Peso
            try {
                // Weight and lean mass share one try, so if formatting either one throws, both are
                // replaced by raw numbers.
                Medida.put("Peso", UnitsFunctions.decimalFormat(scaleResult.getWeight()).replace(",", "."));
                Medida.put("MasaMagra", UnitsFunctions.decimalFormat(scaleResult.getMuscleVolume()).replace(",", "."));
            } catch (Exception e) {
                e.printStackTrace();
                Medida.put("Peso", scaleResult.getWeight());
                Medida.put("MasaMagra", scaleResult.getMuscleVolume());
            }

            // The remaining composition values come from the weighings record, each passed through
            // formatDecimal.
            Medida.put("MasaOsea", UnitsFunctions.formatDecimal(weighings.getMassBone()));
            Medida.put("IMC", UnitsFunctions.formatDecimal(weighings.getImc()));
            Medida.put("EdadMetabolica", 0);
            Medida.put("Agua", UnitsFunctions.formatDecimal(weighings.getWater()));
            if (isNormalActivityType()) Medida.put("CaloriasDiarias", UnitsFunctions.formatDecimal(weighings.getTmd()) * SEDENTARY_INDEX);
            else Medida.put("CaloriasDiarias", UnitsFunctions.formatDecimal(weighings.getTmd()) * SPORTS_INDEX);
            Medida.put("MasaGrasa", UnitsFunctions.formatDecimal(weighings.getMassFat()));
            Medida.put("Adiposidad", UnitsFunctions.formatDecimal(weighings.getAdiposity()));
            Medida.put("ValoracionFisica", 0);
            // TMB receives the unscaled metabolic value, the same value that CaloriasDiarias
            // multiplies.
            Medida.put("TMB", UnitsFunctions.formatDecimal(weighings.getTmd()));
            Medida.put("IdAsignada", 0);
            Medida.put("Fecha", weighings.getDateScale());
            Medida.put("Valoracion", "0");
            // Protein is embedded inside the string, so a formatted 17.3 gives "{protein:17.3}".
            Medida.put("BasculaJSON", "{protein:" + UnitsFunctions.formatDecimal(weighings.getProtein()) + "}");
            Medida.put("PesajeBascula", "1");
            Medida.put("IdMonitorValidacionTarea", 0);
            Medida.put("TipoPesaje", 5);

            params.put("Medida", Medida);
        }

        return params;
    }


    @Override
    public boolean isNormalActivityType() {
        // Delegates to the stored user-form preferences; prepareParams uses the result to choose
        // the calorie factor.
        return UserFormPreferences.isNormalActivityType();
    }


    @Override
    public boolean isSportActivityType() {
        return UserFormPreferences.isSportActivityType();
    }
}
