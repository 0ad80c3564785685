/*
 * Reads MediaStore audio rows. initColumns stores each column's index from a cursor in static
 * fields, and resolveAlbumArt uses the album id at those indexes to find the cover path with a
 * second query. The indexes are shared across the process, so they fit only cursors built with the
 * same projection.
 */
package com.lordano.onlymusic.common;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Column indexes of the MediaStore audio cursor, set by initColumns before rows are read.
 */
public class MediaStoreHelper {
    public static int idColumn;
    public static int titleColumn;
    public static int albumColumn;
    public static int albumIdColumn;
    public static int artistColumn;
    public static int artistIdColumn;
    public static int dataColumn;
    public static int durationColumn;

    public static void initColumns(Context context, Cursor cursor) {
        // getColumnIndex gives -1 for a column missing from the projection, and later reads at
        // that index fail.
        idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
        titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
        albumColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
        albumIdColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
        artistColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
        artistIdColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID);
        dataColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
        durationColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
    }

    /**
     * The album art path of the cursor's current row, from the MediaStore albums table; null when
     * the album has none.
     */
    public static String resolveAlbumArt(Context context, Cursor cursor) {
        String path = null;
        // Selects only ALBUM_ART for the one album whose _id equals the current row's album id,
        // passed as a string argument.
        Cursor albums = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums.ALBUM_ART}, MediaStore.Audio.Albums._ID + " = ?",
                new String[]{String.valueOf(cursor.getLong(albumIdColumn))}, null);
        // query may return null, and path then stays null.
        if (albums != null) {
            // Only the first row is read, and the cursor is closed straight after.
            if (albums.moveToFirst()) path = albums.getString(0);
            albums.close();
        }
        return path;
    }
}
