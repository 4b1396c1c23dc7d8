/*
 * View contract for the details screen: toolbar and view-binding setup, list display, and opening
 * the player for one item.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.View.Activity;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

public interface IMindfulnessDetails {
    void setToolbar();
    void initComponents();
    void loadData(ArrayList<MindfulnessDetails> itemsMindfulnessDetails);
    void navigateToMindfulnessVideoPlayer(MindfulnessDetails itemDetails);
}
