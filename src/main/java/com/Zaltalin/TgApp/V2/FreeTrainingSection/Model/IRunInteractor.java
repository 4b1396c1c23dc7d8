/*
 * Contract for recording a run. getUnit reports the unit of measurement through the listener.
 * addRun sends a run whose body is built by createBodyParams and reports later through
 * onSuccessAddRun or onError. Cache and cancel helpers exist for that request.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

import org.json.JSONObject;

public interface IRunInteractor {

    interface onFinishedListener {
        void onFinishedProcessUnit(String unitMeasurement);

        void onSuccessAddRun();

        void onError(String message);
    }

    void getUnit(onFinishedListener listener);

    void addRun(onFinishedListener listener, ParametersAddActivityAndSport itemParamsAddActivity);

    JSONObject createBodyParams(ParametersAddActivityAndSport itemParamsAddActivity);

    void processAddRun(JSONObject response);

    void deleteCacheAddRun();

    void cancelTaskAddRun();

}
