package com.ccsingle.supersdk;

/**
 * Part of the stand-in for the channel's SDK: tells the splash that init is done.
 */
public interface InitCallBack {
    void getInitResult();
}
