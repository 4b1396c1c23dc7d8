/*
 * Declares the callbacks a level-up screen implements: screen setup, progress toggling, error
 * handling, showing level data and opening one level's details.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Level;

import java.util.List;

public interface ILevelUp {
    void setTextBtn();

    void actionBar();

    void listener();

    void setFont();

    void hideProgressBar();

    void showProgressBar();

    void onError();

    void navigateToLevelUpDetail(Details dataLevel);

    void setDataInfoLevelUp(List<Level> dataLevelUpDetail);
}
