/*
 * Sends a lesson validation to the server and reports the outcome, while serving staff lookups
 * from the list given to the constructor. saveValidation stores the listener, turns the parameters
 * into a JSON body, and hands that body and the program id to the API call manager, with this
 * object as the callback. The manager's success or error callback is then forwarded to the stored
 * listener. cancelSaveValidation stops a pending call, and the same-day rule is read from the
 * stored menu preferences.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.lesson_validation;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.PostValidateProgramming.IPostValidateProgrammingCallback;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.PostValidateProgramming.PostValidateProgrammingApiCallManager;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffLessonValidationInteractorV2 implements IStaffLessonValidationInteractorV2, IPostValidateProgrammingCallback {

    public static final String ID_STAFF_JSON_KEY = "idStaff";
    public static final String ATTENDEES_JSON_KEY = "assistants";
    public static final String NOTES_JSON_KEY = "observation";
    private List<ListStaffDbo> staffList;
    private PostValidateProgrammingApiCallManager postValidateProgrammingApiCallManager;
    /**
     * Set on each saveValidation and read by the API callbacks, so a newer save becomes the target
     * of replies to an earlier one.
     */
    private LessonValidationListener listener;

    public StaffLessonValidationInteractorV2(ArrayList<ListStaffDbo> staffList) {
        this.staffList = staffList;
        this.postValidateProgrammingApiCallManager = new PostValidateProgrammingApiCallManager();
    }

    @Override
    public void saveValidation(LessonValidationListener listener, ValidationParamsV2 validationParams) {
        this.listener = listener;

        if (this.postValidateProgrammingApiCallManager != null) {
            try {
                this.postValidateProgrammingApiCallManager.validateProgramming(this,
                        validationParams.getProgramId(),
                        prepareParamsForValidateLessonProgram(validationParams));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void cancelSaveValidation() {

        if (this.postValidateProgrammingApiCallManager != null) {
            this.postValidateProgrammingApiCallManager.cancelValidateProgramming();
        }
    }

    @Override
    public int searchStaffById(int staffId) {
        // Linear scan for the first entry with a matching id, skipping null entries. No match
        // returns 0, the same as a match at index 0. With ids [7, 9], searching for 9 gives 1 and
        // searching for 5 gives 0.
        int i = 0;
        boolean found = false;
        int searchedStaffIndex = 0;

        while ((!found) && (i < staffList.size())) {
            ListStaffDbo currentStaff = staffList.get(i);
            if (currentStaff != null && currentStaff.getId() == staffId) {
                found = true;
                searchedStaffIndex = i;
            }
            i++;
        }

        return searchedStaffIndex;
    }

    @Override
    public ListStaffDbo getStaffByIndex(int index) {
        return staffList.get(index);
    }

    @Override
    public List<ListStaffDbo> getAllStaff() {
        return staffList;
    }

    @Override
    public boolean hasValidationOnlyCurrentDay() {
        return StaffMenuPreferences.hasValidationCurrentDay();
    }

    /**
     * Holds only the teaching staff id, the attendee count and the notes; the program id goes to
     * the call manager separately.
     */
    private JSONObject prepareParamsForValidateLessonProgram(ValidationParamsV2 validationParams) throws JSONException {
        JSONObject validationJsonObject = new JSONObject();
        validationJsonObject.put(ID_STAFF_JSON_KEY, validationParams.getIdStaffWhoImpartsTheLesson());
        validationJsonObject.put(ATTENDEES_JSON_KEY, validationParams.getAttendees());
        validationJsonObject.put(NOTES_JSON_KEY, validationParams.getNotes());

        return validationJsonObject;
    }

    @Override
    public void onPostValidateProgrammingSuccess(JSONObject response) {
        listener.onValidateLesson();
    }

    @Override
    public void onPostValidateProgrammingError(String errorCode, String message) {
        listener.onError(message);
    }
}
