/*
 * Reads application meta-data through the activity that LYSDK holds, so LYSDK.init must have run
 * first. Each value is returned as its toString, so a numeric entry comes back as text.
 */
package com.ly.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Third-party params, read from the manifest's meta-data.
 */
public class LYSDKParam {
    private static LYSDKParam instance;

    public interface IParamsContent {
        /**
         * Each asked key with its value; null for a key the manifest does not hold.
         */
        void onResult(Map<String, String> params);
    }

    public static LYSDKParam getInstance() {
        if (instance == null) {
            instance = new LYSDKParam();
        }
        return instance;
    }

    /**
     * Calls back once, synchronously, after every key is read. Repeated keys collapse into one map
     * entry.
     */
    public void getParam(String[] keyList, IParamsContent callback) {
        Map<String, String> params = new HashMap<>();
        for (String key : keyList) {
            params.put(key, getParam(key));
        }
        callback.onResult(params);
    }

    public String getParam(String key) {
        Activity context = LYSDK.getInstance().getContext();
        try {
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            // If our own package is not found, the answer is null, the same as for an absent key.
            return null;
        }
    }
}
