package com.ccsingle.supersdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the channel's sign-in and billing SDK, which no registry serves. No UI and no
 * server: it answers from its own state.
 */
public class CSSuperSDKManager {
    private static CSSuperSDKManager instance;

    public static CSSuperSDKManager getInstance() {
        if (instance == null) {
            instance = new CSSuperSDKManager();
        }
        return instance;
    }

    /**
     * Init finishes on the main thread after the call returns, as an SDK that inits in the
     * background does.
     */
    public void splashActivityInit(Activity activity, final InitCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.getInitResult();
            }
        });
    }
}
