/*
 * Fetches a member's training sessions from a web service and builds a sectioned list for a weekly
 * training screen. getSessions stores the listener, clears the cached reply and sends a tagged GET
 * request; the reply reaches processGetSessions, which parses the general session information, the
 * list of weeks and the sessions in that order, then groups the sessions under their week. Each
 * week yields a header row, and each session of that week yields a day row and a session row whose
 * icon depends on the session state. The finished rows or an error go to the listener saved by
 * getSessions.
 */
package com.Zaltalin.TgApp.V2.Calendar.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Calendar.Data.ResumenWeeks;
import com.Zaltalin.TgApp.V2.Calendar.Data.SectionListViewWeeklyTraining;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSectionListView;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.android.volley.Request;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyTrainingInteractorImpl implements IWeeklyTrainingInteractor, ListenerRequest {

    /**
     * Set by getSessions; the response, parse and error paths call it, so they need a prior
     * getSessions call.
     */
    private onFinishedListener listener;
    private String urlGetSessions = "", taskGetSessions = "taskGetSessions";

    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "";
    private Gson gson = new Gson();

    /**
     * Output rows; cleared and refilled by createListDataSessions, and the same instance is handed
     * to the listener each time.
     */
    private ArrayList<ISecctionListView> itemsListSessionWorkouts = new ArrayList<>();
    private Type listTypeResumenWeeks;
    /**
     * Null when the last reply's week list failed to parse, in which case processGetSessions
     * builds no rows.
     */
    private List<ResumenWeeks> itemsResumenWeeks;
    private ArrayList<Session> itemsSessionsWorkouts = new ArrayList<>();
    private InfoGeneralSession infoGeneralSession;

    /**
     * Reads the login token, centre id and member id once from the private PreferenciaLogin store,
     * defaulting to empty strings and 0.
     */
    public WeeklyTrainingInteractorImpl() {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");
    }

    @Override
    public void getSessions(final onFinishedListener listener) {
        try {
            this.listener = listener;

            // The URL is base address + member id + sessions path followed by the literal "0"; it
            // is kept in a field so deleteCacheGetSessions removes this exact entry.
            urlGetSessions = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) + idSocio + ClassApplication.getContext().getResources().getString(R.string.url_sessions) + "0";
            deleteCacheGetSessions();

            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);

            WSRequest wsGetSessions = new WSRequest(this);
            wsGetSessions.RequestGenericJsonObjectHeader(urlGetSessions, taskGetSessions, paramsHeader, Request.Method.GET, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
            this.listener.onError("");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            this.listener.onError("");
        }
    }

    @Override
    public void processGetSessions(JSONObject response) {
        // Order matters: the general information must exist before rows are built because each row
        // receives it, and both lists must be filled before createListDataSessions reads them.
        processWeeklyResumenInformation(response);
        processResumenWeeks(response);
        processSessions(response);
        // A failed week parse has already sent onError, so skipping here keeps a success callback
        // from following it.
        if (itemsResumenWeeks != null) {
            createListDataSessions(itemsResumenWeeks, itemsSessionsWorkouts);
        }
    }

    @Override
    public void processWeeklyResumenInformation(JSONObject response) {
        infoGeneralSession = new InfoGeneralSession(response);
    }

    @Override
    public InfoGeneralSession getInfoGeneralSession() {
        // Falls back to an empty InfoGeneralSession when no reply has been parsed, so this method
        // never returns null.
        if (infoGeneralSession == null) {
            infoGeneralSession = new InfoGeneralSession();
        }
        return infoGeneralSession;
    }

    @Override
    public void processSessions(JSONObject response) {
        try {
            // If the sessions array is missing or an element is not an object, the list keeps the
            // sessions read so far, no error callback is sent, and rows are still built from them.
            itemsSessionsWorkouts.clear();
            JSONArray jsArraySessions = response.getJSONArray("sessions");
            for (int i = 0; i < jsArraySessions.length(); i++) {
                JSONObject jsonSession = jsArraySessions.getJSONObject(i);
                itemsSessionsWorkouts.add(new Session(jsonSession));
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    @Override
    public void processResumenWeeks(JSONObject response) {
        try {

            // The anonymous TypeToken subclass keeps the generic element type so Gson builds
            // ResumenWeeks objects rather than generic maps.
            listTypeResumenWeeks = new TypeToken<List<ResumenWeeks>>() {
            }.getType();
            // If "resumenWeeks" is missing or malformed, the list is cleared to null, no rows are
            // built and the error callback is sent.
            itemsResumenWeeks = gson.fromJson(response.getJSONArray("resumenWeeks").toString(), listTypeResumenWeeks);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            itemsResumenWeeks = null;
            listener.onError("");
        }
    }

    @Override
    public void createListDataSessions(List<ResumenWeeks> itemsResumenWeeks, ArrayList<Session> itemsSessionsWorkouts) {

        // Rebuilt from scratch on each call, so rows from an earlier reply do not remain.
        itemsListSessionWorkouts.clear();

        for (int i = 0; i < itemsResumenWeeks.size(); i++) {

            ResumenWeeks resumenWeeks = itemsResumenWeeks.get(i);
            // Week header row: the header text followed by a space and the week number, e.g. week
            // 3 gives the text plus " 3".
            itemsListSessionWorkouts.add(new GeneralSectionListView(ClassApplication.getContext().getString(R.string.txt_list_cabecera_semana_entreno_semanal) + " " + String.valueOf(resumenWeeks.getWeekNumber()), ""));

            // Every session is scanned for each week, so sessions whose week number matches no
            // week are left out, and sessions under a repeated week number appear once under each
            // copy.
            for (int j = 0; j < itemsSessionsWorkouts.size(); j++) {
                Session session = itemsSessionsWorkouts.get(j);

                if (resumenWeeks.getWeekNumber() == session.getNumberSessionWeek()) {

                    // A day row is added for each matching session, so two sessions on the same
                    // day produce two day rows; the true flag and the disabled icon set it apart
                    // from the session row that follows.
                    itemsListSessionWorkouts.add(new SectionListViewWeeklyTraining(ClassApplication.getContext().getString(R.string.txt_list_cabecera_dia_entreno_semanal) + " " + String.valueOf(session.getNumberSessionDay()), "", session, true, ContextCompat.getDrawable(ClassApplication.getContext(), R.drawable.btn_check_disabled), getInfoGeneralSession()));

                    // Session state picks the icon: 2 gives the disabled check, 1 the active
                    // check, any other value the enabled check. E.g. session A (week 1, day 1,
                    // state 1) and session B (week 2, day 1, state 0) under weeks 1 and 2 give:
                    // week 1 header, day 1 row, A with active icon, week 2 header, day 1 row, B
                    // with enabled icon.
                    if (session.getSessionState() == 2) {
                        itemsListSessionWorkouts.add(new SectionListViewWeeklyTraining(ClassApplication.getContext().getString(R.string.txt_session) + " " + String.valueOf(session.getNumberSession()), "", session, false, ContextCompat.getDrawable(ClassApplication.getContext(), R.drawable.btn_check_disabled), getInfoGeneralSession()));

                    } else if (session.getSessionState() == 1) {
                        itemsListSessionWorkouts.add(new SectionListViewWeeklyTraining(ClassApplication.getContext().getString(R.string.txt_session) + " " + String.valueOf(session.getNumberSession()), "", session, false, ContextCompat.getDrawable(ClassApplication.getContext(), R.drawable.btn_check_activo), getInfoGeneralSession()));

                    } else {
                        itemsListSessionWorkouts.add(new SectionListViewWeeklyTraining(ClassApplication.getContext().getString(R.string.txt_session) + " " + String.valueOf(session.getNumberSession()), "", session, false, ContextCompat.getDrawable(ClassApplication.getContext(), R.drawable.btn_check_enabled), getInfoGeneralSession()));
                    }
                }
            }
        }

        // Called with an empty list when the week list is empty.
        listener.onSuccessGetSessions(itemsListSessionWorkouts);
    }

    @Override
    public void deleteCacheGetSessions() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetSessions);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void cancelTaskGetSessions() {
        try {
            // Volley cancels the requests in the queue carrying this tag, and a cancelled request
            // does not deliver its response.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetSessions);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Replies carrying other tags are ignored.
        if (TAG.equals(taskGetSessions)) {
            processGetSessions(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String code) {
        // Only the message is forwarded; the error code is dropped.
        listener.onError(response);
    }


}
