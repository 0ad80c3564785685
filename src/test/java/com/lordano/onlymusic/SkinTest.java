/*
 * Robolectric tests of the skin screen, reached as a user would: setUp starts the main screen,
 * opens settings with SettingsTest.openSettings and builds the skin screen from the intent
 * settings sends. Colours are picked by clicking dynamic-skin tiles or by sending touch events to
 * the colour wheel, and read back from ModuleHolder.currentTheme or from the ColorDrawable
 * backgrounds of the open screens. Persistence is checked by destroying the skin screen and
 * opening it again, or by running Host.install and starting a new main screen.
 */
package com.lordano.onlymusic;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.module.settings.view.SetSkinActivity;
import com.lordano.onlymusic.module.settings.view.SettingsActivity;
import com.lordano.onlymusic.util.PrefsHelper;
import com.rey.material.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SkinTest {
    Application app;
    OnlyMusicActivity main;
    SettingsActivity settings;
    /**
     * Kept as a controller so tests can take the screen through pause, stop and destroy and then
     * open it again.
     */
    ActivityController<SetSkinActivity> skin;

    @Before
    public void setUp() throws Exception {
        Host.install();
        app = RuntimeEnvironment.getApplication();
        main = Host.startMain().get();
        settings = SettingsTest.openSettings(main);
        skin = openSkin();
    }

    /**
     * Consumes the next queued start, which the settings row's click has just added.
     */
    ActivityController<SetSkinActivity> openSkin() {
        settings.findViewById(R.id.settings_set_skin).performClick();
        ActivityController<SetSkinActivity> c = Robolectric.buildActivity(SetSkinActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        Host.idle();
        return c;
    }

    /**
     * Throws ClassCastException if the view's background is not a plain colour drawable.
     */
    static int background(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /** Taps the wheel at dx, dy from its centre. */
    int pickWheelColour(float dx, float dy) {
        View wheel = skin.get().findViewById(R.id.set_skin_color_wheel);
        // Offsets are pixels from the wheel's centre, using the size the wheel got from layout.
        float x = wheel.getWidth() / 2f + dx, y = wheel.getHeight() / 2f + dy;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart make a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.idle();
        // Throws if the tap left currentTheme null, since first is unboxed to int.
        return ModuleHolder.currentTheme.first;
    }

    @Test
    public void dynamicSkinIsChosenAndStoredAndTheSwitchStored() {
        View second = skin.get().findViewById(R.id.set_skin_dynamic_skin_2);
        second.performClick();
        Host.idle();
        ((Switch) skin.get().findViewById(R.id.set_skin_dynamic_skin_switch)).toggle();
        Host.idle();
        // Destroyed so the screen opened next has to load the chosen tile and the switch state
        // from storage.
        skin.pause().stop().destroy();

        skin = openSkin();
        // The chosen tile is painted bg_album_title and another tile is not, so only the chosen
        // one is marked.
        int selected = app.getResources().getColor(R.color.bg_album_title);
        assertEquals(selected, background(skin.get().findViewById(R.id.set_skin_dynamic_skin_2)));
        assertNotEquals(selected, background(skin.get().findViewById(R.id.set_skin_dynamic_skin_4)));
        assertFalse(((Switch) skin.get().findViewById(R.id.set_skin_dynamic_skin_switch)).isChecked());
    }

    @Test
    public void wheelColourThemesEveryOpenScreenAndIsKeptAfterClosing() throws Exception {
        int colour = pickWheelColour(200, 30);
        // The colour must differ from the default background, or the checks below would pass
        // without any change.
        assertNotEquals(app.getResources().getColor(R.color.default_background), colour);
        assertEquals(colour, background(main.findViewById(R.id.activity_only_music)));
        assertEquals(colour, background(settings.findViewById(R.id.activity_settings)));
        assertEquals(colour, background(skin.get().findViewById(R.id.activity_set_skin)));
        assertFalse(((Switch) skin.get().findViewById(R.id.set_skin_dynamic_skin_switch)).isChecked());
        skin.pause().stop().destroy();

        // A new main screen after Host.install must still show the colour, so it was stored and
        // not only held in memory.
        Host.install();
        main = Host.startMain().get();
        assertEquals(colour, background(main.findViewById(R.id.activity_only_music)));
    }

    @Test
    public void aTapAfterTurningTheWheelBackPicksTheSegmentUnderTheFinger() {
        View wheel = skin.get().findViewById(R.id.set_skin_color_wheel);
        float cx = wheel.getWidth() / 2f, cy = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx + 100, cy, 0));
        // a quarter turn less 10 degrees, counter-clockwise on the right half
        float x = cx + 100, y = cy;
        // Nine moves at a = 0, -10, ..., -80 on a circle of radius 100; screen y grows downward,
        // so negative angles move the finger up, ending 80 degrees from where it went down.
        for (int a = 0; a >= -80; a -= 10) {
            x = cx + 100 * (float) Math.cos(Math.toRadians(a));
            y = cy + 100 * (float) Math.sin(Math.toRadians(a));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting at the last point ends the turn; all these events carry the same time t.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // 5 degrees on screen is 85 degrees on the wheel: the fifth segment
        assertEquals(Color.parseColor("#48B04B"), pickWheelColour(100 * (float) Math.cos(Math.toRadians(5)),
                100 * (float) Math.sin(Math.toRadians(5))));
    }

    @Test
    public void classicSkinResetsColoursAndForgetsTheSavedOnes() throws Exception {
        int colour = pickWheelColour(200, 30);
        // The skin screen is closed and reopened before choosing classic, so the reset acts on a
        // screen that loaded the saved colour.
        skin.pause().stop().destroy();
        skin = openSkin();
        skin.get().findViewById(R.id.set_skin_classic_skin).performClick();
        Host.idle();
        int classic = app.getResources().getColor(R.color.default_background);
        assertEquals(classic, background(main.findViewById(R.id.activity_only_music)));
        assertEquals(classic, background(settings.findViewById(R.id.activity_settings)));
        // Classic clears the shared theme and removes the stored colour key instead of storing the
        // default.
        assertNull(ModuleHolder.currentTheme);
        assertFalse(PrefsHelper.getPrefs(app).contains("themeBackgroundColor"));
        skin.pause().stop().destroy();

        Host.install();
        main = Host.startMain().get();
        assertNotEquals(colour, background(main.findViewById(R.id.activity_only_music)));
        assertNull(ModuleHolder.currentTheme);
    }
}
