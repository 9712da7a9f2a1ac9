package com.calvevia.sdk.wrapper;

import android.util.Log;

/**
 * Stand-in for the aggregator host's listener container, which takes the channel's other results
 * (logout); it logs each code and message.
 */
public class ChannelListenerContainer {
    private static final String TAG = "ChannelListenerContainer";
    private static final ChannelListenerContainer INSTANCE = new ChannelListenerContainer();

    public static ChannelListenerContainer getInstance() {
        return INSTANCE;
    }

    public void onResult(int code, String msg, Object data) {
        Log.d(TAG, "onResult " + code + " " + msg + " " + data);
    }
}
