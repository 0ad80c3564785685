package com.lordano.onlymusic.module.settings.presenter;

import android.app.ProgressDialog;

/**
 * Hands a progress dialog to the implementor for a long-running task.
 */
public interface ProgressDialogView {
    void showProgress(ProgressDialog Dialog);
}
