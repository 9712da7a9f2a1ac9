package com.calvevia.sdk.plugin;

import android.content.Context;

import com.calvevia.sdk.callback.ExitListener;
import com.calvevia.sdk.callback.OnSplashFinishListener;
import com.calvevia.sdk.callback.RealNameCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the aggregator host's channel plug-in interface: the methods a channel plug-in
 * implements and the host calls.
 */
public interface PluginProtocol {
    void initApplication(Context context);

    void splashAction(Context context);

    void splashAction(Context context, OnSplashFinishListener onSplashFinishListener);

    void initActivity(Context context);

    void login(Context context);

    void login(Context context, int type);

    boolean isLogined();

    void accountSwitch(Context context);

    void pay(JSONObject payInfo) throws JSONException;

    void uploadRole(Map roleInfo);

    void onDestory(Context context);

    void onExit(ExitListener exitListener);

    HashMap<String, Object> getLoginExt();

    HashMap<String, Object> getPayExt();

    JSONObject getLoginData();

    JSONObject getPayData();

    HashMap<String, Object> getLoginResult();

    HashMap<String, Object> geyPayResult();

    void passPayInfo(Map payInfo);

    void logout();

    void ownLogined(JSONObject loginInfo);

    Map<String, Object> getIdentityInfo();

    boolean isSupportLogout();

    boolean isSupportLogoutCallback();

    void verifyRealName(RealNameCallBack realNameCallBack);

    void loginDataCallback(JSONObject loginData);
}
