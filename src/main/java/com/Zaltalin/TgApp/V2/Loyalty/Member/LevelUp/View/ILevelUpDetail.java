/*
 * Callbacks for a level detail screen: fonts, action bar, the level's details, and date and points
 * text.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;

public interface ILevelUpDetail {
    void setFont();

    void actionBar();

    void setDataMemberInfoLevel(Details dataLevelUpDetail);

    void setDate(String txtDate);

    void setPoints(String points);
}
