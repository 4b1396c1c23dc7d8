package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Modelo del MVP
 * Se comunica directamente con el fragment y se hace el trabajo de esta funcionalidad
 * realizado por el presentador
 */
public class HistoryInteractorImpl implements IHistoryInteractor, ListenerRequest {

    /**
     * Rebuilt on each parse, so Gson decodes the arrays into List<History>.
     */
    private Type listType;

    /**
     * Listener al que se le comunican los resultados obtenidos
     */
    private IHistoryInteractor.onFinishedListener listener;

    /**
     * Url del endPoint getHistory
     */
    private String urlGetHistory = "";

    /**
     * Etiqueta con la cual se podra cancelar la transacción si se sale de la vista
     */
    private String getHistory = "getHistory";

    private Gson gson = new Gson();
    private List<History> itemsPointsHistory = new ArrayList<>();
    private List<History> copyItemsPointHistory = new ArrayList<>();
    private List<History> itemsRewardsHistory = new ArrayList<>();

    private String nextItem = "";
    /**
     * Paging state: 1 means the server has more points, anything else means the end. nextItem is
     * the path segment for the next page.
     */
    private int isNextPage = 0;

    /**
     * Url para solicitar el Historial de puntos , y ver mas historial
     */
    private String urlGetMoreItemsPointsHistory = "";

    /**
     * Etiqueta con la cual podremos cancelar la transacción si salimos de la vista
     */
    private String getMoreItemsPointsHistory = "getMoreItemsPointsHistory";

