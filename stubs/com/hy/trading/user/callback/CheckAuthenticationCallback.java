package com.hy.trading.user.callback;

import com.hy.trading.callback.BaseCallback;

/** Stand-in for the trading SDK's real-name status reply; this stand-in answers through onSuccess. */
public interface CheckAuthenticationCallback extends BaseCallback {
    void checkSuccess(boolean result);
}
