package com.lordano.onlymusic;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the app as Android starts it (the manifest's Application, then OnlyMusicActivity
 * through its lifecycle), with the host's part played by Host; prints what the main screen shows.
 * Run it with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.install();
        OnlyMusicActivity main = Host.startMain().get();
        ViewGroup titles = (ViewGroup) main.findViewById(R.id.playList_title_container);
        List<String> columns = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            columns.addAll(Host.texts(titles.getChildAt(i)));
        }
        System.out.println("== OnlyMusic main screen ==");
        System.out.println("playlist columns: " + columns);
        System.out.println("panel title: " + ((TextView) main.findViewById(R.id.music_panel_title)).getText());
        System.out.println("player bound: " + (main.musicPlayer != null));
        System.out.println("visible texts: " + Host.texts(main));
    }
}
