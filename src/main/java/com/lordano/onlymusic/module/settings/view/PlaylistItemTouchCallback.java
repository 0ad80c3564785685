/*
 * Drives drag-to-reorder and swipe-to-delete for PlaylistActivity's list, reading and changing the
 * activity's playlists, model and adapter. onMove swaps the two playlists in the model, then moves
 * the adapter item; onSwiped deletes through the model and removes the adapter item, unless the
 * playlist is default. A selected item is scaled up, and clearView restores its alpha and scales
 * it down.
 */
package com.lordano.onlymusic.module.settings.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.module.settings.view.adapter.ScaleAnimatable;
import com.lordano.onlymusic.util.ToastUtils;

class PlaylistItemTouchCallback extends ItemTouchHelper.Callback {
  final PlaylistActivity activity;

  PlaylistItemTouchCallback(PlaylistActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // drag vertically, swipe horizontally
    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // Adapter positions index activity.playlists directly, so that list has to match the adapter's
    // order.
    Playlist playlist = (Playlist)this.activity.playlists.get(viewHolder.getAdapterPosition());
    // A null isDefault is treated as not default, so such a playlist is deleted.
    if (playlist.getIsDefault() != null && playlist.getIsDefault()) {
      // default playlists cannot be deleted; restore the swiped item
      ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.tips_playlist_delete_fail_tips));
      this.activity.adapter.notifyDataSetChanged();
    } else {
      this.activity.model.deletePlaylist(playlist);
      this.activity.adapter.removeItem(viewHolder.getAdapterPosition());
    }
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    // The idle state skips the scale-up. Any other state scales a ScaleAnimatable holder before
    // super runs.
    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ScaleAnimatable)
      ((ScaleAnimatable)viewHolder).scaleUp();
    super.onSelectedChanged(viewHolder, actionState);
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    viewHolder.itemView.setAlpha(1.0F);
    if (viewHolder instanceof ScaleAnimatable)
      ((ScaleAnimatable)viewHolder).scaleDown();
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    // Both playlists are looked up by position before the adapter moves, e.g. dragging row 3 onto
    // row 2 swaps those two, then moves item 3 to 2.
    this.activity.model.swapPlaylists((Playlist)this.activity.playlists.get(viewHolder.getAdapterPosition()), (Playlist)this.activity.playlists.get(target.getAdapterPosition()));
    this.activity.adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    return true;
  }
}
