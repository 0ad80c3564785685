/*
 * Sends broadcasts shaped like the push library's to the app's receivers and checks what they do.
 * Pushed notifications and messages are stored and shown newest first on the messages screen. A
 * bind or tag result updates a boolean preference per tag when its error code is 0 and leaves it
 * alone otherwise. A tapped notification starts the main screen and then the messages screen.
 * Every broadcast is followed by an idle so the receivers have run before anything is checked.
 */
package com.lordano.onlymusic;

import android.app.Application;
import android.content.Intent;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.lordano.onlymusic.common.AppTags;
import com.lordano.onlymusic.module.settings.view.SystemMessageActivity;
import com.lordano.onlymusic.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        Host.install();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Extras come in key and value pairs; an odd count throws on the missing value. Setting the
     * package limits the broadcast to this app's receivers.
     */
    private void push(String action, String... extras) {
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        app.sendBroadcast(intent);
        Host.idle();
    }

    /**
     * Imitates the push library's reply to a request. method names the request, and an error code
     * of 0 counts as success. The success tag list is empty when tag is null.
     */
    private void result(String method, int errorCode, String tag) {
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_METHOD, method)
                .putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, errorCode)
                .putStringArrayListExtra(PushMessageReceiver.EXTRA_SUCCESS_TAGS,
                        tag == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(tag))));
        Host.idle();
    }

    private SystemMessageActivity openMessages() {
        SystemMessageActivity a = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        Host.idle();
        return a;
    }

    /**
     * The messages screen shows this tip text while no message is stored.
     */
    private static boolean tipShown(SystemMessageActivity a) {
        return Host.texts(a).contains("暂无消息");
    }

    private static List<String> messageTexts(SystemMessageActivity a) {
        List<String> texts = Host.texts(a.findViewById(R.id.system_message_list));
        List<String> out = new ArrayList<>();
        // Drops the timestamp shown with each message: four digits, dash, two digits, dash, two
        // digits, a space, then hours and minutes. Its value depends on the clock.
        for (String t : texts) if (!t.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")) out.add(t);
        return out;
    }

    @Test
    public void pushedMessagesAreStoredAndShownNewestFirst() {
        SystemMessageActivity open = openMessages();
        assertTrue(tipShown(open));

        push(PushMessageReceiver.ACTION_NOTIFICATION_ARRIVED, PushMessageReceiver.EXTRA_TITLE, "新版本",
                PushMessageReceiver.EXTRA_DESCRIPTION, "欢迎使用", PushMessageReceiver.EXTRA_CUSTOM_CONTENT, "{}");
        push(PushMessageReceiver.ACTION_MESSAGE, PushMessageReceiver.EXTRA_MESSAGE, "今晚更新歌单");
        // The space-padded message is still matched as the update command. It raises the toast
        // below and is not stored, so three texts are expected.
        push(PushMessageReceiver.ACTION_MESSAGE, PushMessageReceiver.EXTRA_MESSAGE, " 强制更新 ");
        assertEquals("No update available", ShadowToast.getTextOfLatestToast());

        // The later plain message comes first, then the notification's title and description as
        // two separate entries.
        List<String> expected = Arrays.asList("今晚更新歌单", "新版本", "欢迎使用");
        // The screen that was already open updates without being reopened, and a fresh screen
        // shows the same stored list.
        assertFalse(tipShown(open));
        assertEquals(expected, messageTexts(open));
        SystemMessageActivity reopened = openMessages();
        assertFalse(tipShown(reopened));
        assertEquals(expected, messageTexts(reopened));
    }

    @Test
    public void startBindsPushAndSavesTheChannelTagThenTagsAreSetAndDeleted() {
        // Starting the main screen binds push and stores the channel tag as a true preference.
        Host.startMain();
        assertEquals("official", AppTags.appVersionTag);
        assertTrue(PrefsHelper.getPrefs(app).getBoolean("official", false));

        result(PushMessageReceiver.METHOD_SET_TAGS, 0, "vip");
        assertTrue(PrefsHelper.getPrefs(app).getBoolean("vip", false));
        result(PushMessageReceiver.METHOD_DEL_TAGS, 0, "vip");
        // Deleting a tag removes its preference key rather than storing false.
        assertFalse(PrefsHelper.getPrefs(app).contains("vip"));
    }

    @Test
    public void failedBindOrTagRequestChangesNoTag() {
        // A failed bind stores no channel tag, and failed tag requests leave an existing tag as it
        // was.
        result(PushMessageReceiver.METHOD_BIND, 30603, null);
        assertFalse(PrefsHelper.getPrefs(app).contains("official"));
        PrefsHelper.putBoolean(app, "vip", true);
        result(PushMessageReceiver.METHOD_SET_TAGS, 30607, null);
        result(PushMessageReceiver.METHOD_DEL_TAGS, 30607, null);
        assertTrue(PrefsHelper.getPrefs(app).getBoolean("vip", false));
    }

    @Test
    public void tappedNotificationOpensMainThenMessages() {
        push(PushMessageReceiver.ACTION_NOTIFICATION_CLICK, PushMessageReceiver.EXTRA_TITLE, "t",
                PushMessageReceiver.EXTRA_DESCRIPTION, "d");
        // getNextStartedActivity hands back the latest start first, so the messages screen comes
        // out before the main screen started ahead of it.
        Intent last = shadowOf(app).getNextStartedActivity();
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlyMusicActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(SystemMessageActivity.class.getName(), last.getComponent().getClassName());
        // Both starts come from a receiver rather than an activity, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((first.getFlags() & last.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
