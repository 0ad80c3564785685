/*
 * Drops Picasso's memory-cache entry for each record's album file on a background thread while a
 * progress dialog counts the work. onPreExecute sizes and shows the dialog held by the given
 * CacheClearSourceImpl. doInBackground invalidates each file URL, and onPostExecute asks that
 * source's target to refresh. The dialog has to be set on the source before execute, which
 * CacheClearSourceImpl does.
 */
package com.lordano.onlymusic.module.settings.datasource;

import android.os.AsyncTask;

import com.squareup.picasso.Picasso;
import com.lordano.onlymusic.base.BaseApplication;
import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.dao.recordlist.model.Record;
import com.lordano.onlymusic.module.settings.presenter.RefreshContract;

import java.util.List;

/**
 * Progress values count the records done, from 1 up to the number of records.
 */
public class AlbumCacheTask extends AsyncTask<Void, Integer, Void> {

    final CacheClearSourceImpl cacheClearSource;

    public AlbumCacheTask(CacheClearSourceImpl cacheClearSource) {
        this.cacheClearSource = cacheClearSource;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The records are loaded here on the background thread, separately from the count read in
        // onPreExecute.
        List records = PlaylistManager.getPlaylistDaoSession().getRecordDao().loadAll();
        int size = records.size();
        for (int i=0; i<size; i++) {
            Picasso.with(BaseApplication.appContext).invalidate(
                    String.format("file:///%1$s", ((Record) records.get(i)).getAlbumCachePath()));
            // The last value published is size, the maximum when the count matches.
            publishProgress(i + 1);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        ((RefreshContract) cacheClearSource.target).refresh();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        cacheClearSource.progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog's maximum is the record count read here on the UI thread, before the
        // background load runs.
        cacheClearSource.progressDialog.setMax((int) PlaylistManager.getPlaylistDaoSession().getRecordDao().count());
        cacheClearSource.progressDialog.setProgress(0);
        cacheClearSource.progressDialog.show();
    }
}
