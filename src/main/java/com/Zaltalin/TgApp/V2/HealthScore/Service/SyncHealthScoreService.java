/*
 * Runs health score jobs queued by startSync and startClear: a sync action replaces the locally
 * stored health score data with the server's, and a clear action deletes it. Each intent opens the
 * default Realm, hands it to handleSync or handleClear, and closes it in a finally block. Sync
 * reads login values from shared preferences and fetches the member's score JSON with a blocking
 * Volley call. It builds a HealthScoreData tree of categories, questionnaires and score types,
 * then deletes the four stored tables and copies the tree in, all inside one write transaction. On
 * success both paths update the last sync time in HealthScorePreferences, and a sync failure is
 * logged and shown to the user as a toast.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreCategory;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScorePreferences;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreQuestionnaire;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreType;

import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyncHealthScoreService extends IntentService {

    private static final String SERVICE_NAME = "SyncHealthScoreService";
    private static final long DEFAULT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(15);
    /**
     * Tags the score request, so that a pending request with the same tag is cancelled before each
     * new fetch.
     */
    private static final String GET_SCORE_TAG = "healthScoreGetScore";
    private static final String TAG = "SyncHealthScoreService";
    private static final String SYNC_ACTION = "sync";
    private static final String CLEAR_ACTION = "clear";

    /**
     * Bound to the main looper because onHandleIntent runs on a worker thread and the toast must
     * be shown from the UI thread; it is nulled in onDestroy so showMsgError does nothing after
     * that.
     */
    private Handler uiHandler;

    public static void startSync(Context context) {
        Intent starter = new Intent(context, SyncHealthScoreService.class);
        starter.setAction(SYNC_ACTION);
        context.startService(starter);
    }

    public static void startClear(Context context) {
        Intent starter = new Intent(context, SyncHealthScoreService.class);
        starter.setAction(CLEAR_ACTION);
        context.startService(starter);
    }


    public SyncHealthScoreService() {
        super(SERVICE_NAME);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        uiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        uiHandler = null;
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // A null intent or any other action falls through without opening a Realm.
        boolean syncAction = intent != null && SYNC_ACTION.equals(intent.getAction());
        boolean clearAction = intent != null && CLEAR_ACTION.equals(intent.getAction());

        if (syncAction || clearAction) {
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                if (syncAction) {
                    handleSync(realm);
                } else if (clearAction) {
                    handleClear(realm);
                }
            }
            finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
    }


    private void handleClear(Realm realm) {
        // On an exception the commit and the sync time reset are skipped, and only a log entry
        // remains.
        try {
            realm.beginTransaction();
            tryToClearTransaction(realm);
            realm.commitTransaction();

            // Storing the default value instead of a timestamp records that no sync has happened
            // since the clear.
            HealthScorePreferences.setLastSyncTime(HealthScorePreferences.LAST_SYNC_TIME_DEFAULT);

            Log.d(TAG, "Health score data cleared");
        }
        catch (Exception e) {
            Log.e(TAG, "Error clearing health score data", e);
        }
    }

    /**
     * Deletes every row of the four health score classes; the caller must already be inside a
     * write transaction, as both handlers are.
     */
    private void tryToClearTransaction(Realm realm) throws Exception {
        // borramos todo
        realm.where(HealthScoreData.class).findAll().deleteAllFromRealm();
        realm.where(HealthScoreCategory.class).findAll().deleteAllFromRealm();
        realm.where(HealthScoreQuestionnaire.class).findAll().deleteAllFromRealm();
        realm.where(HealthScoreType.class).findAll().deleteAllFromRealm();
    }


    private void handleSync(Realm realm) {

        // Any network or JSON exception thrown during the fetch or parse skips the commit and the
        // timestamp update and shows the sync error toast.
        try {
            realm.beginTransaction();
            tryToSynchronizeTransaction(realm);
            realm.commitTransaction();

            HealthScorePreferences.setLastSyncTime(System.currentTimeMillis());

            Log.d(TAG, "Health score data synchronized");
        }
        catch (Exception e) {
            Log.e(TAG, "Error synchronizing health score data", e);

            showMsgError(R.string.health_score_sync_data_error);
        }
    }

    private void tryToSynchronizeTransaction(Realm realm) throws Exception {


        // Missing login values fall back to an empty token and member id and a centre id of -1,
        // and the request is still sent with them.
        SharedPreferences sharedPref = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        String accessToken = sharedPref.getString("accessToken", "");
        int idCenter = sharedPref.getInt("idCentro", -1);
        String idSocio = sharedPref.getString("idSocio", "");


        String base = getString(R.string.url_base_hs);

        HealthScoreData score = new HealthScoreData();

        // The member id is formatted into the score path, which is then appended to the base URL.
        String path = getString(R.string.url_health_score_get_score, idSocio);

        ClassApplication.getInstance().cancelPendingRequests(GET_SCORE_TAG);

        VolleyRequest vr = new VolleyRequest();
        IHeaders headers = new DefaultHeaders(accessToken, idCenter);
        // Blocks this worker thread until the response arrives, which the IntentService allows.
        JSONObject jsonScore = vr.getSync(base + path, headers, false, GET_SCORE_TAG);

        score.realmSet$biologicalAge(jsonScore.getInt("biologicalAge"));
        // The three metabolic age fields are set to 0 rather than read from the response.
        score.realmSet$metabolicAge(0);
        score.realmSet$minMetabolicAge(0);
        score.realmSet$maxMetabolicAge(0);
        score.realmSet$maxScore(jsonScore.getInt("maxScore"));

        JSONArray categories = jsonScore.getJSONArray("categories");

        for (int i = 0; i < categories.length(); i++) {
            JSONObject jsonCategory = categories.getJSONObject(i);

            HealthScoreCategory category = getCategory(jsonCategory);

            // Adds each category's progress to the score's running total; for example, with a
            // start of 0, categories scoring 30 and 45 leave a total of 75.
            score.realmSet$progress(score.realmGet$progress() + category.realmGet$progress());

            score.realmGet$categories().add(category);
        }


        // The old rows are deleted only after the whole response has parsed, so a parse error
        // throws before anything is deleted.
        tryToClearTransaction(realm);
        realm.copyToRealmOrUpdate(score);

    }


    private HealthScoreCategory getCategory(JSONObject jsonCategory) throws Exception {
        HealthScoreCategory category = new HealthScoreCategory();
        category.realmSet$id(jsonCategory.getInt("idCategory"));
        category.realmSet$name(jsonCategory.getString("categoryName"));
        category.realmSet$maxScore(jsonCategory.getInt("categoryMaxScore"));
        category.realmSet$progress(jsonCategory.getInt("categoryMemberResultScore"));
        category.realmSet$icon(HealthScoreCategory.parseIcon(jsonCategory.getString("icon")));

        // The sources object and its two arrays are read with strict getters, so a missing key
        // throws and aborts the whole sync.
        JSONObject jsonSources = jsonCategory.getJSONObject("sources");
        JSONArray questionnaires = jsonSources.getJSONArray("questionnaires");


        for (int j = 0; j < questionnaires.length(); j++) {

            JSONObject jsonQuestionnaire = questionnaires.getJSONObject(j);

            addQuestionnaire(jsonQuestionnaire, category);

        }

        JSONArray types = jsonSources.getJSONArray("types");
        for (int j = 0; j < types.length(); j++) {
            JSONObject jsonType = types.getJSONObject(j);

            addType(jsonType, category);
        }

        return category;
    }

    private void addQuestionnaire(JSONObject jsonQuestionnaire, HealthScoreCategory category) throws Exception{

        HealthScoreQuestionnaire questionnaire = new HealthScoreQuestionnaire();
        questionnaire.realmSet$id(jsonQuestionnaire.getInt("idQuestionnaire"));
        questionnaire.realmSet$title(jsonQuestionnaire.getString("name"));
        questionnaire.realmSet$progress(jsonQuestionnaire.getInt("score"));
        questionnaire.realmSet$maxScore(jsonQuestionnaire.getInt("maxScore"));
        questionnaire.realmSet$category(category);

        // Marcamos un cuestionario como contestado si la fecha de contestado no está vacía o no es nula (aunque es un String)
        boolean answered = false;
        try {

            // A missing completedOn, an empty string or the text "null" (which is how a JSON null
            // reads through getString) leaves the questionnaire pending; any other text, such as a
            // date, marks it answered.
            if(jsonQuestionnaire.has("completedOn")) {

                String completeDate = jsonQuestionnaire.getString("completedOn");

                if(TextUtils.isEmpty(completeDate) == false && "null".equalsIgnoreCase(completeDate) == false){
                    answered = true;
                }
                else {
                    answered = false;
                }
            }

        } catch (Exception e) {
            // A failure while reading the date counts as pending instead of aborting the sync.
            answered = false;
        }

        // Each questionnaire goes into exactly one of the category's two lists.
        if(answered) {
            category.realmGet$answeredForms().add(questionnaire);
        }
        else {
            category.realmGet$pendingForms().add(questionnaire);
        }
    }

    private void addType(JSONObject jsonType, HealthScoreCategory category) throws Exception {

        HealthScoreType type = new HealthScoreType();
        type.realmSet$idScoreType(jsonType.getInt("idScoreType"));
        type.realmSet$name(jsonType.getString("scoreTypeName"));
        type.realmSet$score(jsonType.getInt("memberScore"));
        // The type keeps a back reference to its category, just as questionnaires do.
        type.realmSet$category(category);

        category.realmGet$types().add(type);
    }


    /**
     * Posts the toast to the main thread, and is skipped once the service has been destroyed and
     * the handler cleared.
     */
    private void showMsgError(@StringRes final int msgRes) {
        if (uiHandler != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SyncHealthScoreService.this, msgRes, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

}
