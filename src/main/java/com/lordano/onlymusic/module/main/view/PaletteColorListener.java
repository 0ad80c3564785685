package com.lordano.onlymusic.module.main.view;

import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;

import de.greenrobot.event.EventBus;

class PaletteColorListener implements android.support.v7.graphics.k {
    final MusicPanelFragment fragment;

    PaletteColorListener(MusicPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(android.support.v7.graphics.e p) {
        IndexTriple colorNotify = new IndexTriple();
        android.support.v7.graphics.l swatch = null;
        // 按当前皮肤取色方案选取色板
        switch (fragment.mSkinDynamicId) {
            case 0:
                swatch = p.a();
                break;
            case 1:
                swatch = p.b();
                break;
            case 2:
                swatch = p.e();
                break;
            case 3:
                swatch = p.c();
                break;
            case 4:
                swatch = p.d();
                break;
            case 5:
                swatch = p.e();
                break;
        }
        // A missing swatch posts nothing, and ModuleHolder.mainPlayer keeps its previous triple.
        if (swatch != null) {
            colorNotify.first = swatch.a();
            colorNotify.third = swatch.d();
            colorNotify.second = swatch.e();
            // Stored before posting, so later readers see the same triple that subscribers
            // received.
            ModuleHolder.mainPlayer = colorNotify;
            EventBus.getDefault().post(colorNotify);
        }
    }
}
