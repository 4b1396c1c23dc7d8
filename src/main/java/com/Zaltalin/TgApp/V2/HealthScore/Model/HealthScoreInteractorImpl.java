/*
 * Serves the health score screens. It reads login and profile values from shared preferences,
 * loads the cached health score record from Realm, and fetches and submits questionnaires over
 * HTTP through VolleyRequest. Loading a questionnaire takes two steps: a GET for its structure,
 * whose callback parses it and then starts a second GET for the member's saved answers, which are
 * merged into the same objects before the caller hears back. Sending picks one of four paths by
 * questionnaire id (PAR-Q, risk stratification, IPAQ or generic), builds a JSON body and chooses
 * PUT or POST. initialize must run before getDataAsync and preference notifications, destroy
 * releases what it acquired, and the hasAnswers field set by the answer loaders steers later
 * sends.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Common.CommonFuctions.QuestionnaireType;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.LanguajeFunctions;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.HealthScore.Common.AnswerQuestionnaireIPAQ;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HeaderSection;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScorePreferences;
import com.Zaltalin.TgApp.V2.HealthScore.Common.IPAQQuestionnaireBlock;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionChanges;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionQuestionnaireIPAQ;
import com.Zaltalin.TgApp.V2.HealthScore.Common.Questionnaire;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionnaireBlock;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionnaireOption;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionnaireQuestion;
import com.Zaltalin.TgApp.V2.HealthScore.Service.SyncHealthScoreService;
import com.android.volley.VolleyError;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides implementing the interactor, the class listens to the health score preference file, so
 * that a write to the last sync time there can be forwarded to whichever changes listener is
 * registered.
 */
