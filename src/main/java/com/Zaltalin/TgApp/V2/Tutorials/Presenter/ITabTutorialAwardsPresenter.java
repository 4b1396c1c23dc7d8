/*
 * Awards tutorial presenter contract: lifecycle callbacks plus a click handler that takes a view
 * id.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

public interface ITabTutorialAwardsPresenter
{
    void onResume();
    void onDestroy();
    void onClickListener(int id);
}
