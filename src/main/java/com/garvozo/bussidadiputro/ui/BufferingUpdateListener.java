package com.garvozo.bussidadiputro.ui;

import android.media.MediaPlayer;

public final class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

    public final HomeV3Activity activity;

    public BufferingUpdateListener(HomeV3Activity homeV3Activity) {
        this.activity = homeV3Activity;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
        // 8 is GONE and 0 is VISIBLE: the play button stays hidden until buffering reaches 100
        // percent.
        this.activity.playButton.setVisibility(percent < 100 ? 8 : 0);
    }
}
