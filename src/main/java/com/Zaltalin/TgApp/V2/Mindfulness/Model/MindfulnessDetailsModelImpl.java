/*
 * Stores the given detail list by reference and returns it as it is; the list is null until
 * setItemsMindfulnessDetails is called.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Model;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

public class MindfulnessDetailsModelImpl implements IMindfulnessDetailsModel {
    private ArrayList<MindfulnessDetails> itemsMindfulnessDetails;

    @Override
    public void setItemsMindfulnessDetails(ArrayList<MindfulnessDetails> itemsMindfulnessDetails) {
        this.itemsMindfulnessDetails = itemsMindfulnessDetails;
    }

    @Override
    public ArrayList<MindfulnessDetails> getItemsMindfulnessDetails() {
        return itemsMindfulnessDetails;
    }
}
