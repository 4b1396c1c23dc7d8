// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment: a plain Fragment whose player records the video it is asked to load (nothing is streamed).
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private final Player player = new Player();
    private TextView screen;

    @Override
    public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (developerKey == null || developerKey.trim().isEmpty()) {
                    listener.onInitializationFailure(YouTubePlayerSupportFragment.this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
                } else {
                    // wasRestored is always false, even after the fragment is restored; the
                    // YouTube player reports true then.
                    listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, player, false);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        screen.setMinHeight((int) (180 * inflater.getContext().getResources().getDisplayMetrics().density));
        showVideo();
        return screen;
    }

    @Override
    public void onDestroyView() {
        screen = null;
        super.onDestroyView();
    }

    private void showVideo() {
        if (screen != null) {
            // Nothing plays: loading a video only shows its id as text on the black view.
            screen.setText(player.videoId == null ? "" : "YouTube: " + player.videoId);
        }
    }

    private class Player implements YouTubePlayer {

        private String videoId;

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            showVideo();
        }
    }
}
