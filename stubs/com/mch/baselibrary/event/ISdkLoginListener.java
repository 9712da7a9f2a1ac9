package com.mch.baselibrary.event;

import com.mch.baselibrary.entity.SdkLoginResult;

/** Stand-in for the channel SDK's listener; XGApi answers it on the main thread. */
public interface ISdkLoginListener {
    void loginResult(SdkLoginResult result);
}
