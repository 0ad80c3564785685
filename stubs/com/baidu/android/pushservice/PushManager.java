// Stand-in for the Baidu push SDK's PushManager (not served by any registry here). Written from
// the calls the app makes: there is no push server; each request is answered at once by a
// RECEIVE broadcast (error code 0) to the app's own PushMessageReceiver.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    public static final String STUB_APP_ID = "stub-app";
    public static final String STUB_USER_ID = "stub-user";
    public static final String STUB_CHANNEL_ID = "stub-channel";

    public static void enableLbs(Context context) {
    }

    /** Binds at once; the api key is not used. */
    public static void startWork(Context context, int loginType, String apiKey) {
        Intent intent = result(context, PushMessageReceiver.METHOD_BIND);
        intent.putExtra(PushMessageReceiver.EXTRA_APP_ID, STUB_APP_ID);
        intent.putExtra(PushMessageReceiver.EXTRA_USER_ID, STUB_USER_ID);
        intent.putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, STUB_CHANNEL_ID);
        context.sendBroadcast(intent);
    }

    public static void setTags(Context context, List<String> tags) {
        sendTags(context, PushMessageReceiver.METHOD_SET_TAGS, tags);
    }

    public static void delTags(Context context, List<String> tags) {
        sendTags(context, PushMessageReceiver.METHOD_DEL_TAGS, tags);
    }

    private static void sendTags(Context context, String method, List<String> tags) {
        Intent intent = result(context, method);
        intent.putStringArrayListExtra(PushMessageReceiver.EXTRA_SUCCESS_TAGS, new ArrayList<String>(tags));
        intent.putStringArrayListExtra(PushMessageReceiver.EXTRA_FAIL_TAGS, new ArrayList<String>());
        context.sendBroadcast(intent);
    }

    private static Intent result(Context context, String method) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_METHOD, method);
        intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0);
        intent.putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, String.valueOf(System.currentTimeMillis()));
        return intent;
    }
}
