package com.ly.sdk;

/**
 * The order the game hands to pay.
 */
public class PayParams {
    public String orderID;
    public String productName;
    public int price;
}