    @Override
    public void getHistory(IHistoryInteractor.onFinishedListener listener, int recoveredItems) {
        try {
            this.listener = listener;
            // Any value other than 1 skips the request and opens the drawer instead; the default
            // of 1 makes a missing preference count as agreed.
            if (checkTermOfUseLoyaltyPermission() == 1) {
                urlGetHistory = ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
                        ClassApplication.getContext().getString(R.string.endpoint_history);

                // The cached response is keyed by this URL and removed before the call, so the
                // history is always fetched fresh.
                deleteCacheGetHistory();

                SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
                String accessToken = prefsDataLogin.getString("accessToken", "");
                // With no saved login the request still goes out, with an empty token and centre
                // 0.
                int idCentro = prefsDataLogin.getInt("idCentro", 0);

                JSONObject params = new JSONObject();
                params.put("accessToken", accessToken); // token del login
                params.put("idCentro", idCentro); // centro de trabajo

                WSRequest wsGetHistory = new WSRequest(this);
                wsGetHistory.RequestGetJsonObject(
                        urlGetHistory, params, getHistory,
                        ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
            } else {
                setMemberTabPoints();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            listener.onError();
        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onError();
        }
    }

    /**
     * Procesar response del JSONObject
     *
     * @param data - JSONObject con la data a mostrar
     */
    @Override
    public void processResponse(JSONObject data) {
        try {
            // If either array is missing the method returns early and the lists keep their old
            // contents, yet processDataHistory still reports success after onError.
            JSONArray jsArrayPointsHistory = data.getJSONArray("pointsHistory");
            JSONArray jsArrayRewardsHistory = data.getJSONArray("rewardsHistory");

            // VARIABLES NECESARIAS PARA EL FUNCIONAMIENTO DE ENDLESS LISTVIEW
            nextItem = data.getString("nextItem");
            isNextPage = data.getInt("isNextPage");

            listType = new TypeToken<List<History>>() {
            }.getType();
            // Replaces both lists wholesale; any points pages loaded before this are dropped.
            itemsPointsHistory = gson.fromJson(jsArrayPointsHistory.toString(), listType);
            itemsRewardsHistory = gson.fromJson(jsArrayRewardsHistory.toString(), listType);
        } catch (JSONException ex) {
            ex.printStackTrace();
            listener.onError();
        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onError();
        }
    }

    /**
     * Mostrar data al usuario del historial
     *
     * @param data
     */
    @Override
    public void processDataHistory(JSONObject data) {
        processResponse(data);
        // Runs even when parsing failed, so the listener may get onError and then success with the
        // earlier data.
        listener.onSuccessGetHistory(nextItem, isNextPage, itemsPointsHistory, itemsRewardsHistory);
    }

    /**
     * Muestra el historial de puntos
     */
    @Override
    public void getPointsHistory() {
        try {
            // Answers from memory with no request, using the paging state of the last response.
            listener.onSuccessGetPointsHistory(nextItem, isNextPage, itemsPointsHistory);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Muestra el historial de recompensas
     */
    @Override
    public void getRewardsHistory() {
        try {
            listener.onSuccessGetRewardsHistory(itemsRewardsHistory);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Elimina el cache que tiene la url "urlGetHistory"
     */
    @Override
    public void deleteCacheGetHistory() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetHistory);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Elimina el cache con la clave "getMoreItemsPointsHistory"
     */
    @Override
    public void deleteCacheGetMoreItemPointsHistory() {
        try {
            // The cache is removed by the request tag, not by a URL, unlike deleteCacheGetHistory.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(getMoreItemsPointsHistory);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //--------INICIO DE LA FUNCIONALIDAD PARA MOSTRAR MAS HISTORIAL DE PUNTOS-------------//

    /**
     * Si encontró mas items del historial, hacemos otra efectuar otra petición a los servicios
     * para consultar mas historial de puntos
     */
    @Override
    public void moreItemsPointsHistory() {
        try {
            // Requests go out only when the last response set isNextPage to 1; otherwise the
            // listener is told to show the items it already has.
            if (isNextPage == 1) { // EXISTE MAS ITEMS
                deleteCacheGetHistory();
                deleteCacheGetMoreItemPointsHistory();

                // Example: when nextItem is "abc", the URL is the base, then the history endpoint,
                // then "/abc".
                urlGetMoreItemsPointsHistory = ClassApplication.getContext().getString(R.string.url_base_tg_manager) +
                        ClassApplication.getContext().getString(R.string.endpoint_history) + "/" + nextItem;

                SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
                String accessToken = prefsDataLogin.getString("accessToken", "");
                int idCentro = prefsDataLogin.getInt("idCentro", 0);

                JSONObject params = new JSONObject();
                params.put("accessToken", accessToken); // token del login
                params.put("idCentro", idCentro); // centro de trabajo

                WSRequest wsGetMoreItemsPointsHistory = new WSRequest(this);
                wsGetMoreItemsPointsHistory.RequestGetJsonObject(
                        urlGetMoreItemsPointsHistory, params, getMoreItemsPointsHistory,
                        ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
            } else {
                // YA NO HAY MAS ITEMS, SE LE AVISA A LA PRESENTACION PARA LLAME
                // AL MODELO PORQUE ES AQUI DONDE SE ENCUENTRA GUARDA LOS ITEMS
                listener.onSuccessCurrentItemsPointsHistory();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            listener.onError();
        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onError();
        }
    }

    /**
     * Procesar response del JSONObject
     *
     * @param data - JSONObject con la data a mostrar
     */
    @Override
    public void processResponseMoreItemsPointsHistory(JSONObject data) {
        try {
            JSONArray jsArrayPointsHistory = data.getJSONArray("pointsHistory");
            nextItem = data.getString("nextItem");
            isNextPage = data.getInt("isNextPage");

            // Clearing the list and then assigning a new one leaves the earlier page list
            // untouched, so the listener gets only this page's rows.
            copyItemsPointHistory.clear();
            listType = new TypeToken<List<History>>() {
            }.getType();
            copyItemsPointHistory = gson.fromJson(jsArrayPointsHistory.toString(), listType);
            // Pages pile up in itemsPointsHistory, so getPointsHistory later returns every points
            // row loaded so far.
            itemsPointsHistory.addAll(copyItemsPointHistory);
        } catch (JSONException ex) {
            ex.printStackTrace();
            listener.onError();
        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onError();
        }
    }

    /**
     * Procesa los resultados del nuevo JSONObject con nuevos registros de historial
     *
     * @param data - JSONObject con la data de historial
     */
    @Override
    public void processMoreItemsPointsHistory(JSONObject data) {
        processResponseMoreItemsPointsHistory(data);
        // Receives only the rows of the latest page; after a parse error this is an empty list.
        listener.onSuccessMoreItemsPointsHistory(copyItemsPointHistory);
    }

    //-------------------FIN DE LA FUNCIONALIDAD PARA MOSTRAR MAS HISTORIAL DE PUNTOS-------------------//

    //-------------INICIO DE LA INTERFAZ LISTENERREQUEST----------------//

    /**
     * Este método se ejecuta cuando se obtiene un JSONObjet desde los servicios de loyalti, ya sea
     * consultando getHistory o getMoreItemsPointsHistory
     *
     * @param response - JSONObject con los datos obtenidos
     * @param TAG      - Etiqueta con la que se identifica el método que se invocó en los servicios de loyalti
     */
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // The tag picks the parser; responses with any other tag are ignored.
        if (TAG.equals(getHistory)) {
            processDataHistory(response);
        } else if (TAG.equals(getMoreItemsPointsHistory)) {
            processMoreItemsPointsHistory(response);
        }
    }

    /**
     * Este método se ejecuta cuando se obtiene un JSONArray desde los servicios de loyalti
     * pero en nuestro caso esta implementación la heredamos a esta clase, pero
     * no la implementamos
     *
     * @param response - JSONArray con los datos obtenidos
     * @param TAG      - Etiqueta con la que se identifica el método que se invocó en los servicios de loyalti
     */
    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
        // not implement
    }

    /**
     * Método que se ejecuta cuando ocurre un error al estabelser comunicación con los servicios
     *
     * @param response - Mensaje de error a mostrar
     * @param code
     */
    @Override
    public void onError(String response, String code) {
        // The server's message and code are discarded; every failure is reported the same way.
        listener.onError();
    }


    //-------------------CANCELAR LLAMADAS DEL WEB SERVICE-------------------//

    /**
     * Cancelar la llamada getHistory si se sale del fragment
     */
    @Override
    public void cancelWSGetHistory() {
        try {
            // Cancels every queued request carrying this tag, not only the latest one.
            ClassApplication.getInstance().getRequestQueue().cancelAll(getHistory);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Cancelar la llamada getMoreItemsPointsHistory si se sale del fragment
     */
    @Override
    public void cancelWSGetMoreItemsPointsHistory() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(getMoreItemsPointsHistory);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //-------------------METODOS UTILES-------------------//

    /**
     * Lee del sharedpreferences el valor guardado con la clave "agreedGamificationTerms".
     * Si es 1 se consulta el historial; en otro caso se abre el drawer layout
     *
     * @return - valor guardado, 1 si no existe
     */
    @Override
    public int checkTermOfUseLoyaltyPermission() {
        // Returns 1 when the key is missing, so a user with no saved value counts as having
        // agreed.
        return ClassApplication.getContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE)
                .getInt("agreedGamificationTerms", 1);
    }

    /**
     * Abre el drawer layout en la posicion de miembros de loyalti [Puntos, nivel, historial]
     */
    @Override
    public void setMemberTabPoints() {
        // When getHistory takes this branch the listener has just been set, so the null check only
        // matters for other callers.
        if (listener != null) {
            listener.onOpenDrawerLayout();
        }
    }
}
