package com.calvevia.sdk.callback;

/** Stand-in for the aggregator host's real-name callback; this channel only keeps it. */
public interface RealNameCallBack {
}
