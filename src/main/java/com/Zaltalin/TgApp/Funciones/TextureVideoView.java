/*
 * Plays a video into a TextureView once three conditions hold: a data source is set, the player is
 * prepared, and the surface is available. setDataSource creates or resets the player and starts
 * asynchronous preparation. play records the request and starts playback only when every condition
 * holds. onPrepared and onSurfaceTextureAvailable each retry play when they complete the set, so
 * the order in which the three arrive does not matter.
 */
package com.Zaltalin.TgApp.Funciones;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Vídeo sobre un TextureView. El reproductor y su estado son estáticos: solo se reproduce un
 * vídeo a la vez.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "TextureVideoView";
    /**
     * Compile-time switch for log(); while it is true, every message goes to logcat under TAG.
     */
    private static final boolean LOG_ON = true;

    public static MediaPlayer mMediaPlayer;
    public static boolean mIsDataSourceSet;
    public static boolean mIsViewAvailable;
    public static boolean mIsVideoPrepared;
    public static boolean mIsPlayCalled;
    public static MediaPlayerListener mListener;

    public TextureVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public static void log(String message) {
        if (LOG_ON) {
            Log.d(TAG, message);
        }
    }

    /**
     * Reuses the single player by resetting it, which returns it to the idle state a new
     * setDataSource needs. Both the prepared and play flags are cleared so that a request made for
     * the old video cannot start the new one.
     */
    private void initPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }
        mIsVideoPrepared = false;
        mIsPlayCalled = false;
    }

    public void setDataSource(String path) {
        initPlayer();
        try {
            mMediaPlayer.setDataSource(path);
            // This flag is set only after setDataSource returns without an IOException, and play()
            // refuses to do anything until it is true.
            mIsDataSourceSet = true;
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mIsVideoPrepared = true;
                    // Starts playback here only when play() was requested before preparation
                    // finished and the surface already exists; otherwise onSurfaceTextureAvailable
                    // or a later play() starts it.
                    if (mIsPlayCalled && mIsViewAvailable) {
                        play();
                    }
                    if (mListener != null) {
                        mListener.onVideoPrepared();
                    }
                }
            });
            // Preparation runs asynchronously, so setDataSource returns before mIsVideoPrepared
            // becomes true.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.d(TAG, e.getMessage() == null ? "" : e.getMessage());
        }
    }

    public static void play() {
        if (!mIsDataSourceSet) {
            log("play() was called but data source was not set.");
            return;
        }
        // The request is remembered before the readiness checks, so the prepared and surface
        // callbacks can start playback later without another call.
        mIsPlayCalled = true;
        if (!mIsVideoPrepared) {
            log("play() was called but video is not prepared yet, waiting.");
            return;
        }
        if (!mIsViewAvailable) {
            log("play() was called but view is not available yet, waiting.");
            return;
        }
        mMediaPlayer.start();
    }

    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void stop() {
        // Stopping clears the prepared flag, so a later play() waits for a new preparation, and
        // only setDataSource begins one.
        if (mMediaPlayer != null && mIsVideoPrepared) {
            mMediaPlayer.stop();
            mIsVideoPrepared = false;
        }
    }

    public void stop(boolean stateBackground) {
        // true pauses, keeping the position for a later start; false stops the prepared player.
        if (stateBackground) {
            pause();
        } else {
            stop();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (mMediaPlayer != null) {
            // When the player does not exist yet, only the availability flag is recorded.
            mMediaPlayer.setSurface(new Surface(surfaceTexture));
        }
        mIsViewAvailable = true;
        if (mIsDataSourceSet && mIsPlayCalled && mIsVideoPrepared) {
            log("View is available and play() was called.");
            play();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Clearing the flag makes play() wait again until a new surface is reported.
        mIsViewAvailable = false;
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public interface MediaPlayerListener {
        void onVideoPrepared();
    }
}
