package com.lordano.onlymusic.module.settings.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ex;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.module.settings.presenter.PlaylistPresenterContract;
import com.lordano.onlymusic.module.settings.view.adapter.ScaleAnimatable;
import com.lordano.onlymusic.util.ToastUtils;

class PlaylistItemTouchCallback extends android.support.v7.widget.a.g {
  final PlaylistActivity activity;

  PlaylistItemTouchCallback(PlaylistActivity activity) {
    this.activity = activity;
  }

  @Override
  public int a(RecyclerView recyclerView, ex viewHolder) {
    // drag vertically, swipe horizontally
    return b(3, 48);
  }

  @Override
  public void a(ex viewHolder, int direction) {
    Playlist playlist = (Playlist)this.activity.playlists.get(viewHolder.e());
    // A null isDefault counts as not default, so such a playlist is deleted.
    if (playlist.getIsDefault() != null && playlist.getIsDefault()) {
      // default playlists cannot be deleted; restore the swiped item
      ToastUtils.show(this.activity, this.activity.getResources().getString(R.string.tips_playlist_delete_fail_tips));
      this.activity.adapter.c();
    } else {
      ((PlaylistPresenterContract)this.activity.model).deletePlaylist(playlist);
      this.activity.adapter.e(viewHolder.e());
    }
  }

  @Override
  public void b(ex viewHolder, int actionState) {
    // State 0 skips the scale-up. Any other state scales a ScaleAnimatable holder before super
    // runs.
    if (actionState != 0 && viewHolder instanceof ScaleAnimatable)
      ((ScaleAnimatable)viewHolder).scaleUp();
    super.b(viewHolder, actionState);
  }

  @Override
  public void c(RecyclerView recyclerView, ex viewHolder) {
    super.c(recyclerView, viewHolder);
    // Alpha is reset to 1 after super, even for holders that do not scale.
    viewHolder.a.setAlpha(1.0F);
    if (viewHolder instanceof ScaleAnimatable)
      ((ScaleAnimatable)viewHolder).scaleDown();
  }

  @Override
  public boolean b(RecyclerView recyclerView, ex viewHolder, ex target) {
    ((PlaylistPresenterContract)this.activity.model).replacePlaylist((Playlist)this.activity.playlists.get(viewHolder.e()), (Playlist)this.activity.playlists.get(target.e()));
    // The model order changes before the adapter's, and every move is accepted by returning true.
    this.activity.adapter.b(viewHolder.e(), target.e());
    return true;
  }
}
