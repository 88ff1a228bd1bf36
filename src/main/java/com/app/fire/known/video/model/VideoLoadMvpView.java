/*
 * Callback contract through which a loader reports stop, start, source-ready and prepared events
 * to a video view and reaches its TextureVideoView.
 */
package com.app.fire.known.video.model;

import android.media.MediaPlayer;

import com.lormelio.videolist.widget.TextureVideoView;

public interface VideoLoadMvpView {
    void videoStopped();
    void videoBeginning();
    void videoResourceReady(String videoSource);
    void videoPrepared(MediaPlayer mediaPlayer);
    TextureVideoView getVideoView();
}
