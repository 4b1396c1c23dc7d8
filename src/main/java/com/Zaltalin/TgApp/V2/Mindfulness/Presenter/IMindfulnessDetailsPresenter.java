/*
 * Declares the presenter contract for the details screen: setup with a list, teardown, and item
 * clicks by position.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Presenter;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

public interface IMindfulnessDetailsPresenter {
    void onCreate(ArrayList<MindfulnessDetails> itemsMindfulnessDetails);
    void onDestroy();
    void onClick(int position);
}
