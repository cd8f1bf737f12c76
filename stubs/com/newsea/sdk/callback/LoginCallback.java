// Stand-in for the publisher's SDK callback LoginCallback.
package com.newsea.sdk.callback;

import com.newsea.login.LoginResult;

public interface LoginCallback {
	void onLoginError(String errorMessage);
	void onLoginFailed(int responseCode, String message);
	void onLoginSuccess(int responseCode, LoginResult loginResult);
}
