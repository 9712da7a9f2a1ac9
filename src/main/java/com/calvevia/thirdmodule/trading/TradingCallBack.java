/*
 * Declares the two callbacks through which JHSdkFunction answers trading requests, one for success
 * and one for failure.
 */
package com.calvevia.thirdmodule.trading;

/**
 * The game's receiver for every trading reply, each under the index of the request it answers.
 * code is the trading SDK's own error code, which may be null, or -1, -2, -3 from JHSdkFunction.
 */
public interface TradingCallBack {
    void successCallBack(String msg, int index);

    void failCallBack(Integer code, String msg, int index);
}
