package com.calvevia.sdk.manager;

import android.util.Log;

/**
 * Stand-in for the aggregator host's channel manager, which takes the channel's login and pay
 * results; it logs each code and message.
 */
public class ChannelSdkManager {
    private static final String TAG = "ChannelSdkManager";
    private static final ChannelSdkManager INSTANCE = new ChannelSdkManager();

    public static ChannelSdkManager getInstance() {
        return INSTANCE;
    }

    public void onChannelLogined(int code, String msg, Object data) {
        Log.d(TAG, "onChannelLogined " + code + " " + msg + " " + data);
    }

    public void onChannelPay(int code, String msg, Object data) {
        Log.d(TAG, "onChannelPay " + code + " " + msg + " " + data);
    }
}
