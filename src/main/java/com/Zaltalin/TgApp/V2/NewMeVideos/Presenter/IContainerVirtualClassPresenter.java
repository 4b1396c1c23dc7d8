/*
 * Screen lifecycle plus the OK and Cancel actions of the terms dialog.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Presenter;

public interface IContainerVirtualClassPresenter {

    void onCreate();

    void onDestroy();

    void OkButtonClickDialogQuestionType1();

    void CancelButtonClickDialogQuestionType1();
}
