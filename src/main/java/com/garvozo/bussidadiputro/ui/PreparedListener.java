/*
 * Starts a track once the MediaPlayer is prepared and updates the home screen. The button shows
 * the pause icon, and the title and formatted duration are filled in. A CompletionListener is then
 * installed to reset the screen when the track ends.
 */
package com.garvozo.bussidadiputro.ui;

import android.media.MediaPlayer;

import com.garvozo.bussidadiputro.R;
import com.garvozo.bussidadiputro.model.AppSummary;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final HomeV3Activity activity;
    public final AppSummary track;

    public PreparedListener(HomeV3Activity homeV3Activity, AppSummary appSummary) {
        this.activity = homeV3Activity;
        this.track = appSummary;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        HomeV3Activity home = this.activity;
        AppSummary track = this.track;
        // start is valid only after preparation, which is why it lives in this callback.
        mp.start();
        home.playButton.setImageDrawable(home.activity.getResources().getDrawable(R.drawable.ic_new_pause));
        home.titleText.setText(track.title);
        // getDuration is in milliseconds and is formatted by HomeV3Activity.formatDuration.
        home.durationText.setText(HomeV3Activity.formatDuration(mp.getDuration()));
        mp.setOnCompletionListener(new CompletionListener(home));
    }
}
