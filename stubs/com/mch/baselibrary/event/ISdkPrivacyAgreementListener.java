package com.mch.baselibrary.event;

/** Stand-in for the channel SDK's listener; XGApi answers it on the main thread. */
public interface ISdkPrivacyAgreementListener {
    void privacyAgreementResult(int result);
}
