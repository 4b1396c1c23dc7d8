/*
 * Loads, holds and saves one member's training preferences: availability hours and days, preferred
 * cardio machine, goal, fitness muscle groups and chosen activities. Loading is a chain of three
 * web requests, each started by the previous request's listener after its parse succeeds:
 * preferences, then training activities, then the centre's activity schedule, and only then
 * onLoadSuccess. Saving is a chain of two: availability first, then fitness, and only then
 * onAskGenerationSuccess. The listeners write into the fields that the getters read and the
 * setters change, so getters return null or defaults until loading has reached the matching step.
 * initialize must run before either chain, since every request body reads the member id.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.TextFunctions;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetupGenerationInteractorImpl implements ISetupGenerationInteractor {

    /**
     * Each request is queued under one of these tags, so cancelPendingRequests can drop it and
     * each listener can ignore a response carrying a different tag.
     */
    private static final String GET_PREFERENCES_TAG = "getTrainingPreferences";
    private static final String GET_ACTIVITIES_TRAINING_TAG = "getActivities";
    private static final String GET_ACTIVITIES_SCHED_TAG = "getActivitiesSchedule";
    private static final String SET_AVAILABILITY_PREFS_TAG = "setAvailabilityPreferences";
    private static final String SET_FITNESS_PREFS_TAG = "setFitnessPreferences";
    /**
     * Display texts read once in the constructor, used only by getFitnessExercises to build its
     * summary string.
     */
    private final String upperBodyText;
    private final String lowerBodyText;
    private final String trunkText;
    private final String allFitnessText;
    /**
     * Read from the LOGIN_STAFF preferences, 0 when the key is missing; sent in headers and in the
     * schedule query, and used to filter goal options.
     */
    private final int idCenter;
    /**
     * Built once per instance from a base resource plus an endpoint resource; these URLs are also
     * the keys whose cache entries the cancel helpers remove.
     */
    private final String getTrainingPreferencesUrl = ClassApplication.getContext().getResources().getString(R.string.url_base_socios) +
            ClassApplication.getContext().getResources().getString(R.string.endpoint_staff_training_preferences);
    private final String getTrainingActivitiesUrl = ClassApplication.getContext().getResources().getString(R.string.url_base_socios) +
            ClassApplication.getContext().getResources().getString(R.string.endpoint_staff_get_training_activities);
    /**
     * Uses a different base resource; requestActivitiesSchedule appends a date query to it on each
     * call.
     */
    private final String getActivitiesSchedBaseUrl = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios) +
            ClassApplication.getContext().getResources().getString(R.string.endpoint_get_horario_aadd);
    private final String setAvailabilityPreferencesUrl = ClassApplication.getContext().getResources().getString(R.string.url_base_socios) +
            ClassApplication.getContext().getResources().getString(R.string.endpoint_staff_set_training_preferences_availability);
    private final String setFitnessPreferencesUrl = ClassApplication.getContext().getResources().getString(R.string.url_base_socios) +
            ClassApplication.getContext().getResources().getString(R.string.endpoint_staff_set_training_preferences_fitness);
    /**
     * Session token from LOGIN_STAFF, sent as the X-token header and as the accessToken body field
     * of the schedule request.
     */
    private final String token;
    private Member selectedMember;
    /**
     * -1 means no goal chosen; parsing the preferences fills it with the first goal of this centre
     * only while it is still -1, so a goal set via setGoal or by an earlier load survives a
     * reload.
     */
    private int selectedGoalId = -1;
    private SparseArray<String> goalOptions;
    /**
     * Training window stored as separate hour and minute ints, filled by splitting HoraIni and
     * HoraFin on the colon.
     */
    private int fromHour;
    private int fromMinutes;
    private int toHour;
    private int toMinutes;
    /**
     * Holds java.util.Calendar day constants such as Calendar.MONDAY, not indexes from zero.
     */
    private Set<Integer> trainingDays;
    private SparseArray<String> cardioGroups;
    private boolean preferredCardio;
    /**
     * -1 when there is no preference or when the loaded id is not a key of cardioGroups.
     */
    private int preferredCardioId;
    private boolean upperBodyFitness;
    private boolean lowerBodyFitness;
    private boolean trunkFitness;
    /**
     * Every activity offered to the member, by id; selectedActivities is meant to hold a subset of
     * these ids.
     */
    private SparseArray<String> activities;
    /**
     * Both maps are built from the schedule and only ever contain activity ids that are keys of
     * activities.
     */
    private SparseArray<Set<Integer>> groupToActivities;
    private SparseArray<String> groups;
    private SparseArray<Set<Integer>> staffToActivities;
    private SparseArray<String> staffs;
    /**
     * May be null after setDoActivities(null); the getters and prepareSetFitnessParams treat null
     * as no selection.
     */
    private Set<Integer> selectedActivities;

    /**
     * Reads only local preferences and resources; no network call happens until loadPreferences or
     * askRoutineGeneration.
     */
    public SetupGenerationInteractorImpl() {
        final SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        this.token = prefsLoginStaff.getString("TOKEN", "");
        this.idCenter = prefsLoginStaff.getInt("ID_CENTRO", 0);

        this.upperBodyText = ClassApplication.getContext().getResources().getString(R.string.training_select_fitness_upper_body);
        this.lowerBodyText = ClassApplication.getContext().getResources().getString(R.string.training_select_fitness_lower_body);
        this.trunkText = ClassApplication.getContext().getResources().getString(R.string.training_select_fitness_trunk);
        this.allFitnessText = ClassApplication.getContext().getResources().getString(R.string.training_select_fitness_all);
    }

    @Override
    public void initialize(@NonNull final Member selectedMember) {
        // Must be set before loadPreferences or askRoutineGeneration, because each request body
        // builder reads selectedMember.id.
        this.selectedMember = selectedMember;
    }

    @Override
    public void destroy() {
        // Cancels all five request kinds; any exception is logged and not thrown to the caller,
        // and cancels after the failing one are skipped.
        try {
            cancelGetPreferences();
            cancelGetActivitiesTraining();
            cancelGetActivitiesSchedule();
            cancelSetAvailabilityPreferences();
            cancelSetFitnessPreferences();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private void cancelGetPreferences() {
        // Drops any queued request with this tag and removes the cache entry stored under its URL.
        ClassApplication.getInstance().cancelPendingRequests(GET_PREFERENCES_TAG);
        ClassApplication.getInstance().getRequestQueue().getCache().remove(getTrainingPreferencesUrl);
    }

    private void cancelGetActivitiesTraining() {
        ClassApplication.getInstance().cancelPendingRequests(GET_ACTIVITIES_TRAINING_TAG);
        ClassApplication.getInstance().getRequestQueue().getCache().remove(getTrainingActivitiesUrl);
    }

    private void cancelGetActivitiesSchedule() {
        // No cache removal here, because the schedule URL changes with the date query on each
        // call.
        ClassApplication.getInstance().cancelPendingRequests(GET_ACTIVITIES_SCHED_TAG);
    }

    private void cancelSetAvailabilityPreferences() {
        ClassApplication.getInstance().cancelPendingRequests(SET_AVAILABILITY_PREFS_TAG);
        ClassApplication.getInstance().getRequestQueue().getCache().remove(setAvailabilityPreferencesUrl);
    }

    private void cancelSetFitnessPreferences() {
        ClassApplication.getInstance().cancelPendingRequests(SET_FITNESS_PREFS_TAG);
        ClassApplication.getInstance().getRequestQueue().getCache().remove(setFitnessPreferencesUrl);
    }

    @Override
    public void askRoutineGeneration(final IAskGenerationCallback callback) {
        // Starts the save chain; the fitness request is sent only after the availability response
        // reports Result 0.
        requestSetAvailabilityPreferences(callback);
    }

    private void requestSetAvailabilityPreferences(final IAskGenerationCallback callback) {
        // Cancelling first drops a still pending availability save, so only the latest call's
        // values go out under this tag.
        cancelSetAvailabilityPreferences();
        try {
            JSONObject headerParams = prepareHeader();
            JSONObject params = prepareSetAvailabilityParams();
            WSRequest ws = new WSRequest(new SetAvailabilityRequestListener(callback));
            ws.RequestPOSTJsonObjectWithCustomHeader(this.setAvailabilityPreferencesUrl,
                    params, SET_AVAILABILITY_PREFS_TAG, headerParams);
        } catch (final JSONException e) {
            e.printStackTrace();
            callback.onAskGenerationError();
        }
    }

    /**
     * Second step of the save chain, started only from SetAvailabilityRequestListener after a
     * successful availability response.
     */
    private void requestSetFitnessPreferences(final IAskGenerationCallback callback) {
        cancelSetFitnessPreferences();
        try {
            JSONObject headerParams = prepareHeader();
            JSONObject params = prepareSetFitnessParams();
            WSRequest ws = new WSRequest(new SetFitnessRequestListener(callback));
            ws.RequestPOSTJsonObjectWithCustomHeader(this.setFitnessPreferencesUrl,
                    params, SET_FITNESS_PREFS_TAG, headerParams);
        } catch (final JSONException e) {
            e.printStackTrace();
            callback.onAskGenerationError();
        }
    }

    @Override
    public void loadPreferences(final ILoadPreferencesCallback callback) {
        // Starts the load chain; the fields fill in step by step, and onLoadSuccess is called only
        // after all three responses are parsed.
        requestPreferences(callback);
    }

    private void requestPreferences(final ILoadPreferencesCallback callback) {
        cancelGetPreferences();
        try {
            JSONObject headerParams = prepareHeader();
            JSONObject params = prepareGetTrainingParams();
            WSRequest ws = new WSRequest(new GetPreferencesRequestListener(callback));
            ws.RequestPOSTJsonObjectWithCustomHeader(this.getTrainingPreferencesUrl,
                    params, GET_PREFERENCES_TAG, headerParams);
        } catch (final JSONException e) {
            e.printStackTrace();
            callback.onLoadError();
        }
    }

    /**
     * Second load step, started from GetPreferencesRequestListener after the preferences are
     * parsed; it reuses the same IdSocio body.
     */
    private void requestActivitiesTraining(final ILoadPreferencesCallback callback) {
        cancelGetActivitiesTraining();
        try {
            JSONObject headerParams = prepareHeader();
            JSONObject params = prepareGetTrainingParams();
            WSRequest ws = new WSRequest(new GetActivitiesTrainingRequestListener(callback));
            ws.RequestPOSTJsonObjectWithCustomHeader(this.getTrainingActivitiesUrl,
                    params, GET_ACTIVITIES_TRAINING_TAG, headerParams);
        } catch (final JSONException e) {
            e.printStackTrace();
            callback.onLoadError();
        }
    }

    /**
     * Third load step; unlike the others it sends no custom header and carries the centre id and
     * token in the body and the query.
     */
    private void requestActivitiesSchedule(final ILoadPreferencesCallback callback) {
        final String activitiesSchedTraining;
        try {
            final Date today = Funciones.getCurrentDate();
            // The query holds today's day, the month value from Funciones plus one, and the year.
            activitiesSchedTraining = this.getActivitiesSchedBaseUrl + "?idCentro=" + this.idCenter +
                    "&dayStart=" + Funciones.getDayFromDate(today) +
                    "&monthStart=" + (Funciones.getMonthFromDate(today) + 1) +
                    "&yearStart=" + Funciones.getYearFromDate(today);
            final JSONObject params = new JSONObject();
            params.put("idCentro", this.idCenter);
            params.put("accessToken", this.token);
            new WSRequest(new GetActivitiesSchedRequestListener(callback))
                    .RequestPOSTJsonObject(activitiesSchedTraining, params, GET_ACTIVITIES_SCHED_TAG);
        } catch (final Exception e) {
            e.printStackTrace();
            callback.onLoadError();
        }
    }

    /**
     * Headers shared by every request except the schedule request.
     */
    private JSONObject prepareHeader() throws JSONException {
        JSONObject headerParams = new JSONObject();
        headerParams.put("X-token", this.token);
        headerParams.put("X-idcentro", this.idCenter);
        return headerParams;
    }

    /**
     * The member id is sent as a string, so id 42 becomes "42".
     */
    private JSONObject prepareGetTrainingParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("IdSocio", Integer.toString(this.selectedMember.id));
        return params;
    }

    /**
     * trainingDays must be non-null here, set either by a load or by setTrainingDays.
     */
    private JSONObject prepareSetAvailabilityParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("IdSocio", Integer.toString(this.selectedMember.id));
        // Times are joined without padding, so 7 and 5 give "7:5", while format would give
        // "07:05".
        String startTime = fromHour + ":" + fromMinutes;
        params.put("HoraIni", startTime);
        String endTime = toHour + ":" + toMinutes;
        params.put("HoraFin", endTime);
        // Each day key carries whether its Calendar constant is in trainingDays, for example a set
        // of MONDAY and FRIDAY gives true only for L and V.
        params.put("L", trainingDays.contains(Calendar.MONDAY));
        params.put("M", trainingDays.contains(Calendar.TUESDAY));
        params.put("X", trainingDays.contains(Calendar.WEDNESDAY));
        params.put("J", trainingDays.contains(Calendar.THURSDAY));
        params.put("V", trainingDays.contains(Calendar.FRIDAY));
        params.put("S", trainingDays.contains(Calendar.SATURDAY));
        params.put("D", trainingDays.contains(Calendar.SUNDAY));
        params.put("CardioPreferente", preferredCardio);
        // When preferredCardio is false the id goes out as the number -1; otherwise it is the id
        // as a string.
        params.put("IdCardioPreferente", preferredCardio ? Integer.toString(preferredCardioId) : -1);
        // True when at least one of the three muscle-group flags is set.
        params.put("EntrenamientoFuerza", getDoFitness());
        return params;
    }

    /**
     * Unlike the other bodies, IdSocio is sent here as a number.
     */
    private JSONObject prepareSetFitnessParams() throws JSONException {
        JSONObject params = new JSONObject();
        JSONObject jsonFitness = new JSONObject();
        jsonFitness.put("trenSuperior", upperBodyFitness);
        jsonFitness.put("trenInferior", lowerBodyFitness);
        jsonFitness.put("tronco", trunkFitness);
        params.put("IdSocio", this.selectedMember.id);
        params.put("gruposMusculares", jsonFitness);
        params.put("idObjetivo", this.selectedGoalId);

        // Every loaded activity id lands in exactly one list: with activities {3, 5, 8} and
        // selection {5}, idActividadesSocio is [5] and idActividadesEliminadas is [3, 8]; selected
        // ids that are not in activities are not sent at all.
        final List<Integer> selectedActivities = new ArrayList<>();
        final List<Integer> deletedActivities = new ArrayList<>();
        // activities must already be loaded by the second load step, since it is read without a
        // null check.
        for (int i = 0; i < this.activities.size(); ++i) {
            final int activityId = this.activities.keyAt(i);
            if (this.selectedActivities != null && this.selectedActivities.contains(activityId))
                selectedActivities.add(activityId);
            else {
                deletedActivities.add(activityId);
            }
        }

        JSONArray deletedActivitiesArray = new JSONArray(deletedActivities);
        params.put("idActividadesEliminadas", deletedActivitiesArray);
        JSONArray selectedActivitiesArray = new JSONArray(selectedActivities);
        params.put("idActividadesSocio", selectedActivitiesArray);
        return params;
    }

    @Override
    public Member getSelectedMember() {
        return this.selectedMember;
    }

    @Override
    public SparseArray<String> getCardioGroups() {
        return this.cardioGroups;
    }

    @Override
    public int getSelectedGoal() {
        return this.selectedGoalId;
    }

    @Override
    public SparseArray<String> getGoalOptions() {
        return this.goalOptions;
    }

    @Override
    public Set<Integer> getTrainingDays() {
        return this.trainingDays;
    }

    @Override
    public boolean getPreferredCardio() {
        return this.preferredCardio;
    }

    @Override
    public int getPreferredCardioId() {
        return this.preferredCardioId;
    }

    @Override
    public boolean getDoFitness() {
        // True when at least one muscle group is chosen; this value is sent as
        // EntrenamientoFuerza.
        return this.upperBodyFitness || this.lowerBodyFitness || this.trunkFitness;
    }

    @Override
    public boolean getUpperBodyFitness() {
        return this.upperBodyFitness;
    }

    @Override
    public boolean getLowerBodyFitness() {
        return this.lowerBodyFitness;
    }

    @Override
    public boolean getTrunkFitness() {
        return this.trunkFitness;
    }

    @Override
    public String getFitnessExercises() {
        final String allFitnessText;
        // With all three groups chosen, the single "all" text replaces the list.
        if (this.upperBodyFitness && this.lowerBodyFitness && this.trunkFitness) {
            allFitnessText = this.allFitnessText;
        } else {
            final List<String> exercises = new ArrayList<>();
            if (this.upperBodyFitness) exercises.add(this.upperBodyText);
            if (this.lowerBodyFitness) exercises.add(this.lowerBodyText);
            if (this.trunkFitness) exercises.add(this.trunkText);
            // Otherwise the chosen texts are sorted in natural String order and joined with ", ";
            // with none chosen the result is the empty string built from an empty list.
            Collections.sort(exercises);
            final StringBuilder bld = new StringBuilder();
            final Iterator<String> it = exercises.iterator();
            while (it.hasNext()) {
                final String exercise = it.next();
                bld.append(exercise);
                if (it.hasNext())
                    bld.append(", ");
            }
            allFitnessText = bld.toString();
        }
        return allFitnessText;
    }

    @Override
    public boolean getDoActivities() {
        // False for both a null and an empty selection.
        return this.selectedActivities != null && !this.selectedActivities.isEmpty();
    }

    @Override
    public String getSelectedActivities() {
        final String s;
        // A null selection gives the empty string; otherwise each id is looked up in activities
        // for its name.
        if (this.selectedActivities == null)
            s = "";
        else {
            final List<String> activitiesText = new ArrayList<>();
            for (final Integer activityId : this.selectedActivities) {
                activitiesText.add(this.activities.get(activityId));
            }
            // Names are sorted ignoring case before joining, so the display order does not follow
            // the ids.
            Collections.sort(activitiesText, TextFunctions.comparatorIgnoreCase());
            final StringBuilder bld = new StringBuilder();
            final Iterator<String> it = activitiesText.iterator();
            while (it.hasNext()) {
                final String activityText = it.next();
                bld.append(activityText);
                if (it.hasNext())
                    bld.append(", ");
            }
            s = bld.toString();
        }
        return s;
    }

    @Override
    public SparseArray<String> getAvailableActivities() {
        return this.activities;
    }

    @Override
    public SparseArray<Set<Integer>> getGroupToActivitiesMap() {
        return this.groupToActivities;
    }

    @Override
    public SparseArray<Set<Integer>> getStaffToActivitiesMap() {
        return this.staffToActivities;
    }

    @Override
    public SparseArray<String> getActivityGroups() {
        return this.groups;
    }

    @Override
    public SparseArray<String> getStaffs() {
        return this.staffs;
    }

    @Override
    public String getTrainingHoursFrom() {
        return format(this.fromHour, this.fromMinutes);
    }

    private String format(final int hour, final int minutes) {
        // Pads single-digit values with a leading zero, so 7 and 5 give "07:05" and 14 and 30 give
        // "14:30".
        String hourString = Integer.toString(hour);
        if (hourString.length() == 1)
            hourString = "0" + hourString;
        String minutesString = Integer.toString(minutes);
        if (minutesString.length() == 1)
            minutesString = "0" + minutesString;
        return hourString + ":" + minutesString;
    }

    @Override
    public int getTrainingHoursFromH() {
        return this.fromHour;
    }

    @Override
    public int getTrainingHoursFromM() {
        return this.fromMinutes;
    }

    @Override
    public String getTrainingHoursTo() {
        return format(this.toHour, this.toMinutes);
    }

    @Override
    public int getTrainingHoursToH() {
        return this.toHour;
    }

    @Override
    public int getTrainingHoursToM() {
        return this.toMinutes;
    }

    @Override
    public void setGoal(final int goalId) {
        this.selectedGoalId = goalId;
    }

    @Override
    public void setPreferredCardio(final int preferredCardioId) {
        // The flag is true only when the id is a key of cardioGroups, so cardioGroups must be
        // loaded first; the id is stored either way, and the availability body sends -1 when the
        // flag is false.
        this.preferredCardio = this.cardioGroups.get(preferredCardioId) != null;
        this.preferredCardioId = preferredCardioId;
    }

    @Override
    public void setDoFitness(final boolean upperBody, final boolean lowerBody, final boolean trunk) {
        this.upperBodyFitness = upperBody;
        this.lowerBodyFitness = lowerBody;
        this.trunkFitness = trunk;
    }

    @Override
    public void setDoActivities(@Nullable final Set<Integer> selectedActivities) {
        // Null is allowed and means no activities; on save, every loaded activity then goes to the
        // deleted list.
        this.selectedActivities = selectedActivities;
    }

    @Override
    public void setTrainingDays(final Set<Integer> trainingDays) {
        // The set is stored by reference, so later changes to the caller's set also change what is
        // sent.
        this.trainingDays = trainingDays;
    }

    @Override
    public void setTrainingHourFrom(final int hour, final int minutes) {
        this.fromHour = hour;
        this.fromMinutes = minutes;
    }

    @Override
    public void setTrainingHourTo(final int hour, final int minutes) {
        this.toHour = hour;
        this.toMinutes = minutes;
    }

    /**
     * Handles the availability save and, on success, starts the fitness save on the same callback.
     */
    private class SetAvailabilityRequestListener implements ListenerRequest {

        private final IAskGenerationCallback callback;

        private SetAvailabilityRequestListener(final IAskGenerationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponseJSONObject(final JSONObject response, final String TAG) {
            // Responses carrying any other tag are ignored, and the callback is not called for
            // them.
            if (SET_AVAILABILITY_PREFS_TAG.equals(TAG)) {
                try {
                    // A non-zero Result is turned into a JSONException, so server refusal and
                    // malformed JSON both end in onAskGenerationError.
                    parseResponse(response);
                    requestSetFitnessPreferences(this.callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.callback.onAskGenerationError();
                }
            }
        }

        /**
         * Only d.Result is checked; no other field of this response is read.
         */
        private void parseResponse(final JSONObject response) throws JSONException {
            final JSONObject jsonD = response.getJSONObject("d");
            final int resultCode = jsonD.getInt("Result");
            if (resultCode != 0) {
                throw new JSONException("Invalid result code");
            }
        }

        @Override
        public void onResponseJSONArray(final JSONArray response, final String TAG) {
        }

        @Override
        public void onError(final String response, final String code) {
            // Request failures end the chain here, so the fitness save is never sent.
            this.callback.onAskGenerationError();
        }
    }

    /**
     * Handles the fitness save, the last step, and the only place that reports
     * onAskGenerationSuccess.
     */
    private class SetFitnessRequestListener implements ListenerRequest {

        private final IAskGenerationCallback callback;

        private SetFitnessRequestListener(final IAskGenerationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponseJSONObject(final JSONObject response, final String TAG) {
            if (SET_FITNESS_PREFS_TAG.equals(TAG)) {
                try {
                    parseResponse(response);
                    this.callback.onAskGenerationSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    this.callback.onAskGenerationError();
                }
            }
        }

        private void parseResponse(final JSONObject response) throws JSONException {
            // Success requires d.Result to be 0, as in the availability step.
            final int resultCode = response.getJSONObject("d").getInt("Result");
            if (resultCode != 0) {
                throw new JSONException("Invalid result code");
            }
        }

        @Override
        public void onResponseJSONArray(final JSONArray response, final String TAG) {
        }

        @Override
        public void onError(final String response, final String code) {
            this.callback.onAskGenerationError();
        }
    }

    /**
     * Handles the first load step, filling cardio groups, cardio preference, availability and
     * goals, and then starts the activities request.
     */
    private class GetPreferencesRequestListener implements ListenerRequest {

        private final ILoadPreferencesCallback callback;

        private GetPreferencesRequestListener(final ILoadPreferencesCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponseJSONObject(final JSONObject response, final String TAG) {
            if (GET_PREFERENCES_TAG.equals(TAG)) {
                try {
                    parseResponse(response);
                    // The next request is started only after every field above has been parsed, so
                    // a failed parse stops the chain with onLoadError.
                    requestActivitiesTraining(this.callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.callback.onLoadError();
                }
            }
        }

        private void parseResponse(final JSONObject response) throws JSONException {
            final JSONObject jsonD = response.getJSONObject("d");
            final int resultCode;
            resultCode = jsonD.getInt("Result");
            if (resultCode != 0) {
                throw new JSONException("Invalid result code");
            }
            // The payload sits as a JSON string under d.d and is parsed a second time.
            final JSONObject jsonData = new JSONObject(jsonD.getString("d"));

            // A new map on each load replaces the groups from any earlier load.
            cardioGroups = new SparseArray<>();
            final JSONArray cardioGroupsArray = jsonData.getJSONArray("GruposCardio");
            int i;
            JSONObject cardioGroupJson;
            for (i = 0; i < cardioGroupsArray.length(); ++i) {
                cardioGroupJson = cardioGroupsArray.getJSONObject(i);
                cardioGroups.put(cardioGroupJson.getInt("Id"), cardioGroupJson.getString("Maquina"));
            }
            final JSONArray cardioPreferencesArray = jsonData.getJSONArray("Preferencia");
            // Only the first element of Preferencia is read; an empty array throws and ends in
            // onLoadError.
            final JSONObject prefsJson = cardioPreferencesArray.getJSONObject(0);
            preferredCardio = prefsJson.getBoolean("CardioPreferente");
            preferredCardioId = preferredCardio ? prefsJson.getInt("IdCardioPreferente") : -1;
            // An id missing from cardioGroups is reset to -1; for example id 7 with groups {1, 2}
            // becomes -1, while the preferredCardio flag stays as loaded.
            if (cardioGroups.get(preferredCardioId) == null)
                preferredCardioId = -1;
            final JSONArray availabiliyArray = jsonData.getJSONArray("Disponibilidad");
            final JSONObject availabilityJson = availabiliyArray.getJSONObject(0);
            // Times are split on the colon, so "07:30" gives 7 and 30; a value with no colon
            // throws when index 1 is read and is reported as a load error.
            final String fromHourString = availabilityJson.getString("HoraIni");
            final String fromHourArray[] = fromHourString.split(":");
            fromHour = Integer.parseInt(fromHourArray[0]);
            fromMinutes = Integer.parseInt(fromHourArray[1]);
            final String toHourArray[] = availabilityJson.getString("HoraFin").split(":");
            toHour = Integer.parseInt(toHourArray[0]);
            toMinutes = Integer.parseInt(toHourArray[1]);

            // A fresh set is built, and each true day flag adds its Calendar constant.
            trainingDays = new HashSet<>();
            if (availabilityJson.getBoolean("L"))
                trainingDays.add(Calendar.MONDAY);
            if (availabilityJson.getBoolean("M"))
                trainingDays.add(Calendar.TUESDAY);
            if (availabilityJson.getBoolean("X"))
                trainingDays.add(Calendar.WEDNESDAY);
            if (availabilityJson.getBoolean("J"))
                trainingDays.add(Calendar.THURSDAY);
            if (availabilityJson.getBoolean("V"))
                trainingDays.add(Calendar.FRIDAY);
            if (availabilityJson.getBoolean("S"))
                trainingDays.add(Calendar.SATURDAY);
            if (availabilityJson.getBoolean("D"))
                trainingDays.add(Calendar.SUNDAY);

            goalOptions = new SparseArray<>();
            final JSONArray goalsArray = jsonData.getJSONArray("ObjetivosDisponibles");
            int goalIdCenter;
            JSONObject goalJson;
            for (i = 0; i < goalsArray.length(); ++i) {
                goalJson = goalsArray.getJSONObject(i);
                goalIdCenter = goalJson.getInt("IdCentro");
                // Goals are kept only when their IdCentro equals this instance's centre id.
                if (idCenter == goalIdCenter) {
                    goalOptions.put(goalJson.getInt("Id"), goalJson.getString("Objetivo"));
                    // The first matching goal becomes the selection only while none is set.
                    if (selectedGoalId == -1)
                        selectedGoalId = goalJson.getInt("Id");
                }
            }
        }

        @Override
        public void onResponseJSONArray(final JSONArray response, final String TAG) {
        }

        @Override
        public void onError(final String response, final String code) {
            this.callback.onLoadError();
        }
    }

    /**
     * Handles the second load step, filling the muscle-group flags and the activities, and then
     * starts the schedule request.
     */
    private class GetActivitiesTrainingRequestListener implements ListenerRequest {

        private final ILoadPreferencesCallback callback;

        private GetActivitiesTrainingRequestListener(final ILoadPreferencesCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponseJSONObject(final JSONObject response, final String TAG) {
            if (GET_ACTIVITIES_TRAINING_TAG.equals(TAG)) {
                try {
                    parseResponse(response);
                    requestActivitiesSchedule(this.callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.callback.onLoadError();
                }
            }
        }

        private void parseResponse(final JSONObject response) throws JSONException {
            final JSONObject jsonD = response.getJSONObject("d");
            final int resultCode;
            resultCode = jsonD.getInt("Result");
            if (resultCode != 0) {
                throw new JSONException("Invalid result code");
            }
            final JSONObject jsonData = new JSONObject(jsonD.getString("d"));
            // Only the first element of gruposMusculares is read.
            final JSONObject fitnessGroupsJson = jsonData.getJSONArray("gruposMusculares").getJSONObject(0);
            upperBodyFitness = fitnessGroupsJson.getBoolean("trenSuperior");
            lowerBodyFitness = fitnessGroupsJson.getBoolean("trenInferior");
            trunkFitness = fitnessGroupsJson.getBoolean("tronco");
            activities = new SparseArray<>();
            // The selection is rebuilt from the elegida flags, replacing any set passed to
            // setDoActivities before this load.
            selectedActivities = new HashSet<>();
            final JSONArray activitiesArray = jsonData.getJSONArray("actividades");
            int activityId;
            JSONObject activityJson;
            for (int i = 0; i < activitiesArray.length(); ++i) {
                activityJson = activitiesArray.getJSONObject(i);
                activityId = activityJson.getInt("idActividad");
                activities.put(activityId, activityJson.getString("actividad"));
                if (activityJson.getBoolean("elegida"))
                    selectedActivities.add(activityId);
            }
        }

        @Override
        public void onResponseJSONArray(final JSONArray response, final String TAG) {
        }

        @Override
        public void onError(final String response, final String code) {
            this.callback.onLoadError();
        }
    }

    /**
     * Handles the last load step, building the group and staff maps, and reports onLoadSuccess
     * only after they are built.
     */
    private class GetActivitiesSchedRequestListener implements ListenerRequest {

        private final ILoadPreferencesCallback callback;

        private GetActivitiesSchedRequestListener(final ILoadPreferencesCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponseJSONObject(final JSONObject response, final String TAG) {
            if (GET_ACTIVITIES_SCHED_TAG.equals(TAG)) {
                try {
                    parseResponse(response);
                    this.callback.onLoadSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    this.callback.onLoadError();
                }
            }
        }

        private void parseResponse(final JSONObject response) throws JSONException {
            final JSONObject jsonD = response.getJSONObject("d");
            final int resultCode;
            resultCode = jsonD.getInt("Result");
            if (resultCode != 0) {
                throw new JSONException("Invalid result code");
            }
            final JSONObject jsonData = new JSONObject(jsonD.getString("d"));
            // All four maps are replaced on each load.
            groupToActivities = new SparseArray<>();
            staffToActivities = new SparseArray<>();
            groups = new SparseArray<>();
            staffs = new SparseArray<>();
            final JSONArray scheduleArray = jsonData.getJSONArray("itemsHorarioAADD");
            int activityId, groupId, staffId;
            JSONObject schedActivityJson;
            Set<Integer> staffActivities;
            Set<Integer> groupActivities;
            String staffName;
            for (int i = 0; i < scheduleArray.length(); ++i) {
                schedActivityJson = scheduleArray.getJSONObject(i);
                activityId = schedActivityJson.getInt("id");
                // Schedule items whose id is not a loaded activity are skipped, so this step
                // relies on the activities step having run first.
                if (activities.get(activityId, null) != null) {

                    staffName = schedActivityJson.getString("monitor");
                    staffId = schedActivityJson.getInt("idMonitor");
                    // Items whose monitor id is zero or negative record no staff, but their
                    // activity is still added to its group.
                    if (staffId > 0) {
                        staffs.put(staffId, staffName);
                        // Sets are created lazily and dedupe repeated slots, so two items with id
                        // 12 and monitor 4 give {4: {12}}.
                        staffActivities = staffToActivities.get(staffId);
                        if (staffActivities == null) {
                            staffActivities = new HashSet<>();
                            staffToActivities.put(staffId, staffActivities);
                        }
                        staffActivities.add(activityId);
                    }

                    groupId = schedActivityJson.getInt("idGrupoActividad");
                    groupActivities = groupToActivities.get(groupId);
                    if (groupActivities == null) {
                        groupActivities = new HashSet<>();
                        groupToActivities.put(groupId, groupActivities);
                    }
                    groupActivities.add(activityId);
                }
            }
            // A group name is kept only when at least one kept schedule item belongs to that
            // group.
            final JSONArray groupsArray = jsonData.getJSONArray("grupoActividades");
            for (int i = 0; i < groupsArray.length(); ++i) {
                schedActivityJson = groupsArray.getJSONObject(i);
                groupId = schedActivityJson.getInt("id");
                if (groupToActivities.get(groupId, null) != null) {
                    groups.put(groupId, schedActivityJson.getString("grupo"));
                }
            }
        }

        @Override
        public void onResponseJSONArray(final JSONArray response, final String TAG) {
        }

        @Override
        public void onError(final String response, final String code) {
            this.callback.onLoadError();
        }
    }
}
