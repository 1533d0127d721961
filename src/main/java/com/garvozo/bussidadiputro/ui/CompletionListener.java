/*
 * Resets the home screen when a track finishes playing: the button shows the play icon again and
 * the progress timer is stopped.
 */
package com.garvozo.bussidadiputro.ui;

import android.media.MediaPlayer;

import com.garvozo.bussidadiputro.R;

import java.util.Timer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final HomeV3Activity activity;

    public CompletionListener(HomeV3Activity homeV3Activity) {
        this.activity = homeV3Activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        HomeV3Activity home = this.activity;
        home.playButton.setImageDrawable(home.activity.getResources().getDrawable(R.drawable.ic_new_play));
        Timer timer = home.progressTimer;
        // A null timer means no progress updates were running, so there is nothing to stop.
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer cannot schedule new tasks, so the field is cleared to show that a
            // new one must be made.
            home.progressTimer = null;
        }
    }
}
