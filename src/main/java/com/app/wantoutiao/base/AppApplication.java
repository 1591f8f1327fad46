package com.app.wantoutiao.base;

import android.app.Application;

/**
 * The app's Application, named in the manifest. It keeps itself so that DbManager can reach a
 * Context.
 */
public class AppApplication extends Application {
	private static AppApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// Null until onCreate runs, so DbManager.getInstance gets no Context before then.
		instance = this;
	}

	public static AppApplication getInstance() {
		return instance;
	}
}
