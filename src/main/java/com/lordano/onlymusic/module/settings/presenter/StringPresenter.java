/*
 * Resolves a name to text from an AssetTextSource: resolveString hands the name to the model's
 * loadAssetText, and getModel builds a new AssetTextSourceImpl bound to this presenter on each
 * call.
 */
package com.lordano.onlymusic.module.settings.presenter;

import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.module.settings.datasource.AssetTextSource;
import com.lordano.onlymusic.module.settings.datasource.AssetTextSourceImpl;
import com.lordano.onlymusic.module.settings.view.SkinChangeListener;

public class StringPresenter extends BaseModelHolder<SkinChangeListener, Object> implements StringResolver, StringCapability {

    public StringPresenter(SkinChangeListener source) {
        super(source);
    }

    @Override
    public Object createModel() {
        return getModel();
    }

    /**
     * The result, including what a missing name gives, comes wholly from loadAssetText.
     */
    @Override
    public String resolveString(String name) {
        return ((AssetTextSource) model).loadAssetText(name);
    }

    public AssetTextSource getModel() {
        return new AssetTextSourceImpl(this);
    }
}
