/*
 * Turns system broadcasts into PlaybackStateEvent posts on the default EventBus. Headphones
 * disconnecting, an outgoing call, and the phone ringing or going off-hook post false. The phone
 * returning to idle posts true. MusicPlayerService subscribes to these events on the main thread.
 */
package com.lordano.onlymusic.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import de.greenrobot.event.EventBus;

public class AudioBecomingNoisyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY))//耳机断开
        {
            EventBus.getDefault().post(new PlaybackStateEvent(this, false));//耳机断开不再播放，暂停
        }
        else if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL))
        {
            EventBus.getDefault().post(new PlaybackStateEvent(this, false));//电话呼出时暂停
        }
        else if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED))//电话来时
        {
            // The state is read from the manager at this moment, not taken from the intent.
            int state = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getCallState();//获得电话状态
            // A call-state value not listed below posts nothing.
            switch(state)
            {
                case TelephonyManager.CALL_STATE_IDLE://待机
                    EventBus.getDefault().post(new PlaybackStateEvent(this, true));//待机状态重新播放
                    break;
                case TelephonyManager.CALL_STATE_RINGING://响铃
                    EventBus.getDefault().post(new PlaybackStateEvent(this, false));
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    EventBus.getDefault().post(new PlaybackStateEvent(this, false));//通话时
                    break;
            }
        }
    }
}
