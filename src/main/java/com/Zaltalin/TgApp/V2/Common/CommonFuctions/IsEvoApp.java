/*
 * isEvo checks whether the type_app_evo string resource equals "1"; existInEvo reads the ExisteEvo
 * boolean from the MenuApp preferences, false when it is absent.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import android.content.Context;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class IsEvoApp
{
    public static boolean isEvo()
    {
        return ClassApplication.getContext().getResources().getString(R.string.type_app_evo).equals("1");
    }

    public static boolean existInEvo()
    {
        return ClassApplication.getContext().getSharedPreferences("MenuApp", Context.MODE_PRIVATE).getBoolean("ExisteEvo", false);
    }
}
