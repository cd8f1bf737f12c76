/*
 * Application subclass that only runs the SDK base class's startup and logs when it is created.
 */
package org.dravirel.clientapp;

import android.util.Log;

import com.newsea.third.sdk.QiSuApplication;

public class OnlineApplication extends QiSuApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("OnlineApplication","OnlineApplication onCreate");
	}
}
