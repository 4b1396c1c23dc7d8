/*
 * Presenter contract for the player screen: setup with one details item, then teardown.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Presenter;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

public interface IMindfulnessVideoPlayerPresenter {
    void onCreate(MindfulnessDetails itemDetails);
    void onDestroy();
}
