/*
 * Forwards the application's lifecycle events (base-context attachment, creation, termination and
 * configuration changes) to the XGApi singleton. Each one is forwarded only after the framework's
 * super call has run.
 */
package com.privevia;

import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDexApplication;

import com.mch.baselibrary.XGApi;

public class SHSdkApplication extends MultiDexApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		XGApi.getInstance().initApplication(this);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Passes both this application and the raw base context, because Android calls this before
		// onCreate.
		XGApi.getInstance().attachBaseContext(this, base);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		XGApi.getInstance().onTerminate(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		XGApi.getInstance().onConfigurationChanged(this,newConfig);

	}

}
