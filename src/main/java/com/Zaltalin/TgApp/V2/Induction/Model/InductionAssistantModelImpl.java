/*
 * Loads the member's induction tasks. getTaskMember asks TaskMemberApiCallManager with this model
 * as callback. On success the JSON array in the response is turned into Task objects with Gson and
 * handed to the listener; on error the listener is told, with no details.
 */
package com.Zaltalin.TgApp.V2.Induction.Model;

import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.TaskMember.IGetTaskMemberCallback;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.TaskMember.TaskMemberApiCallManager;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InductionAssistantModelImpl implements IInductionAssistantModel, IGetTaskMemberCallback {
    private onFinishedListener listener;
    //Api
    private TaskMemberApiCallManager taskMemberApiCallManager;
    private Gson gson;
    /**
     * Reused across loads: cleared and refilled on each success, and this same list object is what
     * the listener receives, so a later success changes the list the listener already holds.
     */
    private ArrayList<Task> itemsTask;

    public InductionAssistantModelImpl(onFinishedListener listener) {
        this.listener = listener;
        taskMemberApiCallManager = new TaskMemberApiCallManager();
        gson = new Gson();
        itemsTask = new ArrayList<>();
    }

    @Override
    public void getTaskMember() {
        if (taskMemberApiCallManager != null) {
            taskMemberApiCallManager.getTaskMember(this);
        }
    }

    @Override
    public void cancelGetTaskMember() {
        if (taskMemberApiCallManager != null) {
            taskMemberApiCallManager.cancelGetTaskMember();
        }
    }

    @Override
    public void onGetTaskMemberSuccess(JSONObject response) {
        //asignamos las tareas
        try {
            itemsTask.clear();
            // Reads the array stored under the key shown. If it is absent, getJSONArray throws
            // JSONException, and the catch below only logs it: neither the success nor the error
            // callback runs, and the list has already been cleared.
            JSONArray jsonArray = response.getJSONArray("[]");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                // Each element is turned back into a string and parsed by Gson into a Task,
                // matching field names.
                Task itemTask = gson.fromJson(jsonObject.toString(), Task.class);
                itemsTask.add(itemTask);
            }
            if (listener != null) {
                listener.onSuccessGetTaskMember(itemsTask);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetTaskMemberError() {
        if (listener != null) {
            listener.onErrorGetTaskMember();
        }
    }
}
