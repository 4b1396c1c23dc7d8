/*
 * Declares the work behind the level detail screen: pass details back, read the member's points,
 * and turn a date string into a difference text. Each result is delivered through the nested
 * listener rather than returned.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;

public interface ILevelUpDetailInteractor {
    void getDetailsLevel(onFinishedListener listener, Details itemDetails);

    void getPoints(onFinishedListener listener);

    void calculeDifferenceDate(onFinishedListener listener, String txtDate);

    interface onFinishedListener {
        void onSuccessGetDetailsLevel(Details itemDetails);

        void onSuccessGetPoints(String points);

        void onSuccessCalculeDifferenceDate(String txtDate);
    }
}
