/*
 * Holds the list of detail items for one mindfulness entry, set by the caller and read back
 * unchanged.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Model;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

public interface IMindfulnessDetailsModel {
    void setItemsMindfulnessDetails(ArrayList<MindfulnessDetails> itemsMindfulnessDetails);

    ArrayList<MindfulnessDetails> getItemsMindfulnessDetails();
}
