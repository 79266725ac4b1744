/*
 * Singleton hub between the platform facade, the channel plugins and the listener. init stores the
 * activity, and this must come before onCreate, because building a plugin reads manifest meta-data
 * through that activity. onCreate then builds the user plugin and the pay plugin by reflection and
 * reports code 1. Every onXxx method forwards straight to the listener, so setSDKListener must be
 * called before any of them.
 */
package com.ly.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ly.sdk.analytics.UDAgent;
import com.ly.sdk.base.ILYSDKListener;
import com.ly.sdk.platform.ILYExtPlugTool;
import com.ly.sdk.plugin.LYPay;
import com.ly.sdk.plugin.LYUser;
import com.ly.sdk.verify.LRealNameInfo;
import com.ly.sdk.verify.UToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the activity, creates the plugins and hands their answers to the listener.
 */
public class LYSDK {
    private static LYSDK instance;
    private ILYSDKListener listener;
    private ILYExtPlugTool extPlugTool;
    private Activity context;
    /**
     * Set only after both plugins were built. If either reflection call throws, it stays false and
     * no result is reported from here.
     */
    private boolean inited;

    public static LYSDK getInstance() {
        if (instance == null) {
            instance = new LYSDK();
        }
        return instance;
    }

    public void setSDKListener(ILYSDKListener listener) {
        this.listener = listener;
    }

    public void setExtPlugTool(ILYExtPlugTool extPlugTool) {
        this.extPlugTool = extPlugTool;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }

    public boolean isInited() {
        return inited;
    }

    /**
     * Posts even when already on the main thread, so the runnable runs after the caller returns.
     * The tests drain the main looper to see it.
     */
    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void init(Activity activity) {
        this.context = activity;
        UDAgent.getInstance().init(activity);
    }

    // A plugin that is named and can't be made fails init.
    public void onCreate() throws ReflectiveOperationException {
        LYUser.getInstance().init();
        LYPay.getInstance().init();
        inited = true;
        onResult(1, "init success");
    }

    // The plugin whose class the manifest meta-data names under key.
    public Object newPlugin(String key) throws ReflectiveOperationException {
        String name = LYSDKParam.getInstance().getParam(key);
        // A key absent from the meta-data yields null rather than an error. A named class must
        // exist and have a public no-argument constructor.
        return name == null ? null : Class.forName(name).newInstance();
    }

    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public void onLoginSuccess() {
        listener.onLoginSuccess();
    }

    public void onLogout() {
        listener.onLogout();
    }

    public void onExit(int code) {
        listener.onExit(code);
    }

    public void onRealNameResult(LRealNameInfo info) {
        listener.onRealNameResult(info);
    }

    public void onLoginResult(String ret) {
        listener.onLoginResult(ret);
        listener.onAuthResult(toToken(ret));
    }

    public void onSwitchAccount(String ret) {
        listener.onSwitchAccount(ret);
        listener.onAuthResult(toToken(ret));
    }

    // No server: the channel's answer carries the user id and the token.
    private UToken toToken(String ret) {
        try {
            JSONObject json = new JSONObject(ret);
            // optString gives "" for an absent key, so {"userId":"u1"} becomes a token with an
            // empty token string, which isSuc rejects. A non-JSON answer such as "cancelled" lands
            // in the catch with both fields null.
            return new UToken(json.optString("userId"), json.optString("token"));
        } catch (JSONException e) {
            return new UToken(null, null);
        }
    }
}
