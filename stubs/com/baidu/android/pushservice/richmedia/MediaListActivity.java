// Stand-in for the Baidu push SDK's rich-media list screen (not served by any registry here),
// which SettingsActivity starts by class name. A plain screen: the stand-in push keeps no rich media.
package com.baidu.android.pushservice.richmedia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MediaListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("No rich media messages");
        setContentView(text);
    }
}
