/*
 * Fetches the Matriculas JSON array through WSRequest, parses it, and on request flattens it into
 * rows for a sectioned list. getMatriculas stores the listener and sends the request tagged
 * taskMatriculas. The reply comes back through onResponseJSONArray, which hands it to
 * processGetMatriculas, and that method ends in onSuccessGetMatriculas. The caller then passes the
 * list to processDataListView, which reports the rows through
 * onSuccessDataListViewMatriculasProcessed. Both result lists are fields reused across calls, and
 * urlMatriculas is kept so the cached reply can be removed later.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.Agendamento;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.FootSectionMatriculas;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.Matriculas;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.SectionHeaderMatriculas;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatriculasInteractorImpl implements IMatriculasInteractor, ListenerRequest {
    /**
     * Set by getMatriculas; onError and both process methods call it, so they rely on
     * getMatriculas having run first.
     */
    private onFinishedListener listener;

    /**
     * Built by getMatriculas and reused by deleteCacheGetMatriculas as the key of the cached
     * response.
     */
    private String urlMatriculas = "";
    /**
     * Tag attached to the request; it filters replies in onResponseJSONArray and selects the
     * requests that cancelAll stops.
     */
    private String taskMatriculas = "taskMatriculas";

    private Gson gson = new Gson();
    private SharedPreferences prefsDatosLoginEvo = ClassApplication.getContext().getSharedPreferences(
            "DatosLoginEvo", Context.MODE_PRIVATE);
    /**
     * Read once when the instance is created, so a token stored later is not seen by this
     * instance.
     */
    private String tokenEvo = prefsDatosLoginEvo.getString("Token", "");
    private ArrayList<Matriculas> itemsMatriculas = new ArrayList<>();
    /**
     * Each process call clears and refills its list and passes that same instance to the listener,
     * so a later call changes a list the receiver may still hold.
     */
    private ArrayList<Object> itemsMatriculasProcessed = new ArrayList<>();

    @Override
    public void getMatriculas(onFinishedListener listener) {
        try {
            this.listener = listener;
            // The URL is the base and endpoint resources joined, with the stored token added as
            // the token query parameter.
            urlMatriculas = ClassApplication.getContext().getResources().getString(R.string.url_base_evo_v2)+
                    ClassApplication.getContext().getResources().getString(R.string.url_get_matriculas_v2)+"?token="+tokenEvo;
            WSRequest wsGetMatriculas = new WSRequest(this);
            wsGetMatriculas.RequestGetJsonArrayEvoV2(urlMatriculas, taskMatriculas);
        }catch (Exception e){
            e.printStackTrace();
            // Any failure while building or sending the request reports an empty message and
            // removes the cache entry for the URL.
            listener.onError("");
            deleteCacheGetMatriculas();
        }
    }

    @Override
    public void processGetMatriculas(JSONArray jsonArray) {
        try {
            itemsMatriculas.clear();
            JSONObject jsonObject;
            for(int i=0; i<jsonArray.length(); i++){
                jsonObject = jsonArray.getJSONObject(i);
                itemsMatriculas.add(new Matriculas(jsonObject));
            }
            listener.onSuccessGetMatriculas(itemsMatriculas);
        }catch (Exception e){
            // A malformed element stops parsing here, and the listener is not called.
            e.printStackTrace();
        }
    }

    /**
     * Flattens each Matriculas into a header row with its name, then one Agendamento row for each
     * element of its agendamento array, then a footer holding its two reposicoes counts. For
     * example, two Matriculas where the first has two entries and the second has none give six
     * rows: header, Agendamento, Agendamento, footer, header, footer.
     */
    @Override
    public void processDataListView(ArrayList<Matriculas> itemsMatriculas){
        try {
            itemsMatriculasProcessed.clear();
            Matriculas matriculas;
            JSONArray jsArrayAgendamento;
            JSONObject jsonObject;
            for(int i = 0; i < itemsMatriculas.size(); i++) {
                matriculas = itemsMatriculas.get(i);

                itemsMatriculasProcessed.add(new SectionHeaderMatriculas(matriculas.getNome()));

                // The agendamento value is re-parsed from its string form, so that string must be
                // JSON array text.
                jsArrayAgendamento = new JSONArray(matriculas.getAgendamento().toString());
                for(int j = 0; j<jsArrayAgendamento.length(); j++){
                    jsonObject = jsArrayAgendamento.getJSONObject(j);
                    itemsMatriculasProcessed.add(new Agendamento(jsonObject));
                }

                itemsMatriculasProcessed.add(new FootSectionMatriculas(matriculas.getReposicoesPendentes(),
                        matriculas.getReposicoesAgendadas()));
            }
            listener.onSuccessDataListViewMatriculasProcessed(itemsMatriculasProcessed);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheGetMatriculas() {
        try {
            // Removes the response cached under urlMatriculas from the application's request queue
            // cache.
            com.Zaltalin.TgApp.V2.Application.ClassApplication.getInstance().getRequestQueue()
                    .getCache().remove(urlMatriculas);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskGetMatriculas() {
        try {
            // Cancels every queued request tagged taskMatriculas; Volley delivers no response for
            // a cancelled request.
            com.Zaltalin.TgApp.V2.Application.ClassApplication.getInstance().getRequestQueue().cancelAll(taskMatriculas);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Left empty; the only request sent here asks for a JSON array.
     */
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {

    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
        // Replies carrying any other tag are ignored.
        if(TAG.equals(taskMatriculas)){
            processGetMatriculas(response);
        }
    }

    @Override
    public void onError(String response, String code) {
        // Only the response text is passed on; the code is dropped.
        listener.onError(response);
    }
}
