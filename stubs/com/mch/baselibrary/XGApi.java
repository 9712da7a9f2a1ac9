package com.mch.baselibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mch.baselibrary.entity.GamePropsInfo;
import com.mch.baselibrary.entity.RolesInfo;
import com.mch.baselibrary.entity.SdkInitResult;
import com.mch.baselibrary.entity.SdkLoginResult;
import com.mch.baselibrary.entity.SdkPayResult;
import com.mch.baselibrary.event.ISdkExitListener;
import com.mch.baselibrary.event.ISdkInitListener;
import com.mch.baselibrary.event.ISdkLoginListener;
import com.mch.baselibrary.event.ISdkLogoutListener;
import com.mch.baselibrary.event.ISdkPayListener;
import com.mch.baselibrary.event.ISdkPrivacyAgreementListener;

import java.util.Arrays;
import java.util.UUID;

/**
 * Stand-in for the channel's sign-in and billing SDK. It logs every call with its arguments and
 * answers its listeners later on the main thread, as its dialogs would, never inside the call.
 * The answer codes are 0 (success) but for pay, which stays unpaid until a caller sets payCode 0.
 */
public class XGApi {
    private static final String TAG = "XGApi";
    private static final XGApi INSTANCE = new XGApi();

    public int privacyCode, initCode, loginCode, logoutCode, exitCode;
    public int payCode = -1;
    private int users;
    private ISdkPrivacyAgreementListener privacyListener;
    private ISdkInitListener initListener;
    private ISdkLoginListener loginListener;
    private ISdkPayListener payListener;
    private ISdkLogoutListener logoutListener;
    private ISdkExitListener exitListener;

    public static XGApi getInstance() {
        return INSTANCE;
    }

    private void log(String call, Object... args) {
        Log.d(TAG, call + " " + Arrays.deepToString(args));
    }

    private void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public void initApplication(Application application) {
        log("initApplication", application);
    }

    public void attachBaseContext(Application application, Context base) {
        log("attachBaseContext", application, base);
    }

    public void onTerminate(Application application) {
        log("onTerminate", application);
    }

    public void onConfigurationChanged(Context context, Configuration newConfig) {
        log("onConfigurationChanged", context, newConfig);
    }

    public void setSdkPrivacyAgreementListener(ISdkPrivacyAgreementListener listener) {
        privacyListener = listener;
    }

    public void setSdkInitListener(ISdkInitListener listener) {
        initListener = listener;
    }

    public void setSdkLoginListener(ISdkLoginListener listener) {
        loginListener = listener;
    }

    public void setSdkPayListener(ISdkPayListener listener) {
        payListener = listener;
    }

    public void setSdkLogoutListener(ISdkLogoutListener listener) {
        logoutListener = listener;
    }

    public void setSdkExitListener(ISdkExitListener listener) {
        exitListener = listener;
    }

    public void privacyAuthorization(Activity activity) {
        log("privacyAuthorization", activity);
        int code = privacyCode;
        later(() -> privacyListener.privacyAgreementResult(code));
    }

    public void init(Activity activity, boolean landscape) {
        log("init", activity, landscape);
        int code = initCode;
        later(() -> initListener.initResult(new SdkInitResult(code)));
    }

    public void login(Activity activity) {
        log("login", activity);
        SdkLoginResult result = loginCode == 0
                ? new SdkLoginResult(0, "xg" + (++users), UUID.randomUUID().toString())
                : new SdkLoginResult(loginCode, null, null);
        later(() -> loginListener.loginResult(result));
    }

    public void pay(Activity activity, GamePropsInfo info) {
        log("pay", activity, info);
        int code = payCode;
        later(() -> payListener.payResult(new SdkPayResult(code)));
    }

    public void submitRoleInfo(Activity activity, RolesInfo info) {
        log("submitRoleInfo", activity, info);
    }

    public void logout(Activity activity) {
        log("logout", activity);
        int code = logoutCode;
        later(() -> logoutListener.logoutResult(code));
    }

    public void exit(Activity activity) {
        log("exit", activity);
        int code = exitCode;
        later(() -> exitListener.exitResult(code));
    }

    public void onStart(Activity activity) {
        log("onStart", activity);
    }

    public void onRestart(Activity activity) {
        log("onRestart", activity);
    }

    public void onResume(Activity activity) {
        log("onResume", activity);
    }

    public void onPause(Activity activity) {
        log("onPause", activity);
    }

    public void onStop(Activity activity) {
        log("onStop", activity);
    }

    public void onDestroy(Activity activity) {
        log("onDestroy", activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", activity, requestCode, resultCode, data);
    }

    public void handleIntent(Activity activity, Intent intent) {
        log("handleIntent", activity, intent);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult", activity, requestCode, permissions, grantResults);
    }
}
