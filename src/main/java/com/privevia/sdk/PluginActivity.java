/*
 * Adapts a host activity's lifecycle, result, new-intent, configuration and permission events to
 * the XGApi singleton. Every call passes the activity captured at construction, not this wrapper.
 * onCreate, finish and the startActivity overloads have empty bodies, so those events reach
 * neither XGApi nor the superclass from here. Only onWindowFocusChanged and
 * onRequestPermissionsResult call the superclass, and the latter does so before forwarding to
 * XGApi.
 */
package com.privevia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mch.baselibrary.XGApi;
import com.calvevia.sdk.plugin.IPluginActivity;

public class PluginActivity extends IPluginActivity {
    /**
     * The concrete host Activity handed to every XGApi call made by this wrapper.
     */
    private Activity activity;
    public PluginActivity(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {
        XGApi.getInstance().onStart(activity);
    }

    @Override
    public void onRestart() {
        XGApi.getInstance().onRestart(activity);
    }

    @Override
    public void onResume() {
        XGApi.getInstance().onResume(activity);
    }

    @Override
    public void onPause() {
        XGApi.getInstance().onPause(activity);
    }

    @Override
    public void onStop() {
        XGApi.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy() {
        XGApi.getInstance().onDestroy(activity);
    }

    @Override
    public void finish() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        XGApi.getInstance().onActivityResult(activity,requestCode,resultCode,data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent goes to handleIntent, the only forwarded callback whose XGApi method name
        // differs from the lifecycle name.
        XGApi.getInstance().handleIntent(activity,intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {

    }

    @Override
    public void startActivity(Intent intent) {

    }

    @Override
    public void startActivity(Intent intent, Bundle options) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        XGApi.getInstance().onConfigurationChanged(activity,newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XGApi.getInstance().onRequestPermissionsResult(activity,requestCode,permissions,grantResults);
    }
}
