// Stand-in for the publisher's SDK callback PayCallback.
package com.newsea.sdk.callback;

public interface PayCallback {
	void onPaySuccess(int code, String msg);
	void onPayFailed(int code, String msg);
	void onPayError(String msg);
}
