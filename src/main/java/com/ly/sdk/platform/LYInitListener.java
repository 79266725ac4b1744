/*
 * The game's callbacks for each SDK result. Codes seen in the tests include 1 and 2 for init, 4
 * and 5 for login, and 36 for exit.
 */
package com.ly.sdk.platform;

import com.ly.sdk.verify.LRealNameInfo;
import com.ly.sdk.verify.UToken;

/**
 * The game's callbacks.
 */
public interface LYInitListener {
    void onInitResult(int code, String msg);

    void onLoginResult(int code, UToken token);

    void onSwitchAccount(UToken token);

    void onLogout();

    void onPayResult(int code, String msg);

    void onExit(int code);

    void onRealNameResult(LRealNameInfo info);
}
