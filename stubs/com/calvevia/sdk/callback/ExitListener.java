package com.calvevia.sdk.callback;

/** Stand-in for the aggregator host's exit callback, confirmed once the channel lets the game exit. */
public interface ExitListener {
    void onConfirm();
}
