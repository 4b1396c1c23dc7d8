/*
 * View contract for the player screen: setup, text fields, showing, hiding and loading the image,
 * and starting YouTube playback.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.View.Activity;

public interface IMindfulnessVideoPlayer {
    void setToolbar();
    void initComponents();
    void setFont();
    void setTitle(String title);
    void setImgFile(String urlFile);
    void showImgFile();
    void hideImgFile();
    void initializeYoutube(String urlYoutube);
    void setDescription(String description);
}
