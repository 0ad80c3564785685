/*
 * Checks that the player's list order wraps: with three songs queued and the last one current, the
 * following track is the first.
 */
package com.lordano.onlymusic;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lordano.onlymusic.dao.recordlist.model.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {

    @Test
    public void listOrderWrapsFromTheLastTrackToTheFirst() throws Exception {
        Host.install();
        IMusicPlayer player = MusicPlayerStub.asInterface(Host.service.onBind(new Intent()));
        String[] songs = new String[3];
        for (int i = 0; i < 3; i++) {
            // Only name and path are set, so the player needs no other record field to queue a
            // song.
            Record r = new Record();
            r.setRecordName(Host.tracks.get(i)[0]);
            r.setFilePath(Host.tracks.get(i)[1]);
            songs[i] = JSON.toJSONString(r);
        }
        // Index 2 starts at the last of the three songs; after the next call the title is that of
        // song 0.
        player.insertSongs(songs, 2);
        player.release();
        assertEquals(Host.tracks.get(0)[0], player.getTitle());
        assertEquals(0, player.getQueueSize());
    }
}