public class HealthScoreInteractorImpl implements IHealthScoreInteractor, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Each tag names one kind of request in the application's request queue. A new request of a
     * kind first cancels the pending one with the same tag, destroy cancels them all, and the
     * response callbacks compare the tag they get back to pick the branch that runs.
     */
    private static final String GET_QUESTIONNAIRE_TAG = "healthScoreGetQuestionnaire";
    private static final String GET_QUESTIONNAIRE_ANSWERS_TAG = "healthScoreGetQuestionnaireAnswers";
    private static final String SEND_QUESTIONNAIRE_TAG = "healthScoreSendQuestionnaire";

    private static final String SEND_QUESTIONAIRE_PARQ_TAG = "sendQuestionaireParQ";
    private static final String GET_QUESTIONAIRE_PARQ_TAG = "getQuestionnaireParQ";
    private static final String GET_QUESTIONAIRE_ANSWERS_PARQ_TAG = "getQuestionaireAnsersParQ";

    private static final String SEND_QUESTIONAIRE_RISK_STRATIFICATION_TAG = "sendQuestionaireRiskStratification";
    private static final String GET_QUESTIONAIRE_RISK_STRATIFICATION_TAG = "getQuestionnaireRiskStratification";
    private static final String GET_QUESTIONAIRE_ANSWERS_RISK_STRATIFICATION_TAG = "getQuestionaireAnsersRiskStratification";

    private static final String SEND_QUESTIONAIRE_IPAQ_TAG = "sendQuestionaireIPAQ";
    private static final String GET_QUESTIONAIRE_IPAQ_TAG = "getQuestionnaireIPAQ";
    private static final String GET_QUESTIONAIRE_ANSWERS_IPAQ_TAG = "getQuestionaireAnswersIPAQ";

    /**
     * These five values are read once, in the constructor, so this instance keeps using them even
     * if the login preferences change later.
     */
    private final String token;
    private final int idCenter;
    private final String idMember;
    private final int languageCode;
    /**
     * Defaults to false when the login preferences hold no such flag.
     */
    private final boolean isActiveHealthScore;

    /**
     * Null until initialize runs and null again after destroy, so getDataAsync only works between
     * those two calls.
     */
    private Realm realm;
    /**
     * Set through setChangesListener; may stay null, in which case preference changes are simply
     * not forwarded.
     */
    private IDataChangesListener listener;
    private SharedPreferences healthScorePrefs;
    /**
     * Every request method builds its URL from this context, so the request methods need to be
     * called before destroy clears it.
     */
    private Context context;
    /**
     * Starts false and is written only by the answer callbacks. It is one flag for all
     * questionnaire types, so it holds the result of whichever answers response was parsed last,
     * and the PAR-Q, risk stratification and IPAQ sends read it to choose PUT (true) or POST
     * (false).
     */
    private boolean hasAnswers = false;


    /**
     * Login values come from the application context's "PreferenciaLogin" file rather than from
     * the passed context, which is kept for resource strings and the health score preference file.
     * Missing entries give an empty token, a center id of -1 and an empty member id.
     */
    public HealthScoreInteractorImpl(Context context) {
        this.context = context;

        SharedPreferences prefs = ClassApplication.
                getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
        // Computed once from the locale at construction; only the generic questionnaire URL uses
        // it.
        languageCode = LanguajeFunctions.getLanguageCodeFromLocale();
        isActiveHealthScore = prefs.getBoolean("isActiveHealthScore", false);
    }

    @Override
    public void initialize() {
        // Opens a Realm instance that destroy closes, so each initialize call needs a matching
        // destroy.
        realm = Realm.getDefaultInstance();
        healthScorePrefs = context.getSharedPreferences(HealthScorePreferences.HEALTH_SCORE_PREFS, Context.MODE_PRIVATE);
        // From here on, every write to the health score preference file reaches
        // onSharedPreferenceChanged until destroy unregisters it.
        healthScorePrefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void destroy() {
        // The generic, PAR-Q, risk stratification and IPAQ questionnaire requests are all
        // cancelled here.
        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONNAIRE_TAG);
        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONNAIRE_ANSWERS_TAG);
        ClassApplication.getInstance().cancelPendingRequests(SEND_QUESTIONNAIRE_TAG);
        ClassApplication.getInstance().cancelPendingRequests(SEND_QUESTIONAIRE_PARQ_TAG);
        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONAIRE_PARQ_TAG);
        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONAIRE_ANSWERS_PARQ_TAG);
        ClassApplication.getInstance().cancelPendingRequests(SEND_QUESTIONAIRE_RISK_STRATIFICATION_TAG);
        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONAIRE_RISK_STRATIFICATION_TAG);
        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONAIRE_ANSWERS_RISK_STRATIFICATION_TAG);
        ClassApplication.getInstance().cancelPendingRequests(SEND_QUESTIONAIRE_IPAQ_TAG);
        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONAIRE_IPAQ_TAG);
        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONAIRE_ANSWERS_IPAQ_TAG);

        // The checks allow destroy to run even when initialize never did.
        if (healthScorePrefs != null) {
            healthScorePrefs.unregisterOnSharedPreferenceChangeListener(this);
        }
        healthScorePrefs = null;

        if (realm != null) {
            // Closing Realm releases the instance opened in initialize; getDataAsync needs a fresh
            // initialize after this.
            realm.close();
        }
        realm = null;

        // Cleared last, after the cancellations above, which need no context.
        context = null;
    }

    /**
     * No condition is checked here: it always starts a sync, exactly like syncDataAsync.
     */
    @Override
    public void syncDataIfNeededAsync() {
        syncDataAsync();
    }

    @Override
    public void syncDataAsync() {
        // The sync itself runs in the service; its completion is seen here only indirectly,
        // through the last sync time preference that onSharedPreferenceChanged watches.
        SyncHealthScoreService.startSync(context);
    }

    /**
     * Reads the "nombre" entry of the "InfoUsuario" file, returning an empty string when it is
     * absent.
     */
    @Override
    public String getNameUser() {
        return ClassApplication.getContext()
                .getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE)
                .getString("nombre", "");
    }

    /**
     * Reads the "fotoURL" entry of the same "InfoUsuario" file, empty when absent.
     */
    @Override
    public String getUrlUserPhoto() {
        return ClassApplication.getContext()
                .getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE)
                .getString("fotoURL", "");
    }

    /**
     * Although it takes a callback, this runs synchronously: the callback is called on the
     * caller's thread before the method returns.
     */
    @Override
    public void getUserInfo(final IGetUserInfoCallback callback) {
        callback.onFinish(getNameUser(), getUrlUserPhoto());
    }

    /**
     * The query runs inside an async Realm transaction on a background thread, and the
     * AtomicReference carries the detached result from that thread to the success callback. When
     * no record exists, the transaction still succeeds but the callback receives neither onSuccess
     * nor onError.
     */
    @Override
    public void getDataAsync(final IGetDataCallback callback) {
        final AtomicReference<HealthScoreData> dataRef = new AtomicReference<>(null);
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                HealthScoreData rlmData = realm.where(HealthScoreData.class)
                        .equalTo("dataKey", HealthScoreData.SINGLETON_DATA_KEY).findFirst();
                // A missing or invalidated record leaves the reference at null, which the success
                // handler below then skips.
                if (rlmData == null || !rlmData.isValid()) {
                    return;
                }
                // copyFromRealm makes an unmanaged copy; a managed object is bound to the
                // transaction's Realm instance and thread, so it could not be handed to the
                // success callback.
                dataRef.set(realm.copyFromRealm(rlmData));
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Null here means no record was found in the transaction above.
                HealthScoreData data = dataRef.get();
                if (data != null) {
                    callback.onSuccess(data);
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // The cause is not passed on; the caller only learns that the read failed.
                callback.onError();
            }
        });
    }

    @Override
    public void setChangesListener(IDataChangesListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the last sync time key triggers a notification, so when the sync service records a
        // finished sync the listener is told to reload; writes to any other key, or with no
        // listener set, are ignored.
        if ((HealthScorePreferences.LAST_SYNC_TIME_KEY.equals(key)) && (listener != null)) {
            listener.onNotifyDataChanges();
        }
    }

    /**
     * Dispatches by questionnaire id: the PAR-Q and risk stratification ids get their own request,
     * and every other id goes to the generic path, including an IPAQ id, since IPAQ answers are
     * sent through sendIPAQQuestionnaireChanges instead.
     */
    @Override
    public void sendQuestionnaireChanges(int questionnaireId, int idMemberQuestionnaire,
                                         SparseArray<QuestionChanges> blockChanges,
                                         ISendQuestionnaireChangesCallback callback) {

        if(questionnaireId == QuestionnaireType.QUESTIONNARIE_TYPE_PARQ_ID) {
            requestSendParQQuestionaireChanges(questionnaireId, idMemberQuestionnaire, blockChanges, callback);
            return;
        }

        if(questionnaireId == QuestionnaireType.QUESTIONNARIE_TYPE_RISK_STRATIFICATION_ID) {
            requestSendRiskStratificationQuestionaireChanges(questionnaireId, idMemberQuestionnaire, blockChanges, callback);
            return;
        }

        requestSendQuestionaireChanges(questionnaireId, idMemberQuestionnaire, blockChanges, callback);
    }

    @Override
    public void sendIPAQQuestionnaireChanges(int questionnaireId, IPAQQuestionnaireBlock ipaqQuestionnaireBlock,
                                             ISendQuestionnaireChangesCallback callback) {

        // Any id other than the IPAQ one returns without sending and without calling the callback.
        if(questionnaireId == QuestionnaireType.QUESTIONNARIE_TYPE_IPAQ) {
            requestSendIPAQQuestionnaireChanges(questionnaireId, ipaqQuestionnaireBlock, callback);
        }
    }

    @Override
    public boolean isActiveHealthScore() {
        return isActiveHealthScore;
    }

    /**
     * Removes Volley's cached response for the user info URL (services base URL plus the user info
     * endpoint), so the next request for it cannot be answered from the cache; any exception is
     * printed and swallowed.
     */
    @Override
    public void deleteCacheGetInfo() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(
                    ClassApplication.getContext().getResources().getString(R.string.url_base_servicios)
                            +ClassApplication.getContext().getResources().getString(R.string.endpoint_getinfousuario)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The member id is parsed to an int while building the URL, before the try block, so a
     * non-numeric member id such as the empty default throws to the caller instead of reaching
     * onSendError.
     */
    @Override
    public void requestSendParQQuestionaireChanges(int questionnaireId, int idMemberQuestionnaire,
                                                              SparseArray<QuestionChanges> blockChanges,
                                                              ISendQuestionnaireChangesCallback callback) {
        final String sendQuestionnaireURL = context.getString(R.string.url_base_hs) + context.getResources().getString(R.string.url_send_questionnaire_parq,
                Integer.parseInt(idMember));

        // Cancelling first keeps at most one PAR-Q send in flight; an earlier one that has not
        // finished is dropped in favour of this one.
        ClassApplication.getInstance().cancelPendingRequests(SEND_QUESTIONAIRE_PARQ_TAG);

        try {
            IHeaders headers = new DefaultHeaders(token, idCenter);
            JSONObject params = prepareSendQuestionnaireParQParams(questionnaireId, idMemberQuestionnaire, blockChanges);
            if (params.length() == 0) {
                callback.onSendSuccess();
            } else {
                VolleyRequest ws = new VolleyRequest(new SendQuestionnaireRequestCallback(callback));

                // PUT when the last parsed answers response showed saved answers, POST otherwise,
                // so the verb depends on what was loaded before this call.
                if (hasAnswers)
                    ws.putAsync(sendQuestionnaireURL, params, headers, false, SEND_QUESTIONAIRE_PARQ_TAG);
                else
                    ws.postAsync(sendQuestionnaireURL, params, headers, false, SEND_QUESTIONAIRE_PARQ_TAG);
            }
        } catch (Exception e) {
            // Any failure while building the body or starting the request, including a thrown
            // index error from the params builder, ends in onSendError.
            e.printStackTrace();
            callback.onSendError();
        }
    }

    /**
     * Flattens the changed questions into seven booleans, one per PAR-Q question, by position.
     * SparseArray keys are kept in ascending order, so with changed question ids 12 and 15 in one
     * block, id 12 fills slot 0 and id 15 fills slot 1; unfilled slots stay false. Every block
     * starts counting at slot 0, so with two blocks the second block's question at a position
     * overwrites the first block's value there.
     */
    private JSONObject prepareSendQuestionnaireParQParams(int questionnaireId, int idMemberQuestionnaire,
                                                                      SparseArray<QuestionChanges> blockChanges) throws Exception {
        boolean answersarray[] = new boolean[7];
        List<JSONObject> deletes = new ArrayList<>();

        for (int i = 0; i < blockChanges.size(); i++) {
            QuestionChanges changes = blockChanges.valueAt(i);

            SparseArray<QuestionnaireQuestion> changedQuestions = changes.changedQuestions;
            for (int j = 0; j < changedQuestions.size(); j++) {

                int keyQuestion = changedQuestions.keyAt(j);
                // get with the key from keyAt returns the same entry as valueAt(j).
                QuestionnaireQuestion question = changedQuestions.get(keyQuestion);

                // Only the first option of each question is looked at; a question with no options
                // throws here, and the caller turns that into onSendError.
                QuestionnaireOption option = question.options.get(0);

                if (!option.isDeleted && option.idMemberResponse != QuestionnaireOption.NULL_ID) {
                    // Each entry is true when the question's first option is chosen, with a saved
                    // or new answer, and false otherwise; the slot is picked by the question's
                    // position j within its block's changed questions, so with 7 slots a block
                    // holding more than 7 changed questions would throw
                    // ArrayIndexOutOfBoundsException and the send would report onSendError.
                    answersarray[j] = true;
                } else {
                    answersarray[j] = false;
                }
            }
        }

        // The body always carries the member id as a number plus all seven flags in slot order,
        // slot 0 as firstQuestion through slot 6 as seventhQuestion.
        JSONObject result = new JSONObject();
        result.put("idMember", Integer.parseInt(idMember));
        result.put("firstQuestion", answersarray[0]);
        result.put("secondQuestion", answersarray[1]);
        result.put("thirdQuestion", answersarray[2]);
        result.put("fourthQuestion", answersarray[3]);
        result.put("fifthQuestion", answersarray[4]);
        result.put("sixthQuestion", answersarray[5]);
        result.put("seventhQuestion", answersarray[6]);

        return result;
    }

    /**
     * Same flow as the PAR-Q send (member id parsed before the try, cancel, PUT or POST by
     * hasAnswers), with its own URL, tag and nine-slot body.
     */
    @Override
    public void requestSendRiskStratificationQuestionaireChanges(int questionnaireId, int idMemberQuestionnaire,
                                                                           SparseArray<QuestionChanges> blockChanges,
                                                                           ISendQuestionnaireChangesCallback callback) {
        final String sendQuestionnaireURL = context.getString(R.string.url_base_hs) + context.getResources().getString(R.string.url_send_questionnaire_risk_stratification,
                Integer.parseInt(idMember));

        ClassApplication.getInstance().cancelPendingRequests(SEND_QUESTIONAIRE_RISK_STRATIFICATION_TAG);

        try {
            IHeaders headers = new DefaultHeaders(token, idCenter);
            JSONObject params = prepareSendQuestionnaireRiskStratificationParams(questionnaireId, idMemberQuestionnaire, blockChanges);
            if (params.length() == 0) {
                callback.onSendSuccess();
            } else {
                VolleyRequest ws = new VolleyRequest(new SendQuestionnaireRequestCallback(callback));

                if (hasAnswers)
                    ws.putAsync(sendQuestionnaireURL, params, headers, false, SEND_QUESTIONAIRE_RISK_STRATIFICATION_TAG);
                else
                    ws.postAsync(sendQuestionnaireURL, params, headers, false, SEND_QUESTIONAIRE_RISK_STRATIFICATION_TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onSendError();
        }
    }

    /**
     * Works like the PAR-Q builder, with nine slots filled by each question's position among its
     * block's changed questions: a block with changed questions at positions 0 to 8 maps them to
     * ageQuestion through hdlQuestion, and a tenth changed question in one block throws, which the
     * caller reports as onSendError.
     */
    private JSONObject prepareSendQuestionnaireRiskStratificationParams(int questionnaireId, int idMemberQuestionnaire,
                                                                      SparseArray<QuestionChanges> blockChanges) throws Exception {
        // Slots not reached by any changed question are sent as false.
        boolean answersarray[] = new boolean[9];
        List<JSONObject> deletes = new ArrayList<>();

        for (int i = 0; i < blockChanges.size(); i++) {
            QuestionChanges changes = blockChanges.valueAt(i);

            SparseArray<QuestionnaireQuestion> changedQuestions = changes.changedQuestions;
            for (int j = 0; j < changedQuestions.size(); j++) {

                int keyQuestion = changedQuestions.keyAt(j);
                QuestionnaireQuestion question = changedQuestions.get(keyQuestion);

                QuestionnaireOption option = question.options.get(0);

                // A question counts as answered yes when its first option is not deleted and
                // carries a saved or new member response id.
                if (!option.isDeleted && option.idMemberResponse != QuestionnaireOption.NULL_ID) {
                    answersarray[j] = true;
                } else {
                    answersarray[j] = false;
                }
            }
        }

        // As in the PAR-Q body, the member id goes as a number and the nine flags follow in slot
        // order, ageQuestion being slot 0 and hdlQuestion slot 8.
        JSONObject result = new JSONObject();
        result.put("idMember", Integer.parseInt(idMember));
        result.put("ageQuestion", answersarray[0]);
        result.put("medicalHistoryQuestion", answersarray[1]);
        result.put("smokeQuestion", answersarray[2]);
        result.put("sedentaryQuestion", answersarray[3]);
        result.put("obesityQuestion", answersarray[4]);
        result.put("hypertensionQuestion", answersarray[5]);
        result.put("cholesterolQuestion", answersarray[6]);
        result.put("diabeticQuestion", answersarray[7]);
        result.put("hdlQuestion", answersarray[8]);

        return result;
    }

    /**
     * Same flow as the other typed sends, except that the body is built from the IPAQ block's
     * stored answer object instead of a set of changed questions.
     */
    @Override
    public void requestSendIPAQQuestionnaireChanges(int questionnaireId, IPAQQuestionnaireBlock ipaqQuestionnaireBlock,
                                                              ISendQuestionnaireChangesCallback callback) {
        final String sendQuestionnaireURL = context.getString(R.string.url_base_hs) + context.getResources().getString(R.string.url_send_questionnaire_ipaq,
                Integer.parseInt(idMember));

        ClassApplication.getInstance().cancelPendingRequests(SEND_QUESTIONAIRE_IPAQ_TAG);

        try {
            IHeaders headers = new DefaultHeaders(token, idCenter);
            JSONObject params = prepareSendQuestionnaireIPAQParams(ipaqQuestionnaireBlock);

            if (params.length() == 0) {
                callback.onSendSuccess();
            } else {
                VolleyRequest ws = new VolleyRequest(new SendQuestionnaireRequestCallback(callback));

                if (hasAnswers)
                    ws.putAsync(sendQuestionnaireURL, params, headers, false, SEND_QUESTIONAIRE_IPAQ_TAG);
                else
                    ws.postAsync(sendQuestionnaireURL, params, headers, false, SEND_QUESTIONAIRE_IPAQ_TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onSendError();
        }
    }

    /**
     * Reads only the first element of the block's answer list; the IPAQ answers callback always
     * stores exactly one, but a block that never went through that step makes this throw, which
     * the caller reports as onSendError. The member id is put here as the stored string, not
     * parsed to a number.
     */
    private JSONObject prepareSendQuestionnaireIPAQParams(IPAQQuestionnaireBlock ipaqQuestionnaireBlock) throws JSONException {
        ArrayList<AnswerQuestionnaireIPAQ> answerQuestionnaireIPAQS = ipaqQuestionnaireBlock.getAnswerQuestionnaireIPAQ();
        AnswerQuestionnaireIPAQ answers = answerQuestionnaireIPAQS.get(0);
        JSONObject params = new JSONObject();
        params.put("idMember", idMember);

        // When the answer marks the weekly count as unknown, 0 is sent in place of the stored
        // count; for example a stored 3 with the unknown flag set goes out as 0.
        if (answers.isUnknownVigorousWeek()) {
            params.put("vigorousAweekQuestion", 0);
        } else {
            params.put("vigorousAweekQuestion", answers.getVigorousAweekQuestion());
        }

        // The daily value is sent as stored even when unknown; its unknown flag travels in the
        // separate key next to it.
        params.put("vigorousAdayQuestion", answers.getVigorousAdayQuestion());
        params.put("unknownVigorousAday", answers.isUnknownVigorousAday());

        // Same rule as the vigorous week: an unknown moderate week count is sent as 0.
        if (answers.isUnknownModerateWeek()) {
            params.put("moderateAweekQuestion", 0);
        } else {
            params.put("moderateAweekQuestion", answers.getModerateAweekQuestion());
        }

        params.put("moderateAdayQuestion", answers.getModerateAdayQuestion());
        params.put("unknownModerateAday", answers.isUnknownModerateAday());

        // Same rule again for the walking week count.
        if (answers.isUnknownWalkWeek()) {
            params.put("walkAweekQuestion", 0);
        } else {
            params.put("walkAweekQuestion", answers.getWalkAweekQuestion());
        }
        params.put("walkAdayQuestion", answers.getWalkAdayQuestion());
        params.put("unknownWalkAday", answers.isUnknownWalkAday());

        // Sitting has only a daily question and its unknown flag, with no weekly count.
        params.put("sitAdayQuestion", answers.getSitAdayQuestion());
        params.put("unknownSitAday", answers.isUnknownSitAday());

        return params;
    }

    /**
     * Unlike the three typed sends, this one ignores hasAnswers: it uses PUT when the
     * questionnaire already has a member record id above zero and POST for a new one. The URL is
     * built from the questionnaire id, so no member id is parsed here.
     */
    @Override
    public void requestSendQuestionaireChanges(int questionnaireId, int idMemberQuestionnaire,
                                               SparseArray<QuestionChanges> blockChanges,
                                               ISendQuestionnaireChangesCallback callback) {

        final String healthScoreBaseURL = context.getString(R.string.url_base_hs);
        final String sendQuestionnaireURL = healthScoreBaseURL + context.getResources().getString(R.string.url_health_score_send_questionnaire,
            questionnaireId);

        ClassApplication.getInstance().cancelPendingRequests(SEND_QUESTIONNAIRE_TAG);

        try {
            IHeaders headers = new DefaultHeaders(token, idCenter);
            JSONObject params = prepareSendQuestionnaireParams(questionnaireId, idMemberQuestionnaire, blockChanges);

            // With nothing to send, success is reported without a request. A throwing callback is
            // caught here so that it does not also fall through to onSendError below.
            if (params.getJSONArray("memberResponses").length() == 0) {
                try {
                    callback.onSendSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                VolleyRequest ws = new VolleyRequest(new SendQuestionnaireRequestCallback(callback));

                if (idMemberQuestionnaire > 0) {
                    ws.putAsync(sendQuestionnaireURL, params, headers, false, SEND_QUESTIONNAIRE_TAG);
                } else {
                    ws.postAsync(sendQuestionnaireURL, params, headers, false, SEND_QUESTIONNAIRE_TAG);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onSendError();
        }
    }

    /**
     * Builds the generic body: the member questionnaire id, normalised so that any value of zero
     * or below becomes 0, the questionnaire id, the member id, a score of 0, and the member
     * responses built from every changed question in every block.
     */
    private JSONObject prepareSendQuestionnaireParams(int questionnaireId, int idMemberQuestionnaire,
                                                      SparseArray<QuestionChanges> blockChanges) throws Exception {
        if(idMemberQuestionnaire <= 0) {
            idMemberQuestionnaire = 0;
        }

        JSONObject result = new JSONObject();
        result.put("id", idMemberQuestionnaire);
        result.put("idQuestionnaire", questionnaireId);
        result.put("idMember", Integer.parseInt(idMember));
        result.put("score", 0);
        // org.json removes a key when null is put, so the body carries no completedOn entry at
        // all.
        result.put("completedOn", null);

        JSONArray memberResponsesArray = new JSONArray();


        for (int i = 0; i < blockChanges.size(); i++) {
            QuestionChanges changes = blockChanges.valueAt(i);

            // Each entry pairs a question as originally loaded with its edited copy; addChanges
            // compares them and appends to the shared array, so responses appear block by block in
            // the map's iteration order.
            Map<QuestionnaireQuestion, QuestionnaireQuestion> changesMap = changes.getChangesMap();
            for (Map.Entry<QuestionnaireQuestion, QuestionnaireQuestion> entry : changesMap.entrySet()) {
                QuestionnaireQuestion original = entry.getKey();
                QuestionnaireQuestion changed = entry.getValue();

                addChanges(idMemberQuestionnaire, original, changed, memberResponsesArray);
            }
        }

        result.put("memberResponses", memberResponsesArray);

        return result;
    }

    /**
     * Compares options by index, up to the shorter of the two lists, and emits at most one
     * response per option. An option that already had a saved response (id above 0) gives a delete
     * entry if now deleted, or an update with the same response id and the new text otherwise; an
     * option without one gives a new entry only if now not deleted. For example, option 5 with
     * response 40 being unchecked yields id 40, idOption 5 and isDeleted true.
     */
    private void addChanges(int idMemberQuestionnaire, QuestionnaireQuestion original,
                            QuestionnaireQuestion changed, JSONArray memberResponsesArray) throws JSONException {

        List<JSONObject> deletes = new ArrayList<>();
        List<JSONObject> additions = new ArrayList<>();

        for (int i = 0; (i < original.options.size()) && (i < changed.options.size()); i++) {
            QuestionnaireOption originalOption = original.options.get(i);
            QuestionnaireOption changedOption = changed.options.get(i);

            // Options that QuestionnaireOption.equals treats as equal produce no response.
            if (!originalOption.equals(changedOption)) {
                if (originalOption.idMemberResponse > 0) {
                    if (changedOption.isDeleted) {
                        // The option id and response id come from the original option; the changed
                        // option contributes only its deleted flag and its text.
                        deletes.add(getDeleteOption(idMemberQuestionnaire, originalOption.idMemberResponse,
                                originalOption.id));
                    } else {
                        additions.add(getAddOption(idMemberQuestionnaire, originalOption.idMemberResponse,
                                originalOption.id, changedOption.answeredText));
                    }
                } else if (!changedOption.isDeleted) {
                    // A new response uses NEW_ID in place of a saved response id, and the same
                    // value becomes the comment's idMemberResponse.
                    additions.add(getAddOption(idMemberQuestionnaire, QuestionnaireOption.NEW_ID, originalOption.id, changedOption.answeredText));
                }
            }
        }

        // Within one question all deletions are appended before all additions, whatever the option
        // order.
        for (JSONObject delete : deletes) {
            memberResponsesArray.put(delete);
        }

        for (JSONObject add : additions) {
            memberResponsesArray.put(add);
        }
    }

    /**
     * Builds a deletion entry for an existing response: score 0, isDeleted true, and a comment
     * keyed to the same response id with empty text.
     */
    private JSONObject getDeleteOption(int idMemberQuestionnaire, int idMemberResponse, int optionId) throws JSONException {
        JSONObject optionDeleteResponse = new JSONObject();

        optionDeleteResponse.put("id", idMemberResponse);
        optionDeleteResponse.put("idMemberQuestionnaire", idMemberQuestionnaire);
        optionDeleteResponse.put("idOption", optionId);
        optionDeleteResponse.put("score", 0);
        optionDeleteResponse.put("isDeleted", true);

        JSONObject commentDelete = new JSONObject();
        commentDelete.put("idMemberResponse", idMemberResponse);
        commentDelete.put("text", "");

        optionDeleteResponse.put("comment", commentDelete);

        return optionDeleteResponse;
    }

    /**
     * Builds an entry with the same shape as a deletion but with isDeleted false and the given
     * text in the comment; the id is either an existing response id, making it an update, or
     * NEW_ID for a new response.
     */
    private JSONObject getAddOption(int idMemberQuestionnaire, int idMemberResponse, int optionId, String commentText) throws JSONException {
        JSONObject optionResponse = new JSONObject();

        optionResponse.put("id", idMemberResponse);
        optionResponse.put("idMemberQuestionnaire", idMemberQuestionnaire);
        optionResponse.put("idOption", optionId);
        optionResponse.put("score", 0);
        optionResponse.put("isDeleted", false);

        JSONObject comment = new JSONObject();
        comment.put("idMemberResponse", idMemberResponse);
        comment.put("text", commentText);

        optionResponse.put("comment", comment);

        return optionResponse;
    }

    /**
     * Same dispatch as the send: the PAR-Q and risk stratification ids get their own request, and
     * every other id takes the generic path.
     */
    @Override
    public void getQuestionnaireAsync(int questionnaireId, IGetQuestionnaireCallback callback) {
        if(questionnaireId == QuestionnaireType.QUESTIONNARIE_TYPE_PARQ_ID) {
            requestGetParQQuestionnaire(questionnaireId, callback);
            return;
        }

        if(questionnaireId == QuestionnaireType.QUESTIONNARIE_TYPE_RISK_STRATIFICATION_ID) {
            requestGetRiskStratificationQuestionnaire(questionnaireId, callback);
            return;
        }

        requestGetQuestionnaire(questionnaireId, callback);
    }

    @Override
    public void getIPAQQuestionnaireAsync(int questionnaireId, IGetIPAQQuestionnaireCallback callback) {
        // Any other id returns without a request and without calling the callback.
        if(questionnaireId == QuestionnaireType.QUESTIONNARIE_TYPE_IPAQ) {
            requestGetIPAQQuestionnaire(questionnaireId, callback);
        }
    }

    /**
     * The PAR-Q structure URL is built from the center id, not the member id. On success
     * GetQuestionnaireRequestCallback parses it and chains into requestParQQuestionnaireAnswers,
     * so the caller's callback fires only after the answers step.
     */
    @Override
    public void requestGetParQQuestionnaire(int questionnaireId,
                                                       IGetQuestionnaireCallback callback) {
        final String getQuestionnaireURL = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_get_questionnaire_parq, idCenter);

        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONAIRE_PARQ_TAG);

        try {
            IHeaders headers = new DefaultHeaders(token, idCenter);

            VolleyRequest ws = new VolleyRequest(new GetQuestionnaireRequestCallback(callback));
            ws.getAsync(getQuestionnaireURL, headers, false, GET_QUESTIONAIRE_PARQ_TAG);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onGetQuestionnaireError();
        }
    }

    /**
     * Runs as the second step after the PAR-Q structure has been parsed. The member id is parsed
     * to an int before the try block, so a non-numeric member id throws here instead of reaching
     * onGetQuestionnaireError.
     */
    @Override
    public void requestParQQuestionnaireAnswers(Questionnaire questionnaire,
                                                        IGetQuestionnaireCallback callback) {
        final String getQuestionnaireURL = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_get_questionnaire_parq_answers, Integer.parseInt(idMember));

        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONAIRE_ANSWERS_PARQ_TAG);
        // Dropping the cached entry first makes Volley fetch the answers from the server, so
        // answers sent since the last load are not hidden behind an earlier cached response.
        ClassApplication.getInstance().getRequestQueue().getCache().remove(getQuestionnaireURL);

        try {
            IHeaders headers = new DefaultHeaders(token, idCenter);

            VolleyRequest ws = new VolleyRequest(new GetQuestionnaireAnswersRequestCallback(questionnaire, callback));
            ws.getAsync(getQuestionnaireURL, headers, false, GET_QUESTIONAIRE_ANSWERS_PARQ_TAG);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onGetQuestionnaireError();
        }
    }

    /**
     * Same pattern as the PAR-Q load: structure by center id, parsed and then chained into
     * requestRiskStatificationQuestionnaireAnswers.
     */
    @Override
    public void requestGetRiskStratificationQuestionnaire(int questionnaireId, IGetQuestionnaireCallback callback) {
        final String getQuestionnaireURL = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_get_questionnaire_risk_stratification, idCenter);

        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONAIRE_RISK_STRATIFICATION_TAG);

        try {
            IHeaders headers = new DefaultHeaders(token, idCenter);

            VolleyRequest ws = new VolleyRequest(new GetQuestionnaireRequestCallback(callback));
            ws.getAsync(getQuestionnaireURL, headers, false, GET_QUESTIONAIRE_RISK_STRATIFICATION_TAG);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onGetQuestionnaireError();
        }
    }

    /**
     * Second step for risk stratification: answers by member id, with the cached response removed
     * first so a fresh copy is fetched.
     */
    @Override
    public void requestRiskStatificationQuestionnaireAnswers(Questionnaire questionnaire, IGetQuestionnaireCallback callback) {
        final String getQuestionnaireURL = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_get_questionnaire_risk_stratification_answers, Integer.parseInt(idMember));

        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONAIRE_ANSWERS_RISK_STRATIFICATION_TAG);
        ClassApplication.getInstance().getRequestQueue().getCache().remove(getQuestionnaireURL);

        try {
            IHeaders headers = new DefaultHeaders(token, idCenter);

            VolleyRequest ws = new VolleyRequest(new GetQuestionnaireAnswersRequestCallback(questionnaire, callback));
            ws.getAsync(getQuestionnaireURL, headers, false, GET_QUESTIONAIRE_ANSWERS_RISK_STRATIFICATION_TAG);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onGetQuestionnaireError();
        }
    }

    /**
     * IPAQ uses its own callback types: the structure is parsed into an IPAQQuestionnaireBlock and
     * then chained into requestIPAQQuestionnaireAnswers.
     */
    @Override
    public void requestGetIPAQQuestionnaire(int questionnaireId, IGetIPAQQuestionnaireCallback callback) {
        final String getQuestionnaireURL = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_get_questionnaire_ipaq, idCenter);

        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONAIRE_IPAQ_TAG);

        try {
            IHeaders headers = new DefaultHeaders(token, idCenter);

            VolleyRequest ws = new VolleyRequest(new GetIPAQQuestionnaireRequestCallback(callback));
            ws.getAsync(getQuestionnaireURL, headers, false, GET_QUESTIONAIRE_IPAQ_TAG);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onGetIPAQQuestionnaireError();
        }
    }

    /**
     * Second IPAQ step; its callback fills the block's answer list and sets hasAnswers, which the
     * IPAQ send later reads. The cached response is removed first, as for the other answer
     * requests.
     */
    @Override
    public void requestIPAQQuestionnaireAnswers(IPAQQuestionnaireBlock ipaqQuestionnaireBlock, IGetIPAQQuestionnaireCallback callback) {
        final String getQuestionnaireURL = context.getString(R.string.url_base_hs) +
                context.getResources().getString(R.string.url_get_questionnaire_ipaq_answers, Integer.parseInt(idMember));

        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONAIRE_ANSWERS_IPAQ_TAG);
        ClassApplication.getInstance().getRequestQueue().getCache().remove(getQuestionnaireURL);

        try {
            IHeaders headers = new DefaultHeaders(token, idCenter);

            VolleyRequest ws = new VolleyRequest(new GetIPAQQuestionnaireAnswersRequestCallback(ipaqQuestionnaireBlock, callback));
            ws.getAsync(getQuestionnaireURL, headers, false, GET_QUESTIONAIRE_ANSWERS_IPAQ_TAG);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onGetIPAQQuestionnaireError();
        }
    }

    /**
     * The generic structure URL takes both the questionnaire id and the language code read at
     * construction, so titles come back in that language.
     */
    private void requestGetQuestionnaire(int questionnaireId,
                                         IGetQuestionnaireCallback callback) {

        final String healthScoreBaseURL = context.getString(R.string.url_base_hs);
        final String getQuestionnaireURL = healthScoreBaseURL + context.getResources().getString(R.string.url_health_score_get_questionnaire,
                questionnaireId, languageCode);

        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONNAIRE_TAG);

        try {
            IHeaders headers = new DefaultHeaders(token, idCenter);

            VolleyRequest ws = new VolleyRequest(new GetQuestionnaireRequestCallback(callback));
            ws.getAsync(getQuestionnaireURL, headers, false, GET_QUESTIONNAIRE_TAG);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onGetQuestionnaireError();
        }
    }

    /**
     * Generic answers are looked up by member id and questionnaire id; the member id is passed as
     * the stored string, so no parsing can fail here.
     */
    private void requestQuestionnaireAnswers(Questionnaire questionnaire,
                                             IGetQuestionnaireCallback callback) {
        final String healthScoreBaseURL = context.getString(R.string.url_base_hs);
        final String getQuestionnaireAnswersURL = healthScoreBaseURL
                + context.getResources().getString(R.string.url_health_score_get_questionnaire_answers, idMember, questionnaire.id);

        ClassApplication.getInstance().cancelPendingRequests(GET_QUESTIONNAIRE_ANSWERS_TAG);
        ClassApplication.getInstance().getRequestQueue().getCache().remove(getQuestionnaireAnswersURL);

        try {
            IHeaders headers = new DefaultHeaders(token, idCenter);

            VolleyRequest ws = new VolleyRequest(new GetQuestionnaireAnswersRequestCallback(questionnaire, callback));
            ws.getAsync(getQuestionnaireAnswersURL, headers, false, GET_QUESTIONNAIRE_ANSWERS_TAG);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onGetQuestionnaireError();
        }
    }

    /**
     * Turns a finished send into the caller's success or error. The response body is not read;
     * only the tag decides, and each of the four send tags gives onSendSuccess, while a response
     * under any other tag calls nothing.
     */
    private class SendQuestionnaireRequestCallback implements VolleyRequest.IRequestCallback {
        private final ISendQuestionnaireChangesCallback callback;

        private SendQuestionnaireRequestCallback(ISendQuestionnaireChangesCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onRequestSuccess(JSONObject response, String tagRequest) {
            if (SEND_QUESTIONNAIRE_TAG.equals(tagRequest)) {
                callback.onSendSuccess();
            } else if (SEND_QUESTIONAIRE_PARQ_TAG.equals(tagRequest)) {
                callback.onSendSuccess();
            } else if  (SEND_QUESTIONAIRE_RISK_STRATIFICATION_TAG.equals(tagRequest)) {
                callback.onSendSuccess();
            } else if (SEND_QUESTIONAIRE_IPAQ_TAG.equals(tagRequest)) {
                callback.onSendSuccess();
            }
        }

        @Override
        public void onRequestError(@Nullable VolleyError error, String networkResponse, String message, String tagRequest) {
            // Every failure, whatever its tag or cause, gives onSendError.
            callback.onSendError();
        }
    }

    /**
     * Handles the structure step for the generic, PAR-Q and risk stratification questionnaires; on
     * success it parses the structure and starts the matching answers request, so the caller's
     * callback is only reached later through GetQuestionnaireAnswersRequestCallback, or here on
     * error.
     */
    private class GetQuestionnaireRequestCallback implements VolleyRequest.IRequestCallback {
        private final IGetQuestionnaireCallback callback;

        private GetQuestionnaireRequestCallback(IGetQuestionnaireCallback callback) {
            this.callback = callback;
        }

        /**
         * Builds the questionnaire from the structure response. Questions of unsupported types are
         * dropped, but their block is still added even if that leaves it empty. Every option
         * starts with no member response and empty text, ready for the answers step to fill in. A
         * missing key throws JSONException, which the success handler turns into
         * onGetQuestionnaireError.
         */
        private Questionnaire parseResponse(JSONObject response) throws JSONException {
            final int questionnaireId = response.getInt("idQuestionnaire");
            final String name = response.getString("name");
            final List<QuestionnaireBlock> blocks = new ArrayList<>();
            final JSONArray blocksArray = response.getJSONArray("blocks");

            for (int i = 0; i < blocksArray.length(); i++) {
                final JSONObject blockJson = blocksArray.getJSONObject(i);
                final int idBlock = blockJson.getInt("idBlock");
                final String titleBlock = blockJson.getString("title");
                final ArrayList<QuestionnaireQuestion> questions = new ArrayList<>();
                final JSONArray questionsArray = blockJson.getJSONArray("questions");

                for (int j = 0; j < questionsArray.length(); j++) {
                    final JSONObject questionJson = questionsArray.getJSONObject(j);
                    final int questionType = questionJson.getInt("type");

                    /*
                     * Leemos sólo los tipos de pregunta que estamos soportando
                     */
                    if ((questionType == QuestionnaireQuestion.Type.OPEN_ANSWER
                            || (questionType == QuestionnaireQuestion.Type.ONE_SELECTION)
                            || (questionType == QuestionnaireQuestion.Type.MULTIPLE_SELECTION)
                            || (questionType == QuestionnaireQuestion.Type.MULTIPLE_SELECTION_WITH_ANSWER))) {
                        final int idQuestion = questionJson.getInt("idQuestion");
                        final String titleQuestion = questionJson.getString("title");
                        final List<QuestionnaireOption> options = new ArrayList<>();
                        final JSONArray optionsArray = questionJson.getJSONArray("options");

                        for (int t = 0; t < optionsArray.length(); t++) {
                            JSONObject optionJson = optionsArray.getJSONObject(t);
                            final int idOption = optionJson.getInt("idOption");
                            final boolean canBeMentioned = optionJson.getBoolean("canBeMentioned");
                            final boolean isDeleted = optionJson.getBoolean("isDeleted");
                            final String optionTitle = optionJson.getString("title");
                            // NULL_ID marks an option the member has not answered; the answers
                            // step replaces it with the saved response id.
                            options.add(new QuestionnaireOption(idOption, canBeMentioned, optionTitle, isDeleted, QuestionnaireOption.NULL_ID, ""));
                        }

                        questions.add(new QuestionnaireQuestion(idQuestion, titleQuestion, questionType, options));
                    }
                }

                blocks.add(new QuestionnaireBlock(idBlock, titleBlock, questions));
            }

            // The answers step overwrites questionnaire.idMemberQuestionnaire only when the member
            // has completed answers.
            return new Questionnaire(questionnaireId, name, blocks, -1);
        }

        @Override
        public void onRequestSuccess(JSONObject response, String tagRequest) {
            // Each tag leads to its own answers request. No IPAQ branch is needed because IPAQ
            // uses a separate callback, and a response under an unknown tag calls nothing.
            if (GET_QUESTIONNAIRE_TAG.equals(tagRequest)) {
                try {
                    final Questionnaire questionnaire = parseResponse(response);
                    requestQuestionnaireAnswers(questionnaire, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onGetQuestionnaireError();
                }
            } else if (GET_QUESTIONAIRE_PARQ_TAG.equals(tagRequest)) {
                try {
                    final Questionnaire questionnaire = parseResponse(response);
                    requestParQQuestionnaireAnswers(questionnaire, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onGetQuestionnaireError();
                }
            } else if  (GET_QUESTIONAIRE_RISK_STRATIFICATION_TAG.equals(tagRequest)) {
                try {
                    final Questionnaire questionnaire = parseResponse(response);
                    requestRiskStatificationQuestionnaireAnswers(questionnaire, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onGetQuestionnaireError();
                }
            }
        }

        @Override
        public void onRequestError(@Nullable VolleyError error, String networkResponse, String message, String tagRequest) {
            callback.onGetQuestionnaireError();
        }
    }

    /**
     * Merges the member's saved answers into the questionnaire parsed in the structure step,
     * changing its options in place, and then hands that same object to the caller.
     */
    private class GetQuestionnaireAnswersRequestCallback implements VolleyRequest.IRequestCallback {

        private final IGetQuestionnaireCallback callback;
        private final Questionnaire questionnaire;

        private GetQuestionnaireAnswersRequestCallback(Questionnaire questionnaire, IGetQuestionnaireCallback callback) {
            this.callback = callback;
            this.questionnaire = questionnaire;
        }

        /**
         * Resets the shared hasAnswers flag and sets it only when completedOn is a non-empty
         * string. A missing completedOn is swallowed, leaving the flag false, and then no
         * responses are merged, so the questionnaire comes back unanswered.
         */
        private void parseResponse(JSONObject response) throws JSONException {

            hasAnswers = false;

            try {
                String completedOn = response.getString("completedOn");
                hasAnswers = !TextUtils.isEmpty(completedOn);
            } catch (Exception e) {
            }

            if (hasAnswers) {
                // Responses are matched to options by option id across every block; a response
                // whose option was not found, for example one of a dropped question type, is
                // skipped.
                questionnaire.idMemberQuestionnaire = response.getInt("id");
                JSONArray memberResponsesArray = response.getJSONArray("memberResponses");
                for (int i = 0; i < memberResponsesArray.length(); i++) {
                    JSONObject memberResponseJson = memberResponsesArray.getJSONObject(i);
                    int idOption = memberResponseJson.getInt("idOption");
                    int idMemberResponse = memberResponseJson.getInt("id");
                    boolean isDeleted = memberResponseJson.getBoolean("isDeleted");

                    QuestionnaireOption option = findOption(idOption);
                    if (option != null) {
                        option.idMemberResponse = idMemberResponse;
                        option.isDeleted = isDeleted;

                        // Saved text is only read for options that allow a mention; a missing
                        // comment is swallowed and the option keeps its empty text.
                        if (option.canBeMentioned) {
                            try {
                                JSONObject comment = memberResponseJson.getJSONObject("comment");
                                option.answeredText = comment.getString("text");
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }

        /**
         * Linear search through every block, question and option, returning the first option with
         * the id or null if none has it; it runs once for each saved response.
         */
        private QuestionnaireOption findOption(int optionId) {
            for (QuestionnaireBlock block : questionnaire.blocks) {
                for (QuestionnaireQuestion question : block.questions) {
                    for (QuestionnaireOption option : question.options) {
                        if (option.id == optionId) {
                            return option;
                        }
                    }
                }
            }

            return null;
        }

        @Override
        public void onRequestSuccess(JSONObject response, String tagRequest) {
            // Each of the three answer tags parses and reports success; a parse failure becomes
            // onGetQuestionnaireError, and any other tag calls nothing.
            if (GET_QUESTIONNAIRE_ANSWERS_TAG.equals(tagRequest)) {
                try {
                    parseResponse(response);
                    callback.onGetQuestionnaireSuccess(questionnaire);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onGetQuestionnaireError();
                }
            } else if (GET_QUESTIONAIRE_ANSWERS_PARQ_TAG.equals(tagRequest)) {
                try {
                    parseResponse(response);
                    callback.onGetQuestionnaireSuccess(questionnaire);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onGetQuestionnaireError();
                }
            } else if  (GET_QUESTIONAIRE_ANSWERS_RISK_STRATIFICATION_TAG.equals(tagRequest)) {
                try {
                    parseResponse(response);
                    callback.onGetQuestionnaireSuccess(questionnaire);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onGetQuestionnaireError();
                }
            }
        }

        @Override
        public void onRequestError(@Nullable VolleyError error, String networkResponse, String message, String tagRequest) {
            callback.onGetQuestionnaireError();
        }
    }

    /**
     * Handles the IPAQ structure step. It builds a list that starts with a header entry followed
     * by the seven questions in a fixed order, which is why the list holds Object; the block's
     * answers are filled in by the next step.
     */
    private class GetIPAQQuestionnaireRequestCallback implements VolleyRequest.IRequestCallback {
        private final IGetIPAQQuestionnaireCallback callback;

        private GetIPAQQuestionnaireRequestCallback(IGetIPAQQuestionnaireCallback callback) {
            this.callback = callback;
        }

        private IPAQQuestionnaireBlock parseResponseIPAQQuestionnaire(JSONObject response) throws JSONException {
            // Each of the seven question objects is required; if any is missing, getJSONObject
            // throws and the caller gets onGetIPAQQuestionnaireError.
            JSONObject vigorousAweekQuestion = response.getJSONObject("vigorousAweekQuestion");
            JSONObject vigorousAdayQuestion = response.getJSONObject("vigorousAdayQuestion");
            JSONObject moderateAweekQuestion = response.getJSONObject("moderateAweekQuestion");
            JSONObject moderateAdayQuestion = response.getJSONObject("moderateAdayQuestion");
            JSONObject walkAweekQuestion = response.getJSONObject("walkAweekQuestion");
            JSONObject walkAdayQuestion = response.getJSONObject("walkAdayQuestion");
            JSONObject sitAdayQuestion = response.getJSONObject("sitAdayQuestion");

            ArrayList<Object> questionQuestionnaireIPAQS = new ArrayList<>();

            // The header entry reuses the stored user name and photo URL together with two
            // resource strings converted to upper case.
            questionQuestionnaireIPAQS.add(new HeaderSection(
                    getNameUser(),
                    getUrlUserPhoto(),
                    ClassApplication.getContext().getString(R.string.txt_leyenda_detalle_actividad).toUpperCase(),
                    ClassApplication.getContext().getString(R.string.health_score_form_block_questions).toUpperCase()
            ));

            questionQuestionnaireIPAQS.add(new QuestionQuestionnaireIPAQ(vigorousAweekQuestion));
            questionQuestionnaireIPAQS.add(new QuestionQuestionnaireIPAQ(vigorousAdayQuestion));
            questionQuestionnaireIPAQS.add(new QuestionQuestionnaireIPAQ(moderateAweekQuestion));
            questionQuestionnaireIPAQS.add(new QuestionQuestionnaireIPAQ(moderateAdayQuestion));
            questionQuestionnaireIPAQS.add(new QuestionQuestionnaireIPAQ(walkAweekQuestion));
            questionQuestionnaireIPAQS.add(new QuestionQuestionnaireIPAQ(walkAdayQuestion));
            questionQuestionnaireIPAQS.add(new QuestionQuestionnaireIPAQ(sitAdayQuestion));

            // Answers start as null here; the answers step sets them before the caller receives
            // the block.
            return new IPAQQuestionnaireBlock(questionQuestionnaireIPAQS, null);
        }

        @Override
        public void onRequestSuccess(JSONObject response, String tagRequest) {
            // Only the IPAQ tag continues to the answers request; any other tag calls nothing.
            if (GET_QUESTIONAIRE_IPAQ_TAG.equals(tagRequest)) {
                try {
                    IPAQQuestionnaireBlock ipaqQuestionnaireBlock = parseResponseIPAQQuestionnaire(response);
                    requestIPAQQuestionnaireAnswers(ipaqQuestionnaireBlock, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onGetIPAQQuestionnaireError();
                }
            }
        }

        @Override
        public void onRequestError(@Nullable VolleyError error, String networkResponse, String message, String tagRequest) {
            callback.onGetIPAQQuestionnaireError();
        }
    }

    /**
     * Handles the IPAQ answers step, always leaving exactly one answer object in the block, which
     * is the one prepareSendQuestionnaireIPAQParams reads at index 0.
     */
    private class GetIPAQQuestionnaireAnswersRequestCallback implements VolleyRequest.IRequestCallback {
        private final IGetIPAQQuestionnaireCallback callback;
        private IPAQQuestionnaireBlock ipaqQuestionnaireBlock;

        private GetIPAQQuestionnaireAnswersRequestCallback(IPAQQuestionnaireBlock ipaqQuestionnaireBlock, IGetIPAQQuestionnaireCallback callback) {
            this.callback = callback;
            this.ipaqQuestionnaireBlock = ipaqQuestionnaireBlock;
        }

        private void parseResponseIPAQQuestionnaire(JSONObject response) throws JSONException {
            ArrayList<AnswerQuestionnaireIPAQ> answerQuestionnaireIPAQS = new ArrayList<>();

            // A non-empty response is treated as saved answers and sets hasAnswers to true. An
            // empty one gets a default answer object and leaves hasAnswers as it was, so a later
            // IPAQ send uses whatever value the previous answers response left.
            if (response.length() != 0) {
                hasAnswers = true;
                answerQuestionnaireIPAQS.add(new AnswerQuestionnaireIPAQ(response));
                ipaqQuestionnaireBlock.setAnswerQuestionnaireIPAQ(answerQuestionnaireIPAQS);
            } else {
                answerQuestionnaireIPAQS.add(new AnswerQuestionnaireIPAQ());
                ipaqQuestionnaireBlock.setAnswerQuestionnaireIPAQ(answerQuestionnaireIPAQS);
            }
        }

        @Override
        public void onRequestSuccess(JSONObject response, String tagRequest) {
            if (GET_QUESTIONAIRE_ANSWERS_IPAQ_TAG.equals(tagRequest)) {
                try {
                    parseResponseIPAQQuestionnaire(response);
                    // The block parsed in the structure step goes to the caller with its answers
                    // now set; a parse failure becomes onGetIPAQQuestionnaireError instead.
                    callback.onGetIPAQQuestionnaireSuccess(ipaqQuestionnaireBlock);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onGetIPAQQuestionnaireError();
                }
            }
        }

        @Override
        public void onRequestError(@Nullable VolleyError error, String networkResponse, String message, String tagRequest) {
            callback.onGetIPAQQuestionnaireError();
        }
    }
}
