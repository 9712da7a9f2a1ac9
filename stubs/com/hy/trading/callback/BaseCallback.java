package com.hy.trading.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Stand-in for the trading SDK's reply interface: every call answers one of these. */
public interface BaseCallback {
    void onSuccess(@NonNull String msg);

    void onError(@Nullable Integer errorCode, @Nullable String errMsg);
}
