package com.hy.trading.callback;

import androidx.annotation.NonNull;
import com.hy.trading.bean.AppParamDataBean;

/** Stand-in for the trading SDK's init reply; this stand-in answers through onSuccess. */
public interface InitCallback extends BaseCallback {
    void initSuccess(@NonNull AppParamDataBean data);
}
