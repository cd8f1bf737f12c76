// Stand-in for the Cocos2d-x engine's SDK interface: what the native game calls on the SDK delegate.
package org.cocos2dx.lib;

public interface SDKProtocal {
	void callMethodCallback(String key_method, String param_data);

	String callMethodString(String key_method, String param_data);

	boolean callMethodBool(String key_method, String param_data);

	float callMethodFloat(String key_method, String param_data);

	int callMethodInt(String key_method, String param_data);
}
