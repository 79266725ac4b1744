package com.ly.sdk;

/**
 * The role data the game reports to the channel.
 */
public class UserExtraData {
    public String roleID;
    public String roleName;
    public int roleLevel;
}
