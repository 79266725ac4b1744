/*
 * Starts the platform from the game's first activity and registers one listener that logs every
 * callback under the tag "Game". Login is requested only from inside the init callback, so it
 * never runs before the SDK reports init success; a failed init just leaves a log line.
 */
package com.h5wd.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.ly.sdk.log.Log;
import com.ly.sdk.platform.LYInitListener;
import com.ly.sdk.platform.LYPlatform;
import com.ly.sdk.verify.LRealNameInfo;
import com.ly.sdk.verify.UToken;

/**
 * The game: inits the SDK and logs in once init is done.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LYPlatform.getInstance().init(this, new LYInitListener() {
            @Override
            public void onInitResult(int code, String msg) {
                Log.d("Game", "onInitResult " + code + " " + msg);
                // Code 1 is the success code that LYSDK.onCreate reports. Any other code, such as
                // the 2 the tests see for an init exception, skips login.
                if (code == 1) {
                    LYPlatform.getInstance().login(MainActivity.this);
                }
            }

            @Override
            public void onLoginResult(int code, UToken token) {
                Log.d("Game", "onLoginResult " + code + (token == null ? "" : " user " + token.getUserID()));
            }

            @Override
            public void onSwitchAccount(UToken token) {
                Log.d("Game", "onSwitchAccount user " + token.getUserID());
            }

            @Override
            public void onLogout() {
                Log.d("Game", "onLogout");
            }

            @Override
            public void onPayResult(int code, String msg) {
                Log.d("Game", "onPayResult " + code + " " + msg);
            }

            @Override
            public void onExit(int code) {
                Log.d("Game", "onExit " + code);
            }

            @Override
            public void onRealNameResult(LRealNameInfo info) {
                Log.d("Game", "onRealNameResult " + info.isRegistered());
            }
        });
    }
}
