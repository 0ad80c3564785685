// Stand-in for Android's MediaStore provider (authority "media"), for running under Robolectric,
// which has none. The start and the tests register it; the app's code does not know it. It answers
// the audio queries the app makes (content://media/<volume>/audio/media and .../audio/albums)
// from an in-memory SQLite database filled from a small library file
// (stubs/music/library.csv, relative to the working directory): its header names the audio columns;
// its last column, album_art, goes to the albums table (_id = album_id, album, artist, album_art).
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
    public static final String LIBRARY = "stubs/music/library.csv";
    private static final List<String> INTEGER_COLUMNS = Arrays.asList("_id", "album_id", "artist_id", "duration", "is_music");
    private static final int MEDIA = 1;
    private static final int ALBUMS = 2;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "*/audio/media", MEDIA);
        MATCHER.addURI("media", "*/audio/albums", ALBUMS);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        try {
            BufferedReader in = new BufferedReader(new FileReader(LIBRARY));
            try {
                String[] header = in.readLine().split(",", -1);
                StringBuilder columns = new StringBuilder();
                for (int i = 0; i < header.length - 1; i++) {
                    columns.append(i > 0 ? ", " : "").append(header[i])
                            .append(INTEGER_COLUMNS.contains(header[i]) ? " INTEGER" : " TEXT");
                }
                db.execSQL("CREATE TABLE audio (" + columns + ")");
                db.execSQL("CREATE TABLE albums (_id INTEGER PRIMARY KEY, album TEXT, artist TEXT, album_art TEXT)");
                String line;
                while ((line = in.readLine()) != null) {
                    if (line.trim().length() == 0) {
                        continue;
                    }
                    String[] fields = line.split(",", -1);
                    ContentValues track = new ContentValues();
                    for (int i = 0; i < header.length - 1; i++) {
                        track.put(header[i], fields[i].length() > 0 ? fields[i] : null);
                    }
                    db.insert("audio", null, track);
                    ContentValues album = new ContentValues();
                    album.put("_id", track.getAsString("album_id"));
                    album.put("album", track.getAsString("album"));
                    album.put("artist", track.getAsString("artist"));
                    String art = fields[header.length - 1];
                    album.put("album_art", art.length() > 0 ? art : null);
                    db.insertWithOnConflict("albums", null, album, SQLiteDatabase.CONFLICT_IGNORE);
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + LIBRARY, e);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        if (match == -1) {
            return null;
        }
        String table = match == MEDIA ? "audio" : "albums";
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub, unlike Android's MediaStore provider, which gives a MIME type
        // for its audio URIs.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores nothing and gives null, unlike MediaStore, which inserts the row and returns its
        // URI; delete and update below likewise change nothing and report zero rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
