/*
 * Holds the user plugin built from the LY_USER meta-data entry during init. Only isSupport and
 * submitExtraData allow for a missing plugin. Every other call dereferences the plugin directly,
 * so those calls need init to have found one, and callers can ask isSupport first.
 */
package com.ly.sdk.plugin;

import com.ly.sdk.IUser;
import com.ly.sdk.LYSDK;
import com.ly.sdk.UserExtraData;

/**
 * Holds the channel's user plugin; without one nothing is supported.
 */
public class LYUser {
    private static LYUser instance;
    private IUser userPlugin;

    public static LYUser getInstance() {
        if (instance == null) {
            instance = new LYUser();
        }
        return instance;
    }

    public void init() throws ReflectiveOperationException {
        userPlugin = (IUser) LYSDK.getInstance().newPlugin("LY_USER");
    }

    public boolean isSupport(String method) {
        // False when there is no plugin or when the plugin does not list the method name.
        return userPlugin != null && userPlugin.isSupportMethod(method);
    }

    public void login() {
        userPlugin.login();
    }

    public void logout() {
        userPlugin.logout();
    }

    public void showAccountCenter() {
        userPlugin.showAccountCenter();
    }

    public void submitExtraData(UserExtraData data) {
        if (userPlugin != null) {
            userPlugin.submitExtraData(data);
        }
    }

    public void exit() {
        userPlugin.exit();
    }

    public void realNameRegister() {
        userPlugin.realNameRegister();
    }

    public void queryAntiAddiction() {
        userPlugin.queryAntiAddiction();
    }
}
