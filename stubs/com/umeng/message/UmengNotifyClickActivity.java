// Stand-in for the Umeng SDK (push): no Umeng push/share service here; written from this app's calls.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Opened by a tap on an offline push; hands the starting intent, when it carries the push's extras, to onMessage. */
public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getExtras() != null) {
            onMessage(getIntent());
        }
    }

    public void onMessage(Intent intent) {
    }
}
