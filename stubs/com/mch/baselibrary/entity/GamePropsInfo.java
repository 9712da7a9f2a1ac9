package com.mch.baselibrary.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the channel SDK's order entity; it prints the values its setters were given. */
public class GamePropsInfo {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setGameOrderId(String gameOrderId) {
        values.put("gameOrderId", gameOrderId);
    }

    public void setPropsId(String propsId) {
        values.put("propsId", propsId);
    }

    public void setPropsName(String propsName) {
        values.put("propsName", propsName);
    }

    public void setPropsDesc(String propsDesc) {
        values.put("propsDesc", propsDesc);
    }

    public void setPropsPrice(int propsPrice) {
        values.put("propsPrice", propsPrice);
    }

    public void setPropsNumber(int propsNumber) {
        values.put("propsNumber", propsNumber);
    }

    public void setExtend(String extend) {
        values.put("extend", extend);
    }

    public void setServerName(String serverName) {
        values.put("serverName", serverName);
    }

    public void setRoleName(String roleName) {
        values.put("roleName", roleName);
    }

    public void setServerId(String serverId) {
        values.put("serverId", serverId);
    }

    public void setRoleId(String roleId) {
        values.put("roleId", roleId);
    }

    public void setRoleLevel(String roleLevel) {
        values.put("roleLevel", roleLevel);
    }

    public void setRoleVipLevel(String roleVipLevel) {
        values.put("roleVipLevel", roleVipLevel);
    }

    public void setPartyName(String partyName) {
        values.put("partyName", partyName);
    }

    public void setRoleBalance(String roleBalance) {
        values.put("roleBalance", roleBalance);
    }

    public void setCount(int count) {
        values.put("count", count);
    }

    @Override
    public String toString() {
        return "GamePropsInfo" + values;
    }
}
