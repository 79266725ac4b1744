package com.ccsingle.supersdk;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Part of the stand-in for the channel's SDK.
 */
public class Utils {
    public static boolean checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
