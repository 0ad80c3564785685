/*
 * Event from AudioBecomingNoisyReceiver; resume is true only when the phone returns to idle.
 */
package com.lordano.onlymusic.service;

public class PlaybackStateEvent {

    final AudioBecomingNoisyReceiver receiver;
    public boolean resume;

    public PlaybackStateEvent(AudioBecomingNoisyReceiver r, boolean res)
    {
        this.receiver = r;
        this.resume = res;
    }
}
