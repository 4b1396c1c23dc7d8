/*
 * Declares the presenter entry points the level screen calls on a click and on resume and destroy.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Presenter;

public interface ILevelUpPresenter {
    void onClickListener();

    void onResume();

    void onDestroy();
}
