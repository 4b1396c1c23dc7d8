/*
 * Packs fragment presenter, created with its root view and handling taps by position.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Presenter;

import android.view.View;

public interface INewMeVideosPresenter {

    void onCreate(View view);

    void onDestroy();

    void onClick(int position);
}
