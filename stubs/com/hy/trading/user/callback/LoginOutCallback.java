package com.hy.trading.user.callback;

import com.hy.trading.callback.BaseCallback;

/** Stand-in for the trading SDK's logout reply; this stand-in answers through onSuccess. */
public interface LoginOutCallback extends BaseCallback {
    void loginOutSuccess(boolean result);
}
