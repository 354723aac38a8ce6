/*
 * Starts the MediaPlayer as soon as its asynchronous prepare step finishes, which is when playback
 * is allowed to begin.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.media.MediaPlayer;

class StartPlaybackListener implements MediaPlayer.OnPreparedListener {
    final Slash_Act activity;

    StartPlaybackListener(Slash_Act slashAct) {
        activity = slashAct;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
