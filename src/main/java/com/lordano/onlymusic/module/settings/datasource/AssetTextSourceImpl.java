/*
 * Reads a file from the smallart assets folder, decrypting it line by line with TripleDesCipher
 * and joining the lines with newlines.
 */
package com.lordano.onlymusic.module.settings.datasource;

import com.lordano.onlymusic.base.BaseApplication;
import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.module.settings.presenter.StringCapability;
import com.lordano.onlymusic.util.TripleDesCipher;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetTextSourceImpl extends BaseHolder implements AssetTextSource {

    public AssetTextSourceImpl(StringCapability capability) {
        super(capability);
    }

    @Override
    public String loadAssetText(String asset) {
        StringBuilder stringBuilder = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(BaseApplication.appContext.getAssets().open("smallart/" + asset));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            stringBuilder = new StringBuilder();
            // Each non-empty line of the asset is stored encrypted
            line = TripleDesCipher.decrypt(bufReader.readLine());
            stringBuilder.append(line);
            // Each pass adds a newline before reading, so empty lines still produce a break. The
            // final null read leaves one trailing newline, which trim removes.
            while (line != null) {
                stringBuilder.append("\n");
                line = bufReader.readLine();
                if (line != null && line.length() > 0) {
                    line = TripleDesCipher.decrypt(line);
                    stringBuilder.append(line);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure this returns whatever was gathered so far, trimmed, or an empty string if
        // reading never started.
        return stringBuilder != null ? stringBuilder.toString().trim() : "";
    }
}
