// Stand-in for Umeng analytics' event call, under the shortened name PoetryActivity uses
// (com.umeng.a.b_2.a(Context, String, Map, int)); not served by any registry here. It only logs.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class b_2 {
    public static void a(Context context, String eventId, Map<String, String> params, int duration) {
        Log.i("UmengAnalytics", "event " + eventId + " " + params + " duration " + duration);
    }
}
