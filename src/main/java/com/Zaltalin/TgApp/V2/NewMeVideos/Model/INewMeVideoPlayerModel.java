/*
 * Holds the single video detail item that a player reads back after setting it.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Model;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

public interface INewMeVideoPlayerModel
{
    void setItemDetails(NewMeVideosDetails itemDetails);
    NewMeVideosDetails getItemDetails();
}
