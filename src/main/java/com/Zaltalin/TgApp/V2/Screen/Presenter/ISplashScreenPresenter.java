/*
 * Splash lifecycle hooks: start with an optional launch URI, and teardown.
 */
package com.Zaltalin.TgApp.V2.Screen.Presenter;

import android.net.Uri;
import android.support.annotation.Nullable;

public interface ISplashScreenPresenter {
    void onCreate(@Nullable Uri data);
    void onDestroy();
}
