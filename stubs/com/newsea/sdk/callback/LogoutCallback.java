// Stand-in for the publisher's SDK callback LogoutCallback.
package com.newsea.sdk.callback;

public interface LogoutCallback {
	void onLogoutSuccess();
	void onLogoutFailed();
}
