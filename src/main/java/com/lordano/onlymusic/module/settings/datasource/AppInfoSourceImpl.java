/*
 * Decrypts bundled texts with TripleDesCipher and passes the results to the TextTarget it was
 * built with.
 */
package com.lordano.onlymusic.module.settings.datasource;

import android.os.Process;

import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.module.settings.presenter.TextTarget;
import com.lordano.onlymusic.util.TripleDesCipher;

public class AppInfoSourceImpl extends BaseHolder implements AppInfoSource {
    public AppInfoSourceImpl(TextTarget target) {
        super(target);
    }

    @Override
    public void loadTextValue() {
        // Starts empty so text has a value when showText is reached.
        String text = "";
        try {
            text = TripleDesCipher.decrypt(TripleDesCipher.encryptedText);
        } catch (Exception e) {
            // The app terminates itself when the text cannot be decrypted
            Process.killProcess(Process.myPid());
        }
        ((TextTarget) target).showText(text);
    }

    @Override
    public void loadTextValues() {
        // Both entries are filled in order, and the whole array goes to showTexts.
        String[] values = new String[2];
        try {
            values[0] = TripleDesCipher.decrypt(TripleDesCipher.encryptedFirstText);
            values[1] = TripleDesCipher.decrypt(TripleDesCipher.encryptedSecondText);
        } catch (Exception e) {
            Process.killProcess(Process.myPid());
        }
        ((TextTarget) target).showTexts(values);
    }
}
