/*
 * Declares the presenter calls made by the level detail screen: start with the given details on
 * resume, release on destroy, and request points or a date difference.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;

public interface ILevelUpDetailPresenter {

    void onResume(Details itemDetails);

    void onDestroy();

    void getPoints();

    void getDifferenceDate(String txtDate);
}
