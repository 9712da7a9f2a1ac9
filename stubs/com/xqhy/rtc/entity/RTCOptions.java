package com.xqhy.rtc.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the voice-room SDK's options entity; it prints the values its setters were given. */
public class RTCOptions {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setBoxUserId(int boxUserId) {
        values.put("boxUserId", boxUserId);
    }

    public void setEnterType(int enterType) {
        values.put("enterType", enterType);
    }

    public void setGameInfo(GameInfo gameInfo) {
        values.put("gameInfo", gameInfo);
    }

    public void setEntranceForm(boolean entranceForm) {
        values.put("entranceForm", entranceForm);
    }

    @Override
    public String toString() {
        return "RTCOptions" + values;
    }
}
