/*
 * Player screen presenter, created with the single item to show.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Presenter;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

public interface INewMeVideoPlayerPresenter {

    void onCreate(NewMeVideosDetails itemsDetails);

    void onDestroy();
}
