/*
 * Handles Baidu push callbacks. A successful bind tags the device with the app's channel ID.
 * Results of setting and deleting tags are written to preferences, and the static preferences
 * cache in AlbumArtCache is reloaded. Pass-through and notification messages are both stored as
 * PushMessage rows and posted on EventBus, so an open list can show them. A pass-through message
 * equal to the force-update text instead starts a forced update check through UmengUpdateAgent.
 * Tapping a notification opens the main screen and then the message list.
 */
package com.lordano.onlymusic.service;

import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.lordano.onlymusic.OnlyMusicActivity;
import com.lordano.onlymusic.common.AlbumArtCache;
import com.lordano.onlymusic.common.AppTags;
import com.lordano.onlymusic.dao.pushmessage.PushMessageManager;
import com.lordano.onlymusic.dao.pushmessage.model.PushMessage;
import com.lordano.onlymusic.module.settings.view.SystemMessageActivity;
import com.lordano.onlymusic.util.Logger;
import com.lordano.onlymusic.util.PrefsHelper;
import com.lordano.onlymusic.util.PushChannelHelper;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

import java.sql.Date;
import java.util.List;

public class BaiduPushReceiver extends PushMessageReceiver {

    @Override
    public void onBind(Context context, int errorCode, String appId, String userId, String channelId, String requestId)
    {
        // Only error code 0 is handled, as a successful bind; any other code does nothing here.
        if(errorCode==0)
        {
            Logger.log("百度云推送绑定成功");
            Logger.log("appid:"+appId+" | "+"userId:"+userId+" | "+"channelId:"+channelId+" | "+"requestId:"+requestId);
            //获取渠道ID
            AppTags.appVersionTag=PushChannelHelper.getChannelId(context);
            AlbumArtCache.addPushTag(context, AppTags.appVersionTag);
        }
    }

    @Override
    public void onDelTags(Context context, int errorCode, List sucessTags, List failTags, String requestId)
    {
        // Only the first successful tag is removed; a failed request has none and changes nothing.
        Logger.log("onDelTags-->: errorCode:"+errorCode+" | "+"sucessTag:"+sucessTags+" | "+"requestId:"+requestId);
        if(sucessTags.size()>0)
        {
            PrefsHelper.removePref(context, (String)sucessTags.get(0)).commit();//删除标签
            // The static cache is cleared before getPrefsCache is called, so that call does not
            // start from the old cached value.
            AlbumArtCache.prefsCache=null;
            AlbumArtCache.getPrefsCache(context);
        }
    }

    @Override
    public void onListTags(Context context, int errorCode, List tags, String requestId)
    {
    }

    @Override
    public void onMessage(Context context, String message, String customContentString)
    {
        Logger.log("接收到透传消息");
        Logger.log("onMessage:"+message+" | "+"customContentString:"+customContentString);
        // trim ignores surrounding whitespace. A matching message is neither stored nor posted.
        if(message.trim().equals("强制更新"))
        {
            UmengUpdateAgent.forceUpdate(context);
        }
        else
        {
            PushMessage noti = new PushMessage();
            noti.setTitle("");
            noti.setContent(message);
            noti.setCustomContentString(customContentString);
            // Type 1 marks a pass-through message and type 0 a notification. The title is left
            // empty, so PushMessageAdapter hides the title row for it.
            noti.setMessageType(1);//透传消息
            noti.setHasBeenRead(false);
            // Stamped with the receive time, which PushMessageAdapter later reads back through
            // getTime.
            noti.setTimestamp(new Date(System.currentTimeMillis()));
            PushMessageManager.getDaoSession().getPushMessageDao().insert(noti);
            // The row is inserted before the event is posted, so the database already holds the
            // message when subscribers receive it.
            EventBus.getDefault().post(noti);
        }
    }

    @Override
    public void onNotificationArrived(Context context, String title, String description, String customContentString)
    {
        Logger.log("接收到通知消息");
        Logger.log("title: "+title+" | "+"description: "+description+" | "+"customContentString:"+customContentString);

        PushMessage noti = new PushMessage();
        noti.setTitle(title);
        noti.setContent(description);
        noti.setCustomContentString(customContentString);
        noti.setMessageType(0);//通知消息
        noti.setHasBeenRead(false);//未读
        noti.setTimestamp(new Date(System.currentTimeMillis()));
        PushMessageManager.getDaoSession().getPushMessageDao().insert(noti);//插入消息到DB
        EventBus.getDefault().post(noti);
    }

    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {
        Logger.log("点击通知");
        //启动程序 主界面
        Intent nofityActivity = new Intent(context, OnlyMusicActivity.class);
        nofityActivity.setAction(Intent.ACTION_MAIN);
        nofityActivity.addCategory(Intent.CATEGORY_LAUNCHER);
        // A new task is required because a receiver context is not an activity.
        nofityActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The main screen is started first and the message list second, so the message list is
        // launched after the main screen.
        context.startActivity(nofityActivity);
        //跳转消息列表页
        Intent messageActivity = new Intent(context,
                SystemMessageActivity.class);
        messageActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(messageActivity);
    }

    @Override
    public void onSetTags(Context context, int errorCode, List sucessTags, List failTags, String requestId) {
        Logger.log("onSetTags-->: errorCode:"+errorCode+" | "+"sucessTag:"+sucessTags+" | "+"requestId:"+requestId);
        // Stores the first successful tag as a true flag under its own name, then clears and
        // reloads the preferences cache as onDelTags does. Other tags in the list are not
        // recorded.
        if(sucessTags.size()>0)
        {
            PrefsHelper.putBoolean(context, (String)sucessTags.get(0), true);
            AlbumArtCache.prefsCache = null;
            AlbumArtCache.getPrefsCache(context);
        }
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId)
    {
    }
}
