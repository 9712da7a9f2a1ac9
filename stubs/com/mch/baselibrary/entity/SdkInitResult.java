package com.mch.baselibrary.entity;

/** Stand-in for the channel SDK's init result; 0 is success. */
public class SdkInitResult {
    private final int errorCode;

    public SdkInitResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
