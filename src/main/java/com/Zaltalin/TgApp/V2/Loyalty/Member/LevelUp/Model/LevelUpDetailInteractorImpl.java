/*
 * Answers each request synchronously by calling the listener before returning. Details are echoed
 * back unchanged, points come from the app's shared preferences, and the date text is produced by
 * Funciones.subtractDate.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;

public class LevelUpDetailInteractorImpl implements ILevelUpDetailInteractor {

    @Override
    public void getDetailsLevel(onFinishedListener listener, Details itemDetails) {
        listener.onSuccessGetDetailsLevel(itemDetails);
    }

    @Override
    public void getPoints(onFinishedListener listener) {
        // Reads the "POINTS" int from the "MEMBER_POINTS" preferences and falls back to 0 when it
        // is absent. A stored 120 therefore yields "120 " followed by the points string resource,
        // and no stored value yields "0 " plus that label.
        SharedPreferences prefsData = ClassApplication.getContext().getSharedPreferences("MEMBER_POINTS", Context.MODE_PRIVATE);
        int memberPoints = prefsData.getInt("POINTS", 0);
        listener.onSuccessGetPoints(memberPoints + " " + ClassApplication.getContext().getResources().getString(R.string.points));
    }

    @Override
    public void calculeDifferenceDate(onFinishedListener listener, String txtDate) {
        listener.onSuccessCalculeDifferenceDate(Funciones.subtractDate(txtDate));
    }
}
