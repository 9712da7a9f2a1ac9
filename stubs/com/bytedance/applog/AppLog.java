package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the AppLog ad-attribution SDK. init keeps the config; each event is logged and
 * handed to the config's logger. Nothing is sent anywhere.
 */
public class AppLog {
    private static final String TAG = "AppLog";
    private static InitConfig config;

    public static void setEncryptAndCompress(boolean enable) {
        Log.d(TAG, "setEncryptAndCompress " + enable);
    }

    public static void init(Context context, InitConfig initConfig, Activity activity) {
        config = initConfig;
        Log.d(TAG, "init " + initConfig);
    }

    public static void onEventV3(String event, JSONObject params) {
        String msg = "onEventV3 " + event + " " + params;
        Log.d(TAG, msg);
        if (config != null && config.getLogger() != null) {
            config.getLogger().log(msg, null);
        }
    }
}
