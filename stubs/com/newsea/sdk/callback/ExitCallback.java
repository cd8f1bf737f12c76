// Stand-in for the publisher's SDK callback ExitCallback.
package com.newsea.sdk.callback;

public interface ExitCallback {
	void onExit(boolean isExit);
}
