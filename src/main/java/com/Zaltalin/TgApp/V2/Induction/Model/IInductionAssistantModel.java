/*
 * Contract to load a member's tasks and cancel that load, with a listener that receives the Task
 * list or an error.
 */
package com.Zaltalin.TgApp.V2.Induction.Model;

import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import java.util.ArrayList;

public interface IInductionAssistantModel {
    void getTaskMember();

    void cancelGetTaskMember();

    interface onFinishedListener {
        void onErrorGetTaskMember();

        void onSuccessGetTaskMember(ArrayList<Task> tasks);
    }
}
