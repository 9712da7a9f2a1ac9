package com.hy.trading.callback;

/** Stand-in for the trading SDK's SMS reply. */
public interface SendSmsCallback extends BaseCallback {
}
