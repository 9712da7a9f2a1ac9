package com.hy.trading.user.callback;

import androidx.annotation.NonNull;
import com.hy.trading.user.bean.LoginDataBean;
import com.hy.trading.callback.BaseCallback;

/** Stand-in for the trading SDK's login reply; this stand-in answers through onSuccess. */
public interface LoginCallback extends BaseCallback {
    void loginSuccess(@NonNull LoginDataBean loginDataBean);
}
