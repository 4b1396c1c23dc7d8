/*
 * Operations NewMeVideosDetailsActivity offers its presenter: view setup, filling the list, and
 * opening an item as player, streaming URL or subscription dialog.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

import java.util.ArrayList;

public interface INewMeVideosDetails {

    void initComponents();

    void setToolbar();

    void loadData(ArrayList<NewMeVideosDetails> itemsNewMeVideosDetails);

    void navegateToNewMeVideoPlayer(NewMeVideosDetails newMeVideosDetails);

    void navegateToNewMeVideoPlayerStreaming(String urlStreaming);

    void showDialogSubscription(String urlMessage);
}
