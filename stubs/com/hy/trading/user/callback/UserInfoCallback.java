package com.hy.trading.user.callback;

import androidx.annotation.NonNull;
import com.hy.trading.user.bean.UserDataBean;
import com.hy.trading.callback.BaseCallback;

/** Stand-in for the trading SDK's user-info reply; this stand-in answers through onSuccess. */
public interface UserInfoCallback extends BaseCallback {
    void userInfoSuccess(@NonNull UserDataBean data);
}
