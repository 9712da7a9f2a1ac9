package com.xqhy.rtc.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the voice-room SDK's game entity; it prints the values its setters were given. */
public class GameInfo {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setGameId(int gameId) {
        values.put("gameId", gameId);
    }

    public void setGameName(String gameName) {
        values.put("gameName", gameName);
    }

    public void setGameServer(String gameServer) {
        values.put("gameServer", gameServer);
    }

    public void setGuildId(String guildId) {
        values.put("guildId", guildId);
    }

    public void setGuildNumber(int guildNumber) {
        values.put("guildNumber", guildNumber);
    }

    public void setGuildName(String guildName) {
        values.put("guildName", guildName);
    }

    public void setHeadImg(String headImg) {
        values.put("headImg", headImg);
    }

    public void setRoleId(int roleId) {
        values.put("roleId", roleId);
    }

    public void setServerId(int serverId) {
        values.put("serverId", serverId);
    }

    public void setUniqueId(String uniqueId) {
        values.put("uniqueId", uniqueId);
    }

    public void setOriginUserId(String originUserId) {
        values.put("originUserId", originUserId);
    }

    public void setUserName(String userName) {
        values.put("userName", userName);
    }

    public void setAccount(String account) {
        values.put("account", account);
    }

    public void setGuildCreateTime(long guildCreateTime) {
        values.put("guildCreateTime", guildCreateTime);
    }

    public void setTeamRoleId(int teamRoleId) {
        values.put("teamRoleId", teamRoleId);
    }

    public void setTeamId(String teamId) {
        values.put("teamId", teamId);
    }

    @Override
    public String toString() {
        return "GameInfo" + values;
    }
}
