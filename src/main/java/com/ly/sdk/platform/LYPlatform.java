/*
 * Game-facing front end over LYSDK. init registers one ILYSDKListener whose methods translate SDK
 * events into LYInitListener calls, and LYInitListener is reached only through that listener. The
 * remaining methods mostly post work to the main thread through LYSDK.runOnMainThread. Each sends
 * work to LYUser or LYPay when the feature is supported, and otherwise to LYSDK's own fallback
 * handler. The isSwitchAccount flag is shared between the login callbacks and onAuthResult, so the
 * plain-login and switch-account paths depend on which string callback came last.
 */
package com.ly.sdk.platform;

import android.app.Activity;

import com.ly.sdk.LYSDK;
import com.ly.sdk.LYSDKExt;
import com.ly.sdk.LYSDKParam;
import com.ly.sdk.PayParams;
import com.ly.sdk.UserExtraData;
import com.ly.sdk.analytics.UDAgent;
import com.ly.sdk.base.ILYSDKListener;
import com.ly.sdk.log.Log;
import com.ly.sdk.plugin.LYPay;
import com.ly.sdk.plugin.LYUser;
import com.ly.sdk.verify.LRealNameInfo;
import com.ly.sdk.verify.UToken;

public class LYPlatform {
    /**
     * Created lazily on the first getInstance call. Later calls return that same object, so the
     * isSwitchAccount state is shared by every caller.
     */
    private static LYPlatform instance;
    private boolean isSwitchAccount = false;

    private LYPlatform() {
    }

    public static LYPlatform getInstance() {
        if (instance == null) {
            instance = new LYPlatform();
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param callbackL LYInitListener
     */
    public void init(final Activity context, final LYInitListener callbackL, ILYExtPlugTool extPlug) {
        // The check comes before setExtPlugTool, so with a null listener the plug tool is not
        // installed either.
        if (callbackL == null) {
            Log.d("LYSDK", "LYInitListener must be not null.");
            return;
        }

        LYSDK.getInstance().setExtPlugTool(extPlug);
        init(context, callbackL);
    }

    /**
     * 初始化
     *
     * @param callbackL LYInitListener
     */
    public void init(final Activity context, final LYInitListener callbackL) {
        if (callbackL == null) {
            Log.d("LYSDK", "LYInitListener must be not null.");
            return;
        }

        try {
            Log.d("LYSDK", "调用初始化===========");
            // The listener is registered before LYSDK.init and onCreate run, so results raised
            // during those calls can reach it.
            LYSDK.getInstance().setSDKListener(new ILYSDKListener() {
                @Override
                public void onResult(final int code, final String msg) {
                    Log.d("LYSDK", "onResult.code:" + code + ";msg:" + msg);
                    LYSDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The code is passed through unchanged. 1 and 2 go to onInitResult, 5
                            // becomes a login result with a null token, and 10, 11, 33, 34 and 35
                            // go to onPayResult. Any other code is dropped.
                            switch (code) {
                                case 1:
                                    callbackL.onInitResult(1, msg);
                                    break;
                                case 2:
                                    callbackL.onInitResult(2, msg);
                                    break;
                                case 5:
                                    callbackL.onLoginResult(5, null);
                                    break;
                                case 10:
                                    callbackL.onPayResult(10, msg);
                                    break;
                                case 11:
                                    callbackL.onPayResult(11, msg);
                                    break;
                                case 33:
                                    callbackL.onPayResult(33, msg);
                                    break;
                                case 34:
                                    callbackL.onPayResult(34, msg);
                                    break;
                                case 35:
                                    callbackL.onPayResult(35, msg);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }

                @Override
                public void onLogout() {
                    LYSDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callbackL.onLogout();
                        }
                    });
                }

                @Override
                public void onSwitchAccount() {
                    LYSDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callbackL.onLogout();
                        }
                    });
                }

                @Override
                public void onLoginResult(String ret) {
                    Log.d("LYSDK", "SDK 登录成功,不用做处理，在onAuthResult中处理登录成功, 参数如下:");
                    Log.d("LYSDK", ret);
                    // A plain login clears the flag, so the next token is reported through
                    // onLoginResult rather than onSwitchAccount.
                    isSwitchAccount = false;
                }

                @Override
                public void onSwitchAccount(String ret) {
                    Log.d("LYSDK", "SDK 切换帐号并登录成功,不用做处理，在onAuthResult中处理登录成功, 参数如下:");
                    Log.d("LYSDK", ret);
                    isSwitchAccount = true;
                }

                @Override
                public void onAuthResult(final UToken authResult) {
                    LYSDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Worked case: if onSwitchAccount(String) came last and the token
                            // fails, the game gets onLoginResult(5, null). A successful token goes
                            // to onSwitchAccount instead. In the non-switch path, success gives
                            // onLoginResult(4, token).
                            if (isSwitchAccount) {
                                if (authResult.isSuc()) {
                                    callbackL.onSwitchAccount(authResult);
                                } else {
                                    callbackL.onLoginResult(5, null);
                                }
                            } else {
                                if (!authResult.isSuc()) {
                                    callbackL.onLoginResult(5, null);
                                } else {
                                    callbackL.onLoginResult(4, authResult);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onLoginSuccess() {
                    // Unlike the handlers above, this one and the two below call the game listener
                    // directly on whatever thread LYSDK calls them from. Here, code 4 is sent with
                    // no token.
                    callbackL.onLoginResult(4, null);
                }

                @Override
                public void onExit(int code) {
                    callbackL.onExit(code);
                }

                @Override
                public void onRealNameResult(LRealNameInfo info) {
                    callbackL.onRealNameResult(info);
                }
            });

            LYSDK.getInstance().init(context);
            LYSDK.getInstance().onCreate();
        } catch (Exception e) {
            // A thrown exception is reported with code 2, the same code the onResult switch
            // forwards as an init result.
            callbackL.onInitResult(2, e.getMessage());
            Log.e("LYSDK", "init failed.", e);
            e.printStackTrace();
        }
    }

