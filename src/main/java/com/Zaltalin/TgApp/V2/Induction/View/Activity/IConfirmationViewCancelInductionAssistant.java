/*
 * View contract: setup steps, short toasts, and closing with a result code.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

public interface IConfirmationViewCancelInductionAssistant {

    void initComponents();

    void setFont();

    void listener();

    void finishView(int statusResult);

    void showToast(String message);

}
