package com.xqhy.rtc;

import android.app.Activity;
import android.util.Log;

import com.xqhy.rtc.entity.RTCOptions;

/** Stand-in for the voice-room SDK: the room itself is not here, so each call logs what it got. */
public class RTCRoomManager {
    private static final String TAG = "RTCRoomManager";

    public static void init(Activity activity, RTCOptions options) {
        Log.d(TAG, "init " + options);
    }

    public static void guildHandle(int operatorType, String guildId, String guildName, String uniqueId,
                                   String originUserId, long guildCreateTime) {
        Log.d(TAG, "guildHandle " + operatorType + " " + guildId + " " + guildName + " " + uniqueId + " "
                + originUserId + " " + guildCreateTime);
    }

    public static void guildRoleChange(String guildId, int roleId, String uniqueId, String originUserId) {
        Log.d(TAG, "guildRoleChange " + guildId + " " + roleId + " " + uniqueId + " " + originUserId);
    }

    public static void teamHandle(String guildId, int operatorType, int roleId, String uniqueId, String originUserId) {
        Log.d(TAG, "teamHandle " + guildId + " " + operatorType + " " + roleId + " " + uniqueId + " " + originUserId);
    }

    public static void exitGame() {
        Log.d(TAG, "exitGame");
    }
}
