/*
 * Keeps one NewMeVideosDetails in a field: setItemDetails replaces it, and getItemDetails returns
 * it, or null before any set.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Model;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

public class NewMeVideoPlayerModelImpl implements INewMeVideoPlayerModel
{
    // Atributos
    private NewMeVideosDetails itemDetails;


    @Override
    public void setItemDetails(NewMeVideosDetails itemDetailsSend)
    {
        itemDetails = itemDetailsSend;
    }

    @Override
    public NewMeVideosDetails getItemDetails()
    {
        return itemDetails;
    }
}
