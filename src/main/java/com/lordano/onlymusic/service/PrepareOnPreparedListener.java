/*
 * Runs once MusicPlayer.play has prepared a track: passes the player to
 * AlbumArtCache.requestAudioFocus and clears its started flag, leaving output unstarted until
 * MusicPlayer.stop starts it.
 */
package com.lordano.onlymusic.service;

import android.media.MediaPlayer;

import com.lordano.onlymusic.common.AlbumArtCache;

class PrepareOnPreparedListener implements MediaPlayer.OnPreparedListener {

    final MusicPlayer player;

    PrepareOnPreparedListener(MusicPlayer musicPlayer) {
        player = musicPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        AlbumArtCache.requestAudioFocus(player);
        player.started = false;
    }
}
