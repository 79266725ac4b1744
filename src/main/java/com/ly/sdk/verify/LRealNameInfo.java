package com.ly.sdk.verify;

/**
 * The player's real-name state, as the channel answers it.
 */
public class LRealNameInfo {
    private final boolean registered;

    public LRealNameInfo(boolean registered) {
        this.registered = registered;
    }

    public boolean isRegistered() {
        return registered;
    }
}
