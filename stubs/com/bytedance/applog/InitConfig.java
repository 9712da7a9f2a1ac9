package com.bytedance.applog;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the AppLog SDK's settings; it keeps the logger and prints the values it was given. */
public class InitConfig {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private ILogger logger;

    public InitConfig(String appId, String channel) {
        values.put("appId", appId);
        values.put("channel", channel);
    }

    public void setUriConfig(int uriConfig) {
        values.put("uriConfig", uriConfig);
    }

    public void setImeiEnable(boolean enable) {
        values.put("imeiEnable", enable);
    }

    public void setAutoTrackEnabled(boolean enable) {
        values.put("autoTrackEnabled", enable);
    }

    public void setLogEnable(boolean enable) {
        values.put("logEnable", enable);
    }

    public void setMacEnable(boolean enable) {
        values.put("macEnable", enable);
    }

    public void setAndroidIdEnabled(boolean enable) {
        values.put("androidIdEnabled", enable);
    }

    public void setEnablePlay(boolean enable) {
        values.put("enablePlay", enable);
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public ILogger getLogger() {
        return logger;
    }

    @Override
    public String toString() {
        return "InitConfig" + values;
    }
}
