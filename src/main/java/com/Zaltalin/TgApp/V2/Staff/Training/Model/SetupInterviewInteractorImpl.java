/*
 * Holds the state of the training interview step for one member and talks to two web endpoints.
 * One endpoint reads the member's last interview and turns its cardio and muscular values into a
 * weekly exercise frequency. The other writes the chosen frequency back as interview conditions.
 * initialize must run before loadInterview or setInterview, because both request bodies are built
 * from the selected member's id. Each request first cancels the earlier one of its kind, then
 * posts JSON with token and center headers; an inner listener parses the reply and reports through
 * the caller's callback.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetupInterviewInteractorImpl implements ISetupInterviewInteractor {

    /**
     * The tags let cancelPendingRequests and each listener tell the read request apart from the
     * write request.
     */
    private static final String GET_TRAINING_INTERVIEW_TAG = "getTrainingInterview";
    private static final String SET_TRAINING_INTERVIEW_TAG = "setTrainingInterview";
    /**
     * Frequencies run from 0 to 5 inclusive; the constructor builds one label per value, and the
     * selected value starts at the minimum.
     */
    private static final int MIN_EXERCISE_FREQUENCY = 0;
    private static final int MAX_EXERCISE_FREQUENCY = 5;

    /**
     * token and idCenter are read once in the constructor and sent as headers on every request, so
     * an existing instance never sees a later change to the login preferences.
     */
    private final String token;
    private final int idCenter;
    private final String getTrainingInterviewUrl;
    private final String setTrainingInterviewUrl;

    /**
     * Set by initialize; both request bodies read its id.
     */
    private Member selectedMember;
    /**
     * Shared with GetTrainingInteviewRequestListener, which overwrites it with the value derived
     * from a loaded interview.
     */
    private int selectedTrainingFrequency;
    /**
     * Maps each frequency from 0 to 5 to its display label.
     */
    private SparseArray<String> trainingFrequencies;

    public SetupInterviewInteractorImpl() {
        selectedTrainingFrequency = MIN_EXERCISE_FREQUENCY;
        getTrainingInterviewUrl = ClassApplication.getContext().getResources().getString(R.string.url_base_socios)
                + ClassApplication.getContext().getResources().getString(R.string.endpoint_staff_get_training_interview);
        setTrainingInterviewUrl = ClassApplication.getContext().getResources().getString(R.string.url_base_socios)
                + ClassApplication.getContext().getResources().getString(R.string.endpoint_staff_set_training_interview);

        // Missing keys fall back to the given defaults rather than failing.
        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        token = prefsLoginStaff.getString("TOKEN", "");
        idCenter = prefsLoginStaff.getInt("ID_CENTRO", 0);

        trainingFrequencies = new SparseArray<>();
        boolean isSingular;
        // Only value 1 uses the singular format; every other value, 0 included, uses the plural
        // one, and each label is formatted with the number itself.
        for (int i = MIN_EXERCISE_FREQUENCY; i <= MAX_EXERCISE_FREQUENCY; i++) {
            isSingular = (i == 1);

            if (isSingular) {
                trainingFrequencies.put(i, ClassApplication.getContext().getResources().getString(R.string.training_setup_generation_exercise_value_format_singular, i));
            } else {
                trainingFrequencies.put(i, ClassApplication.getContext().getResources().getString(R.string.training_setup_generation_exercise_value_format_plural, i));
            }
        }
    }

    @Override
    public void initialize(@NonNull Member selectedMember) {
        this.selectedMember = selectedMember;
    }

    /**
     * Cancels both kinds of request; any exception from the request queue is printed and
     * swallowed, so teardown goes on past it.
     */
    @Override
    public void destroy() {
        try {
            cancelGetTrainingInterview();
            cancelSetTrainingInterview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops a pending read request and the cached reply stored under its URL, so a later load does
     * not find a cached reply under that key.
     */
    private void cancelGetTrainingInterview() {
        // Cancel request
        ClassApplication.getInstance().cancelPendingRequests(GET_TRAINING_INTERVIEW_TAG);
        // Remove cache
        ClassApplication.getInstance().getRequestQueue().getCache().remove(getTrainingInterviewUrl);
    }

    /**
     * Same as cancelGetTrainingInterview, for the write request's tag and URL.
     */
    private void cancelSetTrainingInterview() {
        // Cancel request
        ClassApplication.getInstance().cancelPendingRequests(SET_TRAINING_INTERVIEW_TAG);
        // Remove cache
        ClassApplication.getInstance().getRequestQueue().getCache().remove(setTrainingInterviewUrl);
    }

    @Override
    public Member getSelectedMember() {
        return selectedMember;
    }

    @Override
    public SparseArray<String> getTrainingFrequencies() {
        return trainingFrequencies;
    }

    @Override
    public int getSelectedTrainingFrequency() {
        return selectedTrainingFrequency;
    }

    /**
     * Stored as given; when it is sent, getInterviewBorgIdFromTrainingFrecuency maps negatives to
     * 0 and anything above 4 to 8.
     */
    @Override
    public void setTrainingFrequency(int value) {
        selectedTrainingFrequency = value;
    }

    @Override
    public void loadInterview(ILoadInterviewCallback callback) {
        requestTrainingInterview(callback);
    }

    /**
     * Cancelling first drops an earlier read request before the new one is queued. A JSONException
     * while building the header or body reports onLoadError at once, with no network call.
     */
    private void requestTrainingInterview(final ILoadInterviewCallback callback) {
        cancelGetTrainingInterview();

        try { // Try block for catch JSONException errors
            JSONObject headerParams = prepareHeader();
            JSONObject params = prepareGetTrainingParams();

            WSRequest ws = new WSRequest(new GetTrainingInteviewRequestListener(callback));
            ws.RequestPOSTJsonObjectWithCustomHeader(getTrainingInterviewUrl, params, GET_TRAINING_INTERVIEW_TAG, headerParams);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onLoadError();
        }
    }

    @Override
    public void setInterview(ISetInterviewCallback callback) {
        requestSetTrainingInterview(callback);
    }

    /**
     * Mirrors requestTrainingInterview for the write endpoint; build errors report onSetError.
     */
    private void requestSetTrainingInterview(final ISetInterviewCallback callback) {
        cancelSetTrainingInterview();

        try { // Try block for catch JSONException errors
            JSONObject headerParams = prepareHeader();
            JSONObject params = prepareSetTrainingInterviewParams();

            WSRequest ws = new WSRequest(new SetTrainingInterviewRequestListener(callback));
            ws.RequestPOSTJsonObjectWithCustomHeader(setTrainingInterviewUrl, params, SET_TRAINING_INTERVIEW_TAG, headerParams);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onSetError();
        }
    }

    /**
     * Both requests carry the staff token and center id as custom headers, not in the body.
     */
    private JSONObject prepareHeader() throws JSONException {
        JSONObject headerParams = new JSONObject();
        headerParams.put("X-token", token);
        headerParams.put("X-idcentro", idCenter);
        return headerParams;
    }

    private JSONObject prepareGetTrainingParams() throws JSONException {
        JSONObject params = new JSONObject();
        // The member id is sent as a string, not a number.
        params.put("IdSocio", Integer.toString(selectedMember.id));
        return params;
    }

    private JSONObject prepareSetTrainingInterviewParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("IdSocio", Integer.toString(selectedMember.id));

        // Example: frequency 2 gives Borg id 3, which is sent for both cardio and muscular; the
        // other three conditions are always 0.
        int borgId = getInterviewBorgIdFromTrainingFrecuency(selectedTrainingFrequency);
        // Pairs of field name and value, parsed below into a JSONArray of two-element arrays.
        String condiciones = "[[\"IdCardio\"," + borgId + "],[\"IdAgua\",0],[\"IdMotriz\",0],[\"IdFlexibilidad\",0],[\"IdMuscular\"," + borgId + "]]";

        JSONArray jsArrayConcidiones = new JSONArray(condiciones);
        params.put("condiciones", jsArrayConcidiones);

        // The date is the device's current local date. Calendar.MONTH is zero-based, hence the +1;
        // day and month are not zero-padded, so a single-digit value is written with one digit.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        String valFecha = String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(day);

        params.put("Fecha", valFecha);
        return params;
    }

    /**
     * Maps frequencies 0 to 5 onto 0, 1, 3, 4, 5 and 8. Each result maps back to the same
     * frequency through getTrainingFrequencyFromInterview; for example 3 goes to 4 and back to 3.
     */
    private int getInterviewBorgIdFromTrainingFrecuency(int trainingFrequency) {
        // Negative frequencies map to 0
        if (trainingFrequency < 0) {
            return 0;
        }
        switch(trainingFrequency) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            // Frequency 5 and anything larger send 8.
            default:
                return 8;
        }
    }

    /**
     * Uses the larger of the two ids, so the higher of cardio and muscular decides. Example:
     * cardio 3 and muscular 5 give a maximum of 5, which reads as frequency 4.
     */
    private int getTrainingFrequencyFromInterview(int cardioBorgId, int fitnessBorgId) {
        int maxInterviewBorgId = Math.max(cardioBorgId, fitnessBorgId);

        // Negative Borg ids map to 0
        if (maxInterviewBorgId < 0) {
            return 0;
        }
        switch(maxInterviewBorgId) {
            case 0:
                return 0;
            // No frequency writes id 2; it is read as 1, the same as id 1.
            case 1:
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            // Any id above 5, such as the 8 written for frequency 5, reads as 5.
            default:
                return 5;
        }
    }


    /**
     * Handles the read reply. As an inner class it writes the outer selectedTrainingFrequency
     * before calling onLoadSuccess, so the callback can read the loaded value through
     * getSelectedTrainingFrequency.
     */
    private class GetTrainingInteviewRequestListener implements ListenerRequest {

        private final ILoadInterviewCallback callback;

        private GetTrainingInteviewRequestListener(ILoadInterviewCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponseJSONObject(JSONObject response, String TAG) {
            // A reply with another tag is ignored and triggers no callback.
            if (GET_TRAINING_INTERVIEW_TAG.equals(TAG)) {
                try {
                    parseResponse(response);
                    callback.onLoadSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onLoadError();
                }
            }
        }

        /**
         * Expects an object d holding Result and a second d whose value is a string of JSON text,
         * so that string is parsed again before the Entrevista array is read.
         */
        private void parseResponse(JSONObject response) throws JSONException {
            JSONObject jsonD = response.getJSONObject("d");
            int resultCode = jsonD.getInt("Result");

            // If contains a not 0 result code, throws JSONException for force onLoadError()
            if (resultCode != 0) {
                throw new JSONException("Invalid result code");
            }

            String dataStr = jsonD.getString("d");
            JSONObject jsonData = new JSONObject(dataStr);
            JSONArray interviewsArray = jsonData.getJSONArray("Entrevista");

            // An empty array leaves selectedTrainingFrequency as it was; only the first interview
            // is used.
            if (interviewsArray != null && interviewsArray.length() > 0) {
                JSONObject interviewJson = interviewsArray.getJSONObject(0);

                int cardioBorgId = interviewJson.getInt("IdCardio");
                int fitnessBorgId = interviewJson.getInt("IdMuscular");

                selectedTrainingFrequency = getTrainingFrequencyFromInterview(cardioBorgId, fitnessBorgId);
            }
        }

        /**
         * Left empty; only object replies are handled.
         */
        @Override
        public void onResponseJSONArray(JSONArray response, String TAG) {

        }

        /**
         * Errors reported by the request go straight to onLoadError.
         */
        @Override
        public void onError(String response, String code) {
            callback.onLoadError();
        }
    }

    /**
     * Handles the write reply; success needs only a zero Result, and no data is read.
     */
    private class SetTrainingInterviewRequestListener implements ListenerRequest {

        private final ISetInterviewCallback callback;

        private SetTrainingInterviewRequestListener(ISetInterviewCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponseJSONObject(JSONObject response, String TAG) {
            // A reply with another tag is ignored and triggers no callback.
            if (SET_TRAINING_INTERVIEW_TAG.equals(TAG)) {
                try {
                    parseResponse(response);
                    callback.onSetSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onSetError();
                }
            }
        }

        private void parseResponse(JSONObject response) throws JSONException {
            JSONObject jsonD = response.getJSONObject("d");
            int resultCode = jsonD.getInt("Result");

            // If contains a not 0 result code, throws JSONException for force onSetError()
            if (resultCode != 0) {
                throw new JSONException("Invalid result code");
            }
        }

        @Override
        public void onResponseJSONArray(JSONArray response, String TAG) {

        }

        /**
         * Errors reported by the request go straight to onSetError.
         */
        @Override
        public void onError(String response, String code) {
            callback.onSetError();
        }
    }
}
