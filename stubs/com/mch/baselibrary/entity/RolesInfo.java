package com.mch.baselibrary.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the channel SDK's role entity; it prints the values its setters were given. */
public class RolesInfo {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setSubmitType(String submitType) {
        values.put("submitType", submitType);
    }

    public void setRoleId(String roleId) {
        values.put("roleId", roleId);
    }

    public void setRoleName(String roleName) {
        values.put("roleName", roleName);
    }

    public void setLeval(String leval) {
        values.put("leval", leval);
    }

    public void setBalance(String balance) {
        values.put("balance", balance);
    }

    public void setRoleCombat(String roleCombat) {
        values.put("roleCombat", roleCombat);
    }

    public void setVipLevel(String vipLevel) {
        values.put("vipLevel", vipLevel);
    }

    public void setZoneId(String zoneId) {
        values.put("zoneId", zoneId);
    }

    public void setZoneName(String zoneName) {
        values.put("zoneName", zoneName);
    }

    public void setGuildName(String guildName) {
        values.put("guildName", guildName);
    }

    public void setRoleGender(String roleGender) {
        values.put("roleGender", roleGender);
    }

    public void setPartyId(String partyId) {
        values.put("partyId", partyId);
    }

    public void setPartyRoleName(String partyRoleName) {
        values.put("partyRoleName", partyRoleName);
    }

    public void setPartyRoleId(String partyRoleId) {
        values.put("partyRoleId", partyRoleId);
    }

    public void setProfessionId(String professionId) {
        values.put("professionId", professionId);
    }

    public void setProfession(String profession) {
        values.put("profession", profession);
    }

    public void setFriendList(String friendList) {
        values.put("friendList", friendList);
    }

    public void setRoleCreateTime(String roleCreateTime) {
        values.put("roleCreateTime", roleCreateTime);
    }

    @Override
    public String toString() {
        return "RolesInfo" + values;
    }
}
