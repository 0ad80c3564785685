// Stand-in for Umeng's UmengUpdateAgent (not served by any registry here). There is no update
// server: the automatic check only logs, the forced (user or push) check says there is no update.
package com.umeng.update;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class UmengUpdateAgent {
    public static void update(Context context) {
        Log.i("UmengUpdateAgent", "update check ran: no update");
    }

    public static void forceUpdate(Context context) {
        Log.i("UmengUpdateAgent", "forced update check ran: no update");
        Toast.makeText(context, "No update available", Toast.LENGTH_SHORT).show();
    }
}
