/*
 * Presenter contract for the list screen: setup with a root view, teardown, and clicks by
 * position.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Presenter;

import android.view.View;

public interface IMindfulnessPresenter {
    void onCreate(View view);
    void onDestroy();
    void onClick(int position);
}
