/*
 * Adapts the channel manager to IUser: each call hands the manager a callback that forwards its
 * answer to LYSDK, which passes it to the listener. Real-name registration and the anti-addiction
 * query share one callback, so both answers reach the game in the same form.
 */
package com.ly.sdk.bd;

import com.ccsingle.supersdk.CSSuperSDKManager;
import com.ly.sdk.IUser;
import com.ly.sdk.LYSDK;
import com.ly.sdk.UserExtraData;
import com.ly.sdk.verify.LRealNameInfo;

import java.util.Arrays;

/**
 * The bd channel's user plugin: the channel's SDK answers, LYSDK reports.
 */
public class BDUser implements IUser {
    private final CSSuperSDKManager sdk = CSSuperSDKManager.getInstance();
    /**
     * Only the manager's SUCCESS code counts as registered; any other code gives false.
     */
    private final CSSuperSDKManager.CallBack realNameCallBack = (code, data) ->
            LYSDK.getInstance().onRealNameResult(new LRealNameInfo(code == CSSuperSDKManager.SUCCESS));

    @Override
    public boolean isSupportMethod(String methodName) {
        // Names outside this list, such as "exit", answer false.
        return Arrays.asList("login", "logout", "showAccountCenter", "realNameRegister", "queryAntiAddiction")
                .contains(methodName);
    }

    @Override
    public void login() {
        // The code is ignored. LYSDK parses the data string, and a failed answer ends up as a
        // token without ids.
        sdk.login((code, data) -> LYSDK.getInstance().onLoginResult(data));
    }

    @Override
    public void logout() {
        sdk.logout((code, data) -> LYSDK.getInstance().onLogout());
    }

    @Override
    public void showAccountCenter() {
        sdk.showAccountCenter((code, data) -> LYSDK.getInstance().onSwitchAccount(data));
    }

    @Override
    public void submitExtraData(UserExtraData data) {
        sdk.submitRoleInfo(data.roleID, data.roleName, data.roleLevel);
    }

    @Override
    public void exit() {
        // The channel has no exit dialog: not supported, so LYPlatform reports 36.
    }

    @Override
    public void realNameRegister() {
        sdk.realNameRegister(realNameCallBack);
    }

    @Override
    public void queryAntiAddiction() {
        sdk.queryAntiAddiction(realNameCallBack);
    }
}
