/*
 * Receives an asynchronously generated Palette and picks one swatch according to the fragment's
 * mSkinDynamicId. It turns that swatch into an IndexTriple of background, body-text and title-text
 * colours. The triple is stored as ModuleHolder.currentTheme and posted on the default EventBus
 * for subscribers.
 */
package com.lordano.onlymusic.module.main.view;

import android.support.v7.graphics.Palette;

import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;

import de.greenrobot.event.EventBus;

class PaletteColorListener implements Palette.PaletteAsyncListener {
    final MusicPanelFragment fragment;

    PaletteColorListener(MusicPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGenerated(Palette p) {
        IndexTriple colorNotify = new IndexTriple();
        Palette.Swatch swatch = null;
        // 按当前皮肤取色方案选取色板
        switch (fragment.mSkinDynamicId) {
            case 0:
                swatch = p.getVibrantSwatch();
                break;
            case 1:
                swatch = p.getLightVibrantSwatch();
                break;
            case 2:
                swatch = p.getDarkMutedSwatch();
                break;
            case 3:
                swatch = p.getDarkVibrantSwatch();
                break;
            case 4:
                swatch = p.getMutedSwatch();
                break;
            case 5:
                swatch = p.getLightMutedSwatch();
                break;
        }
        // A missing swatch posts nothing, and ModuleHolder.currentTheme keeps its previous triple.
        if (swatch != null) {
            // first holds the swatch RGB, second the body text colour and third the title text
            // colour.
            colorNotify.first = swatch.getRgb();
            colorNotify.third = swatch.getTitleTextColor();
            colorNotify.second = swatch.getBodyTextColor();
            ModuleHolder.currentTheme = colorNotify;
            EventBus.getDefault().post(colorNotify);
        }
    }
}
