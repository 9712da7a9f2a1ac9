package com.mch.baselibrary.entity;

/** Stand-in for the channel SDK's login result; 0 is success, with the user's id and token. */
public class SdkLoginResult {
    private final int errorCode;
    private final String userId;
    private final String token;

    public SdkLoginResult(int errorCode, String userId, String token) {
        this.errorCode = errorCode;
        this.userId = userId;
        this.token = token;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
