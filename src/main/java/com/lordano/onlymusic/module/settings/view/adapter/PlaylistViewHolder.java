/*
 * Caches the title and card views of one playlist item and builds two animator sets once per
 * holder. Scale up grows the item to 1.1 times its size and raises translationZ to 10. Scale down
 * returns it to scale 1.0 and translationZ 0. scaleUp and scaleDown from ScaleAnimatable start
 * these sets.
 */
package com.lordano.onlymusic.module.settings.view.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.lordano.onlymusic.R;

public class PlaylistViewHolder extends RecyclerView.ViewHolder implements ScaleAnimatable {

    AnimatorSet scaleDownAnimator;
    AnimatorSet scaleUpAnimator;
    final PlaylistAdapter adapter;
    public CardView card;
    public TextView title;

    public PlaylistViewHolder(PlaylistAdapter adapter, View itemView)
    {
        super(itemView);
        ObjectAnimator scaleX;
        ObjectAnimator scaleY;
        ObjectAnimator translationZ;
        this.adapter = adapter;
        this.title = ((TextView) itemView.findViewById(R.id.item_playlist_title));
        this.card = ((CardView) itemView.findViewById(R.id.item_playlist_card));
        scaleX = ObjectAnimator.ofFloat(itemView, "scaleX", new float[]{1.1f});
        scaleY = ObjectAnimator.ofFloat(itemView, "scaleY", new float[]{1.1f});
        translationZ = ObjectAnimator.ofFloat(itemView, "translationZ", new float[]{10.0f});
        this.scaleUpAnimator = new AnimatorSet();
        // playSequentially runs scaleX, then scaleY, then translationZ. setDuration on the set
        // gives each child 100 ms, so a full run takes about 300 ms.
        this.scaleUpAnimator.playSequentially(scaleX, scaleY, translationZ);
        this.scaleUpAnimator.setDuration(100);
        this.scaleUpAnimator.setInterpolator(new DecelerateInterpolator());
        // With a single value, each ObjectAnimator starts from the property's current value, so
        // scaling down continues from wherever scaling up stopped.
        translationZ = ObjectAnimator.ofFloat(itemView, "translationZ", new float[]{0.0f});
        this.scaleDownAnimator = new AnimatorSet();
        scaleX = ObjectAnimator.ofFloat(itemView, "scaleX", new float[]{1.0f});
        scaleY = ObjectAnimator.ofFloat(itemView, "scaleY", new float[]{1.0f});
        this.scaleDownAnimator.playSequentially(scaleX, scaleY, translationZ);
        this.scaleDownAnimator.setDuration(100);
        this.scaleDownAnimator.setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public void scaleDown()
    {
        // Clears any view animation on the item before the property animators start.
        itemView.clearAnimation();
        scaleDownAnimator.start();
    }

    @Override
    public void scaleUp()
    {
        itemView.clearAnimation();
        scaleUpAnimator.start();
    }
}
