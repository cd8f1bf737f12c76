// Stand-in for the Cocos2d-x engine's SDK helper; the native game is not rebuilt. Its calls come in
// through the static callMethod* methods, and the replies to it are logged under this tag as
// "KEY DATA".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxSDKHelper {
	private static final String TAG = "Cocos2dxSDKHelper";
	private static SDKProtocal sdk;

	public static void Init(SDKProtocal protocal) {
		sdk = protocal;
	}

	public static void callMethodCallback(String key_method, String param_data) {
		sdk.callMethodCallback(key_method, param_data);
	}

	public static String callMethodString(String key_method, String param_data) {
		return sdk.callMethodString(key_method, param_data);
	}

	public static boolean callMethodBool(String key_method, String param_data) {
		return sdk.callMethodBool(key_method, param_data);
	}

	public static float callMethodFloat(String key_method, String param_data) {
		return sdk.callMethodFloat(key_method, param_data);
	}

	public static int callMethodInt(String key_method, String param_data) {
		return sdk.callMethodInt(key_method, param_data);
	}

	public static void nativeSDKCallMethodResp(String key_method, String data) {
		Log.i(TAG, key_method + " " + data);
	}

	public static void nativeSDKCallRegisterResp(String key_method, String data) {
		Log.i(TAG, key_method + " " + data);
	}
}
