/*
 * Holds a category's video detail list and supplies the center's streaming channel and a credits
 * URL.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Model;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

import java.util.ArrayList;

public interface INewMeVideosDetailsModel
{
    void setItemsNewMeVideosDetails(ArrayList<NewMeVideosDetails> itemsNewMeVideosDetails);
    ArrayList<NewMeVideosDetails> getItemsNewMeVideosDetails();
    String getStreamingChannel();
    String getUrlCredits();
}
