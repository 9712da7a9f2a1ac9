package com.calvevia.sdk.callback;

/** Stand-in for the aggregator host's splash callback; this channel calls none of its members. */
public interface OnSplashFinishListener {
}
