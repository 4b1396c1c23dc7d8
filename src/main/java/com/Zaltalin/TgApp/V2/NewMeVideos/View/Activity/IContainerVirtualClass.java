/*
 * Calls ContainerVirtualClass offers its presenter: fragment, dialog, error toast, leaving.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity;

public interface IContainerVirtualClass {
    void loadFragment();

    void loadLopd(String textLOPD, boolean isCheckNotification);

    void setLoadingDataError();

    void navigateToLoginTg();
}
