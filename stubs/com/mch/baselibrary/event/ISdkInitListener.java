package com.mch.baselibrary.event;

import com.mch.baselibrary.entity.SdkInitResult;

/** Stand-in for the channel SDK's listener; XGApi answers it on the main thread. */
public interface ISdkInitListener {
    void initResult(SdkInitResult result);
}
