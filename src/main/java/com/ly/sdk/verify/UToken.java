package com.ly.sdk.verify;

import android.text.TextUtils;

/**
 * The login token: successful only with both a user id and a token.
 */
public class UToken {
    private final String userID;
    private final String token;

    public UToken(String userID, String token) {
        this.userID = userID;
        this.token = token;
    }

    public boolean isSuc() {
        return !TextUtils.isEmpty(userID) && !TextUtils.isEmpty(token);
    }

    public String getUserID() {
        return userID;
    }
}
