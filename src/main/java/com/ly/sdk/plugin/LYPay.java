/*
 * Holds the pay plugin built from the LY_PAY meta-data entry during init. pay forwards the order
 * to it; with no plugin the order is dropped and no result is reported.
 */
package com.ly.sdk.plugin;

import com.ly.sdk.IPay;
import com.ly.sdk.LYSDK;
import com.ly.sdk.PayParams;

/**
 * Holds the channel's pay plugin; without one an order goes nowhere.
 */
public class LYPay {
    private static LYPay instance;
    private IPay payPlugin;

    public static LYPay getInstance() {
        if (instance == null) {
            instance = new LYPay();
        }
        return instance;
    }

    public void init() throws ReflectiveOperationException {
        payPlugin = (IPay) LYSDK.getInstance().newPlugin("LY_PAY");
    }

    public void pay(PayParams data) {
        if (payPlugin != null) {
            payPlugin.pay(data);
        }
    }
}
