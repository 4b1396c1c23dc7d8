/*
 * Loads video categories from the server and reports the resulting list through
 * onFinishedListener. The loading can be cancelled, and one category picked by index can be
 * expanded into its detail items.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Model;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDbo;
import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

import java.util.ArrayList;

import org.json.JSONObject;

public interface INewMeVideosModel
{
    // data
    interface onFinishedListener
    {
        void onSuccessGetNewMeVideos(ArrayList<NewMeVideosDbo> itemsNewMeVideos);
        void onErrorGetNewMeVideos();
    }

    void getNewMeVideos();
    void cancelGetNewmeVideos();
    void processDataNewMeVideos(JSONObject response);
    ArrayList<NewMeVideosDetails> getItemsNewMeVideosDetails (int indexItem); // Me devuelve el itens de un determinado elemt
}
