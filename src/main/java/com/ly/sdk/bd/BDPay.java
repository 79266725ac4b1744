package com.ly.sdk.bd;

import com.ccsingle.supersdk.CSSuperSDKManager;
import com.ly.sdk.IPay;
import com.ly.sdk.LYSDK;
import com.ly.sdk.PayParams;

/**
 * The bd channel's pay plugin: 10 when the order is paid, 11 when not.
 */
public class BDPay implements IPay {
    @Override
    public void pay(PayParams data) {
        CSSuperSDKManager.getInstance().pay(data.orderID, data.productName, data.price, (code, orderID) ->
                LYSDK.getInstance().onResult(code == CSSuperSDKManager.SUCCESS ? 10 : 11, orderID));
    }
}
