// Stand-in for the publisher's SDK, whose sign-in and billing services are not rebuilt: it signs in
// a new account at each login, answers every payment unpaid and logs the rest under this tag.
package com.newsea.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.newsea.bean.GameRoleBean;
import com.newsea.bean.PayInfo;
import com.newsea.login.LoginResult;
import com.newsea.sdk.callback.ExitCallback;
import com.newsea.sdk.callback.InitCallback;
import com.newsea.sdk.callback.LoginCallback;
import com.newsea.sdk.callback.LogoutCallback;
import com.newsea.sdk.callback.PayCallback;

import java.util.UUID;

public class SDKEntry {
	private static final String TAG = "SDKEntry";
	private static SDKEntry instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int accounts;
	private LoginCallback loginCallback;
	private LogoutCallback logoutListener;

	public static SDKEntry getSdkInstance() {
		if (instance == null) {
			instance = new SDKEntry();
		}
		return instance;
	}

	public void initSdk(Activity activity, InitCallback callback, boolean debug) {
		handler.post(() -> callback.onInitSuccess(0, "init success"));
	}

	public void setSDKLogoutListener(Activity activity, LogoutCallback listener) {
		logoutListener = listener;
	}

	public void login(Activity activity, LoginCallback callback) {
		loginCallback = callback;
		switchAccount();
	}

	/** Stands for the SDK's own account-switch menu: signs in another new account. */
	public void switchAccount() {
		LoginResult result = new LoginResult(String.valueOf(++accounts), UUID.randomUUID().toString());
		Log.i(TAG, "login " + result.getUid());
		handler.post(() -> loginCallback.onLoginSuccess(0, result));
	}

	public void logOut() {
		Log.i(TAG, "logOut");
		logoutListener.onLogoutSuccess();
	}

	public void exitGame(Activity activity, ExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> callback.onExit(true))
				.setNegativeButton("Cancel", (dialog, which) -> callback.onExit(false)).show();
	}

	public void uploadUserInfo(Activity activity, GameRoleBean role) {
		Log.i(TAG, "uploadUserInfo " + role);
	}

	public void pay(PayInfo payInfo, PayCallback callback, Activity activity) {
		Log.i(TAG, "pay " + payInfo);
		callback.onPayFailed(1, "unpaid");
	}

	public void sdkOnCreate(Activity activity) { Log.i(TAG, "sdkOnCreate"); }
	public void sdkOnStart(Activity activity) { Log.i(TAG, "sdkOnStart"); }
	public void sdkOnResume(Activity activity) { Log.i(TAG, "sdkOnResume"); }
	public void sdkOnPause(Activity activity) { Log.i(TAG, "sdkOnPause"); }
	public void sdkOnStop(Activity activity) { Log.i(TAG, "sdkOnStop"); }
	public void sdkOnRestart(Activity activity) { Log.i(TAG, "sdkOnRestart"); }
	public void sdkOnDestroy(Activity activity) { Log.i(TAG, "sdkOnDestroy"); }
	public void sdkOnNewIntent(Activity activity, Intent intent) { Log.i(TAG, "sdkOnNewIntent"); }
	public void onConfigurationChanged(Configuration newConfig) { Log.i(TAG, "onConfigurationChanged"); }
	public void handleResult(int requestCode, int resultCode, Intent data) { Log.i(TAG, "handleResult"); }

	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		Log.i(TAG, "onRequestPermissionsResult");
	}
}
