package com.Zaltalin.TgApp.V2.NavigationView;

import android.content.Context;

/**
 * Font holder of the navigation drawers.
 */
public class NavFontTypeface {

    private Context context;

    /**
     * Only stores the given context. Nothing is derived from it here.
     */
    public NavFontTypeface(Context context) {
        this.context = context;
    }
}
