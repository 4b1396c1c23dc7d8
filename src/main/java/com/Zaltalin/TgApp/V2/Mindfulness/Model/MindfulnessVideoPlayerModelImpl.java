/*
 * Keeps the single MindfulnessDetails item for the video player and returns the stored reference
 * as it is; it is null until setMindfulnessDetails is called.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Model;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

public class MindfulnessVideoPlayerModelImpl implements IMindfulnessVideoPlayerModel {
    private MindfulnessDetails itemDetails;

    @Override
    public void setMindfulnessDetails(MindfulnessDetails itemDetails) {
        this.itemDetails = itemDetails;
    }

    @Override
    public MindfulnessDetails getItemDetails() {
        return itemDetails;
    }
}
