/*
 * View contract: setup steps and the Task list. It has show/hide pairs for an empty-data panel,
 * the progress bar and the cancel button, and navigation to a task's detail or to the cancel
 * confirmation.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import java.util.ArrayList;

public interface IInductionAssistant {

    void initComponents();

    void setToolbar();

    void setFont();

    void listener();

    void showPanelWithoutData();

    void hidePanelWithoutData();

    void setTaskList(ArrayList<Task> taskList);

    void navigateToInductionDetailAssistant( Task task );

    void navigateToConfirmationViewCancelInductionAssistant();

    void showProgressBar();

    void hideProgressBar();

    void showButtonCancelAssistant();

    void hideButtonCancelAssistant();

}
