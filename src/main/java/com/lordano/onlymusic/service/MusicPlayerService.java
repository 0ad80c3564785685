/*
 * Bound service that owns one MusicPlayer, created on the first bind and returned as the binder.
 * It is registered on EventBus from onCreate to onDestroy and receives PlaybackStateEvent on the
 * main thread. When a track completes, it posts a PositionHolder that carries the queue size. On
 * unbind, it releases the player and stops itself only if nothing is playing.
 */
package com.lordano.onlymusic.service;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lordano.onlymusic.base.BaseService;
import com.lordano.onlymusic.module.main.model.holder.PositionHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MusicPlayerService extends BaseService implements MediaPlayer.OnCompletionListener {

    private MusicPlayer player;

    @Override
    @Nullable
    public IBinder onBind(Intent intent)
    {
        // Created once and reused, so later binds get the same player and queue.
        if (this.player == null) {
            this.player = new MusicPlayer();
            this.player.setOnCompletionListener(this);
        }
        return this.player;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationAudioBecomingNoisy(PlaybackStateEvent event)
    {
        if (this.player != null) {
            if (event.resume) {
                this.player.stop();
            } else {
                this.player.next();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        PositionHolder position = new PositionHolder();
        // release runs before getQueueSize, so the posted position is the queue size read after
        // release.
        this.player.release();
        position.position = this.player.getQueueSize();
        EventBus.getDefault().post(position);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Registering here and unregistering in onDestroy means events are delivered only while
        // the service exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // stop the service once unbound while nothing is playing
        if (!this.player.isPlaying()) {
            // Releases the media player before stopSelf, so nothing is left holding it once the
            // service ends.
            this.player.releasePlayer();
            stopSelf();
        }
        return super.onUnbind(intent);
    }


}
