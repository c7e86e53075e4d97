/*
 * Application subclass whose startup adds nothing beyond the platform's default initialization.
 */
package com.tormera.video;

import android.app.Application;

public class DemoApplication extends Application{
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
