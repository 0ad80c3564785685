package com.lordano.onlymusic.util;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        // Log refuses a null message.
        Log.d("OnlyMusic", String.valueOf(msg));
    }
}
