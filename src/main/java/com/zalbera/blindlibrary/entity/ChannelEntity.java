/*
 * Holds one channel as read-only data; CHANNEL_TYPE is a String, so compare it with equals("6")
 * rather than ==, while the parent id is an int tested against -1.
 */
package com.zalbera.blindlibrary.entity;

import java.io.Serializable;

/**
 * 频道。CHANNEL_TYPE "0" 资讯, "6" 招募; PARENT_CHANNEL_ID -1 is a root channel.
 */
public class ChannelEntity implements Serializable {
    private int ID;
    private String NAME;
    private String CHANNEL_TYPE;
    private int PARENT_CHANNEL_ID;

    public int getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }

    public String getCHANNEL_TYPE() {
        return CHANNEL_TYPE;
    }

    public int getPARENT_CHANNEL_ID() {
        return PARENT_CHANNEL_ID;
    }
}
