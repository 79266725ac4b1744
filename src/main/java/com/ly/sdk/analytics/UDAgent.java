/*
 * Singleton created on first use that keeps the activity LYSDK.init hands it.
 */
package com.ly.sdk.analytics;

import android.app.Activity;

public class UDAgent {
    private static UDAgent instance;
    private Activity activity;

    public static UDAgent getInstance() {
        if (instance == null) {
            instance = new UDAgent();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }
}
