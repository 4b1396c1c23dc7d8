/*
 * Lifecycle contract for the container presenter: create, then destroy.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter;

public interface IContainerTutorialsLoginStaffPresenter {

    void onCreate();

    void onDestroy();

}
