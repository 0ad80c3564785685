/*
 * Runs once MusicPlayer.addSong has prepared a track: passes the player to
 * AlbumArtCache.requestAudioFocus, starts output at once and sets the started flag that isPlaying
 * reports.
 */
package com.lordano.onlymusic.service;

import android.media.MediaPlayer;

import com.lordano.onlymusic.common.AlbumArtCache;

class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {

    final MusicPlayer player;

    StartOnPreparedListener(MusicPlayer musicPlayer) {
        player = musicPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        AlbumArtCache.requestAudioFocus(player);
        mp.start();
        player.started = true;
    }
}
