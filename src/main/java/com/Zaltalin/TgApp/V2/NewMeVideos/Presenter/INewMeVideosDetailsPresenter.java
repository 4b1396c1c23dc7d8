/*
 * Details screen presenter, created with a pack's item list and handling taps by position in that
 * list.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Presenter;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

import java.util.ArrayList;

public interface INewMeVideosDetailsPresenter {

    void onCreate(ArrayList<NewMeVideosDetails> itemsNewMeVideosDetails);

    void onDestroy();

    void onClick(int position);
}
