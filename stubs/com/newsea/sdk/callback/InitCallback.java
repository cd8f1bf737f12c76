// Stand-in for the publisher's SDK callback InitCallback.
package com.newsea.sdk.callback;

public interface InitCallback {
	void onInitSuccess(int responseCode, String message);
	void onInitError(String errorMessage);
	void onInitFailed(int responseCode, String message);
}
