/*
 * Holds the single detail item that the video player shows, set and read back by the caller.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Model;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

public interface IMindfulnessVideoPlayerModel {
    void setMindfulnessDetails(MindfulnessDetails itemDetails);

    MindfulnessDetails getItemDetails();
}
