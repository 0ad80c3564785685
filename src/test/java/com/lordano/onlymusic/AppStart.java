package com.lordano.onlymusic;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        System.out.println("== OnlyMusic main screen ==");
        System.out.println("playlist columns: " + Host.texts(main.findViewById(R.id.playList_title_container)));
        RecyclerView columns = (RecyclerView) main.findViewById(R.id.playList);
        columns.scrollBy(columns.getChildAt(0).getWidth(), 0);
        Host.idle();
        System.out.println("columns scrolled by one: " + Host.texts(main.findViewById(R.id.playList_title_container)));
        System.out.println("panel title: " + ((TextView) main.findViewById(R.id.music_panel_title)).getText());
        System.out.println("player bound: " + (main.musicPlayer != null));
        System.out.println("visible texts: " + Host.texts(main));
    }
}
