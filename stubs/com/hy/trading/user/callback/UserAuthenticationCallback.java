package com.hy.trading.user.callback;

import com.hy.trading.callback.BaseCallback;

/** Stand-in for the trading SDK's real-name submit reply; this stand-in answers through onSuccess. */
public interface UserAuthenticationCallback extends BaseCallback {
    void authenticationSuccess(boolean result);
}
