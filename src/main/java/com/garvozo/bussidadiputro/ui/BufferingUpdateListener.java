/*
 * Shows or hides the home screen's play button as the media player reports how much of the stream
 * it has buffered.
 */
package com.garvozo.bussidadiputro.ui;

import android.media.MediaPlayer;
import android.view.View;

public final class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

    public final HomeV3Activity activity;

    public BufferingUpdateListener(HomeV3Activity homeV3Activity) {
        this.activity = homeV3Activity;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The play button stays hidden until buffering reaches 100 percent.
        this.activity.playButton.setVisibility(percent < 100 ? View.GONE : View.VISIBLE);
    }
}
