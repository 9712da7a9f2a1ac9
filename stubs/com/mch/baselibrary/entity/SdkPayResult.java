package com.mch.baselibrary.entity;

/** Stand-in for the channel SDK's pay result; 0 is paid. */
public class SdkPayResult {
    private final int errorCode;

    public SdkPayResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
