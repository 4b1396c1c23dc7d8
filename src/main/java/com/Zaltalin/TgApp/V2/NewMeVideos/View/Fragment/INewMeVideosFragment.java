/*
 * Calls the video list fragment answers for its presenter: bind views, show the groups, open one
 * group's details, toggle the progress bar and show an error text.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.View.Fragment;

import android.view.View;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDbo;
import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

import java.util.ArrayList;

public interface INewMeVideosFragment {

    void initComponents(View view);

    void loadData(ArrayList<NewMeVideosDbo> newMeVideosList);

    void navegateToNewMeVideosDetails(ArrayList<NewMeVideosDetails> itemsNewMeVideos);

    void showProgressBar();

    void hideProgressBar();

    void showError(String message);
}
