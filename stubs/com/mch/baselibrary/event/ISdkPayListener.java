package com.mch.baselibrary.event;

import com.mch.baselibrary.entity.SdkPayResult;

/** Stand-in for the channel SDK's listener; XGApi answers it on the main thread. */
public interface ISdkPayListener {
    void payResult(SdkPayResult result);
}
