package com.solvator.basiclib.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in the installed app store.
 */
public class GotoMarketManager {

    public static void goToMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets a non-activity context, such as the application, start the store activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static void jump(Context context) {
        goToMarket(context);
    }
}
