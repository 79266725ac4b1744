package com.ly.sdk;

/**
 * A channel's user plugin, named in the manifest under LY_USER.
 */
public interface IUser {
    boolean isSupportMethod(String methodName);

    void login();

    void logout();

    void showAccountCenter();

    void submitExtraData(UserExtraData data);

    void exit();

    void realNameRegister();

    void queryAntiAddiction();
}
