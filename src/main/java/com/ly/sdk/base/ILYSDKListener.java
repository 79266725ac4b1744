package com.ly.sdk.base;

import com.ly.sdk.verify.LRealNameInfo;
import com.ly.sdk.verify.UToken;

/**
 * What LYSDK reports; LYPlatform hands it on to the game's LYInitListener.
 */
public interface ILYSDKListener {
    void onResult(int code, String msg);

    void onLogout();

    void onSwitchAccount();

    void onLoginResult(String ret);

    void onSwitchAccount(String ret);

    void onAuthResult(UToken authResult);

    void onLoginSuccess();

    void onExit(int code);

    void onRealNameResult(LRealNameInfo info);
}
