/*
 * Bundles a playlist id, an int index and a record list into one plain, mutable value.
 */
package com.lordano.onlymusic.module.main.model.holder;

import java.util.List;

public class PlaylistGroup {
    public Long playlistId;
    public int index;
    public List records;

    public PlaylistGroup(Long id, int i, List list) {
        playlistId = id;
        index = i;
        records = list;
    }
}
