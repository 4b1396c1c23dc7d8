/*
 * Contract for picking fitness zones, passed everywhere as upper body, lower body and trunk flags,
 * in that order.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.View;

public interface ISelectFitnesView {

    void setContent(String uBodyName, String lBodyName, String trunkName);

    void setSelectedContent(boolean uBody, boolean lBody, boolean trunk);

    void showNoSelectedFitnessErrorMsg();

    void navigateToFinish();

    void navigateToResult(boolean uBody, boolean lBody, boolean trunk);
}
