package com.calvevia.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the aggregator host's channel configuration: the host gives it with
 * setChannelConf, and the channel reads it back key by key.
 */
public class Configurationer {
    private static Configurationer channelConf = new Configurationer(new JSONObject());
    private final JSONObject values;

    private Configurationer(JSONObject values) {
        this.values = values;
    }

    public static void setChannelConf(JSONObject values) {
        channelConf = new Configurationer(values);
    }

    public static Configurationer getChannelConf() {
        return channelConf;
    }

    /** Throws JSONException for a missing key. */
    public Object getValue(String key) throws JSONException {
        return values.get(key);
    }
}
