/*
 * Reads flags from string resources through the application context: premium when the premiun
 * string equals "1", and a custom-centre check against a CentersWithSpecialPermits constant.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class IsPremiunApp
{
    public static boolean isPremiun()
    {
        return ClassApplication.getContext().getResources().getString(R.string.premiun).equals("1");
    }

    public static boolean isMyGoFit()
    {
        return ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_MY_GO_FIT);
    }
}
