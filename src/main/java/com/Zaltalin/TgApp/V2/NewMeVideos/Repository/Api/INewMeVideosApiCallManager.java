/*
 * Starts and cancels the packs request, reporting to the callback.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Repository.Api;

public interface INewMeVideosApiCallManager {

    void getNewMeVideos(IGetNewMeVideosCallback callback);

    void cancelGetNewMeVideos();
}
