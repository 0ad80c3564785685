/*
 * Robolectric tests for the about, browser and reward screens. Each test builds an activity,
 * clicks views through click and checks the resulting toasts, started intents and WebView loads.
 * click returns the next intent the application started. Expected hidden URLs and tip text are
 * recomputed through TripleDesCipher.decrypt, so the assertions hold for whatever decrypt returns.
 */
package com.lordano.onlymusic;

import android.app.Application;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordano.onlymusic.module.settings.view.AboutMeActivity;
import com.lordano.onlymusic.module.settings.view.BrowserActivity;
import com.lordano.onlymusic.module.settings.view.RewardMeActivity;
import com.lordano.onlymusic.util.TripleDesCipher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutBrowserTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, ahead of reading the application.
        Host.install();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only starts not yet
     * read, and it returns null when the click started nothing.
     */
    Intent click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        Host.idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Sends both halves of a key press, so the activity sees a complete back press whichever of
     * the two events it handles.
     */
    void back(BrowserActivity browser) {
        browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void aboutShowsTheVersionAndItsButtonsRespond() throws Exception {
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        // The version label must read 版本 followed by the versionName and, in parentheses, the
        // versionCode; here that is 1.0 and 1.
        assertEquals("版本 1.0 (1)", ((TextView) about.findViewById(R.id.about_me_version)).getText().toString());

        click(about, R.id.about_me_check_update);
        // Only checks that some toast appeared; its text is not pinned.
        assertNotNull(ShadowToast.getTextOfLatestToast());

        // Each button must start BrowserActivity, and that activity must load the URL matching its
        // button.
        openBrowser(click(about, R.id.about_me_instructions), TripleDesCipher.encryptedInstructionsUrl);
        openBrowser(click(about, R.id.about_me_home), TripleDesCipher.encryptedHomeUrl);
    }

    void openBrowser(Intent page, String hiddenUrl) throws Exception {
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // Only the presence of the extra is checked here; its value is checked through what the
        // WebView loads.
        assertTrue(page.hasExtra("browserUrl"));
        // the stand-in gives no address: the browser must still open
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, page).setup().get();
        // Here the expected URL is decrypt's result on the hidden value.
        assertEquals(TripleDesCipher.decrypt(hiddenUrl),
                shadowOf((WebView) browser.findViewById(R.id.music_browser)).getLastLoadedUrl());
    }

    @Test
    public void groupButtonsSayWhetherQqTookTheLink() {
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        // checkActivities(true) makes startActivity throw when nothing resolves the intent. With
        // no QQ activity installed, the join click takes its failure path and shows the failure
        // toast.
        shadowOf(app).checkActivities(true);
        click(about, R.id.about_me_join_qq_group_only_music);
        assertEquals(app.getString(R.string.tips_about_me_fail_join_group), ShadowToast.getTextOfLatestToast());

        // Registers an activity that answers ACTION_VIEW with the mqqopensdkapi scheme, so the
        // join intents now resolve.
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.open.agent.AgentActivity");
        IntentFilter link = new IntentFilter(Intent.ACTION_VIEW);
        link.addCategory(Intent.CATEGORY_DEFAULT);
        link.addDataScheme("mqqopensdkapi");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(qq, link);
        // The feedback button is expected to open the same group link as the first join button and
        // show the same success toast.
        for (int id : new int[]{R.id.about_me_join_qq_group_only_music, R.id.about_me_feedback}) {
            Intent started = click(about, id);
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(app.getString(R.string.tips_about_me_success_join_only_music), ShadowToast.getTextOfLatestToast());
        }
        // The second group has its own success text, distinct from the first.
        click(about, R.id.about_me_join_qq_group_geek_chat);
        assertEquals(app.getString(R.string.tips_about_me_success_join_geek_chat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void browserLoadsTheAddressKeepsLinksInsideAndBackStepsBack() {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(app, BrowserActivity.class).putExtra("browserUrl", "https://example.org/a")).setup().get();
        WebView web = (WebView) browser.findViewById(R.id.music_browser);
        ShadowWebView engine = shadowOf(web);
        assertEquals("https://example.org/a", engine.getLastLoadedUrl());
        // ShadowWebView records no history by itself. Pushing each loaded URL gives goBack entries
        // to step through.
        engine.pushEntryToHistory(engine.getLastLoadedUrl());

        // true means the page's own WebView loaded the link. The null check two lines down
        // confirms that no activity was started for it.
        assertTrue(engine.getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/b"));
        assertEquals("https://example.org/b", engine.getLastLoadedUrl());
        assertNull(shadowOf(app).getNextStartedActivity());
        engine.pushEntryToHistory(engine.getLastLoadedUrl());

        // The first back returns to page a without finishing. By then history is at its first
        // entry, so the second back finishes the activity.
        back(browser);
        assertEquals("https://example.org/a", web.getUrl());
        assertFalse(browser.isFinishing());
        back(browser);
        assertTrue(browser.isFinishing());
    }

    @Test
    public void rewardShowsTipsImagesAndWebListFromTheHiddenValues() throws Exception {
        RewardMeActivity reward = Robolectric.buildActivity(RewardMeActivity.class).setup().get();
        Host.idle();
        String tips = TripleDesCipher.decrypt(TripleDesCipher.encryptedText);
        // A TextView given null text reads back as empty, hence the mapping of null to an empty
        // string.
        assertEquals(tips == null ? "" : tips, ((TextView) reward.findViewById(R.id.reward_me_tips)).getText().toString());
        assertNotNull(((ImageView) reward.findViewById(R.id.reward_me_from_wechat)).getDrawable());
        assertNotNull(((ImageView) reward.findViewById(R.id.reward_me_from_alipay)).getDrawable());
        WebView list = (WebView) reward.findViewById(R.id.reward_me_webview);
        assertEquals(TripleDesCipher.decrypt(TripleDesCipher.encryptedRewardListUrl), shadowOf(list).getLastLoadedUrl());

        // Unlike in the browser, a link tapped in the reward list starts a new BrowserActivity
        // with the URL in browserUrl.
        shadowOf(list).getWebViewClient().shouldOverrideUrlLoading(list, "https://example.org/c");
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/c", page.getStringExtra("browserUrl"));
    }
}
