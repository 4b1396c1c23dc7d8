/*
 * View contract: setup steps and the move to the induction assistant screen.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

public interface ICorrectInductionQuestionnaire {

    void initComponents();

    void setFont();

    void listener();

    void navigateToInductionAssistantActivity();

}
