package com.ccsingle.supersdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the channel's sign-in and billing SDK, which no registry serves. No UI and no
 * server: it answers from its own state, and billing always answers unpaid.
 */
public class CSSuperSDKManager {
    public static final int SUCCESS = 0;
    public static final int FAIL = 1;
    private static CSSuperSDKManager instance;
    private String userId;
    private boolean registered;

    /** The one callback for every answer. */
    public interface CallBack {
        void onResult(int code, String data);
    }

    public static CSSuperSDKManager getInstance() {
        if (instance == null) {
            instance = new CSSuperSDKManager();
        }
        return instance;
    }

    /** Answers after the call returns, as a background init does. */
    public void splashActivityInit(Activity activity, InitCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(callBack::getInitResult);
    }

    /** Each login is a new user. */
    public void login(CallBack callBack) {
        userId = UUID.randomUUID().toString();
        registered = false;
        callBack.onResult(SUCCESS, "{\"userId\":\"" + userId + "\",\"token\":\"" + UUID.randomUUID() + "\"}");
    }

    /** There the player switches to another account. */
    public void showAccountCenter(CallBack callBack) {
        login(callBack);
    }

    public void logout(CallBack callBack) {
        userId = null;
        callBack.onResult(SUCCESS, null);
    }

    public void submitRoleInfo(String roleId, String roleName, int roleLevel) {
        Log.d("CSSuperSDK", "user " + userId + " role " + roleId + " " + roleName + " level " + roleLevel);
    }

    public void pay(String orderId, String productName, int price, CallBack callBack) {
        callBack.onResult(FAIL, orderId);
    }

    public void realNameRegister(CallBack callBack) {
        registered = true;
        queryAntiAddiction(callBack);
    }

    public void queryAntiAddiction(CallBack callBack) {
        callBack.onResult(registered ? SUCCESS : FAIL, userId);
    }
}
