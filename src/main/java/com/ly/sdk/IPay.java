package com.ly.sdk;

/**
 * A channel's pay plugin, named in the manifest under LY_PAY.
 */
public interface IPay {
    void pay(PayParams data);
}
