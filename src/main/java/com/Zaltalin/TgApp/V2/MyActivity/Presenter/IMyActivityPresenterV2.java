/*
 * Presenter contract whose single init call starts the activity screen.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

public interface IMyActivityPresenterV2 {
    void init();
}
