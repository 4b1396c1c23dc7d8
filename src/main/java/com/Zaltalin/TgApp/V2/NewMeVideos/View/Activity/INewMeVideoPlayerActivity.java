/*
 * Operations NewMeVideoPlayerActivity offers its presenter: view setup, title and description
 * text, image visibility, and YouTube playback.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity;

public interface INewMeVideoPlayerActivity {
    void setToolbar();

    void initComponents();

    void setFont();

    void setTitle(String title);

    void setImgFile(String imgUrlFile);

    void showImgFile();

    void hideImgFile();

    void initializeYoutube(String urlYoutube);

    void setDescription(String description);
}
