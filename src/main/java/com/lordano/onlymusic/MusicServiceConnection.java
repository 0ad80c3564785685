package com.lordano.onlymusic;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connects OnlyMusicActivity to MusicPlayerService: the player is kept in the activity and handed
 * to the music panel.
 */
public class MusicServiceConnection implements ServiceConnection {

    private final OnlyMusicActivity activity;

    public MusicServiceConnection(OnlyMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.musicPlayer = MusicPlayerStub.asInterface(service);
        activity.musicPanelFragment.setPlayer(activity.musicPlayer);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
