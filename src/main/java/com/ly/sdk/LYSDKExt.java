/*
 * Asks the one store app named by package to show this app's detail page, built from the
 * activity's package name. When that app is absent, the failure is logged, not thrown.
 */
package com.ly.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ly.sdk.log.Log;

public class LYSDKExt {
    /**
     * Opens this app's page in the TapTap store app.
     */
    public static void toMarket(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.setPackage("com.taptap");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("LYSDK", "TapTap is not installed.", e);
        }
    }
}