    /**
     * 登陆
     *
     * @param context Activity
     */
    public void login(final Activity context) {
        // The context is stored synchronously, before the login work is queued for the main
        // thread.
        LYSDK.getInstance().setContext(context);
        LYSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (LYUser.getInstance().isSupport("login")) {
                    LYUser.getInstance().login();
                } else {
                    // When the user plugin has no login, LYSDK's own login-success handler is
                    // invoked directly.
                    LYSDK.getInstance().onLoginSuccess();
                }
            }
        });
    }

    /**
     * 注销
     */
    public void logout() {
        LYSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (LYUser.getInstance().isSupport("logout")) {
                    LYUser.getInstance().logout();
                } else {
                    LYSDK.getInstance().onLogout();
                }
            }
        });
    }

    /**
     * 显示用户管理中心
     */
    public void showAccountCenter() {
        LYSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // If the feature is unsupported, nothing is called and no callback follows.
                if (LYUser.getInstance().isSupport("showAccountCenter")) {
                    LYUser.getInstance().showAccountCenter();
                }
            }
        });
    }

    /**
     * 上报数据到第三方
     *
     * @param data
     */
    public void submitExtraData(final UserExtraData data) {
        LYSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Unlike the other user calls, there is no isSupport check here.
                LYUser.getInstance().submitExtraData(data);
            }
        });
    }

    /**
     * 退出sdk
     */
    public void exitSDK() {
        LYSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (LYUser.getInstance().isSupport("exit")) {
                    LYUser.getInstance().exit();
                } else {
                    // Without an exit feature, LYSDK's own exit handler receives code 36.
                    LYSDK.getInstance().onExit(36);
                }
            }
        });
    }

    /**
     * 支付
     *
     * @param data 支付信息
     */
    public void pay(final Activity context, final PayParams data) {
        LYSDK.getInstance().setContext(context);
        // If LYSDK has not been initialised, UDAgent is initialised with this activity before the
        // payment is queued.
        if (!LYSDK.getInstance().isInited()) {
            UDAgent.getInstance().init(context);
        }
        LYSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LYPay.getInstance().pay(data);
            }
        });
    }

    /**
     * 实名信息注册
     */
    public boolean realNameRegister() {
        // Support is checked synchronously on the caller's thread. The boolean therefore only says
        // whether the registration was scheduled, since the registration itself runs later on the
        // main thread.
        if (LYUser.getInstance().isSupport("realNameRegister")) {
            LYSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    LYUser.getInstance().realNameRegister();
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * 查询防沉迷
     */
    public boolean queryAntiAddiction() {
        // Same pattern as realNameRegister: returns false without scheduling anything when the
        // query is unsupported.
        if (LYUser.getInstance().isSupport("queryAntiAddiction")) {
            LYSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    LYUser.getInstance().queryAntiAddiction();
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * TapTapSDK 更新提示.
     */
    public void totaptapUpdate(final Activity activity) {
        LYSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Opens the market via LYSDKExt with the activity passed in, not the context
                // stored in LYSDK.
                LYSDKExt.toMarket(activity);
            }
        });
    }

    /**
     * 获取第三方参数
     */
    public void getInitParams(final Activity context, final String[] keyList, final LYSDKParam.IParamsContent callback) {
        LYSDK.getInstance().setContext(context);
        LYSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Results are delivered through the supplied callback, not through the listener
                // registered in init.
                LYSDKParam.getInstance().getParam(keyList, callback);
            }
        });
    }
}
