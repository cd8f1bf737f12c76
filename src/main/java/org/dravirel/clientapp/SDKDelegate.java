/*
 * Bridges the Cocos2d-x game's string-keyed requests to a third-party login, payment, role-report
 * and exit SDK, and forwards activity lifecycle events to it. The activity calls Init, which posts
 * SDK setup to the UI thread. Game code then calls callMethodCallback with keys such as
 * LoginRequest or PayRequest, and results go back to native code through Cocos2dxSDKHelper. The
 * callbacks share login state through init_process, hasEnteredGame and lastLoginResult. A login
 * requested before initialization completes is deferred and started once init succeeds. Lifecycle
 * forwards do nothing until InitSDK has created the SDK instance.
 */
package org.dravirel.clientapp;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.newsea.bean.GameRoleBean;
import com.newsea.bean.PayInfo;
import com.newsea.login.LoginResult;
import com.newsea.sdk.SDKEntry;
import com.newsea.sdk.callback.ExitCallback;
import com.newsea.sdk.callback.InitCallback;
import com.newsea.sdk.callback.LoginCallback;
import com.newsea.sdk.callback.LogoutCallback;
import com.newsea.sdk.callback.PayCallback;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.cocos2dx.lib.SDKProtocal;
import org.json.JSONObject;

public class SDKDelegate implements SDKProtocal {
	private static final String    TAG = "SDKDelegate";
	private Cocos2dxActivity mActivity;
	private SDKEntry sdk;
	/**
	 * Result held back when the SDK reports another successful login after the game was entered.
	 * The next LoginRequest replays it instead of opening a login, and logout clears it.
	 */
	private LoginResult lastLoginResult;
	private String tokenid = "";
	private String uid = "";
	private int init_process=0;  //0:没初始化 1:初始化完成 2:初始化中
	/**
	 * Set once a login success has been passed to the game. A later success while it is true is
	 * cached rather than delivered.
	 */
	private boolean hasEnteredGame = false;

	public void Init(Cocos2dxActivity activity) {
		mActivity = activity;
		// Initialization goes through the same dispatcher as game requests, so SDK setup is posted
		// to the UI thread rather than run here.
		callMethodCallback("SDKInit", "");
	}

	protected void onStart() {
		// sdk stays null until the posted InitSDK runs, so lifecycle events that arrive earlier
		// are dropped.
		if (sdk != null) {
			sdk.sdkOnStart(mActivity);
		}
	}

	protected void onResume() {
		if (sdk != null) {
			sdk.sdkOnResume(mActivity);
		}
	}

	protected void onStop() {
		if (sdk != null) {
			sdk.sdkOnStop(mActivity);
		}
	}

	protected void onDestroy() {
		if (sdk != null) {
			sdk.sdkOnDestroy(mActivity);
		}
	}

	protected void onPause() {
		if (sdk != null) {
			sdk.sdkOnPause(mActivity);
		}
	}

	protected void onConfigurationChanged(Configuration newConfig) {
		if (sdk != null) {
			sdk.onConfigurationChanged(newConfig);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (sdk != null) {
			sdk.handleResult(requestCode, resultCode, data);
		}
	}

	protected void onNewIntent(Intent intent) {
		if (sdk != null) {
			sdk.sdkOnNewIntent(mActivity,intent);
		}
	}

	protected void onRestart() {
		if (sdk != null) {
			sdk.sdkOnRestart(mActivity);
		}
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if(sdk != null){
			sdk.onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults);
		}
	}

	@Override
	public void callMethodCallback(String key_method, String param_data) {
		Log.i(TAG, "callMethodCallback:"+key_method);

		if(key_method.equals("LoginRequest")){
			Log.i(TAG, "LoginRequest Start!");
			// A result cached after an account switch is delivered at once, on the caller's
			// thread, without showing the SDK login.
			if(lastLoginResult != null)
			{
				//直接响应一次
				enterGame(lastLoginResult);
				return;
			}
			// Reset so the coming login success is treated as a first entry into the game.
			hasEnteredGame = false;
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					doLogin();
				}
			});
		} else if(key_method.equals("SDKInit")){
			Log.i(TAG, "SDKInit Start!");
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					InitSDK();
				}
			});
		} else if(key_method.equals("LoginOut")){
			Log.i(TAG, "LoginOut Start!");
			//清除最后一次登录
			lastLoginResult = null;
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Requires the SDK instance created by InitSDK.
					sdk.logOut();
				}
			});
		} else if(key_method.equals("SDKExit")){
			Log.i(TAG, "SDKExit Start!");
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
						sdk.exitGame(mActivity,new ExitCallback() {
							@Override
							public void onExit(boolean isExit) {
								// Only a confirmed exit closes the activity and then ends the
								// process with status 0.
								if(isExit){
									mActivity.finish();
									System.exit(0);
								}
							}
						});
				}
			});
		} else if(key_method.equals("SubmitExtendData")){
			Log.i(TAG, "SubmitExtendData Start!");
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try{
						JSONObject dataJSON = new JSONObject(param_data);
						String type="";
						// _id selects the report type: 101 gives "1", 102 gives "3" and 103 gives
						// "2". Any other value returns without reporting or replying.
						int _id=dataJSON.getInt("_id");
						if(_id==101){
							type="1";
						}else if(_id==102){
							type="3";
						}else if(_id==103){
						    type="2";
						}else{
							return;
						}
						GameRoleBean gameRoleBean=new GameRoleBean();
						gameRoleBean.setType(type);
						gameRoleBean.setRoleid(dataJSON.getString("roleId"));
						gameRoleBean.setRolename(dataJSON.getString("roleName"));
						gameRoleBean.setLevel(dataJSON.getString("roleLevel"));
						gameRoleBean.setServer_id(dataJSON.getString("zoneId"));
						gameRoleBean.setServer_name(dataJSON.getString("zoneName"));
						gameRoleBean.setHasGold(dataJSON.getString("balance"));
						gameRoleBean.setVip(dataJSON.getString("vip"));
						// Creation time is the current clock value at each report, not a value
						// from the game data.
						gameRoleBean.setRoleCreateTime(System.currentTimeMillis()+"");
						gameRoleBean.setSword("0");
						gameRoleBean.setExt("");
						sdk.uploadUserInfo(mActivity,gameRoleBean);
					}catch (Exception e){
						e.printStackTrace();
						Cocos2dxSDKHelper.nativeSDKCallMethodResp("SubmitExtendData", "param error");
					}
				}
			});
		} else if(key_method.equals("PayRequest")){
			Log.i(TAG, "PayRequest Start!");
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try{
					    JSONObject dataJSON = new JSONObject(param_data);
						long   money       = dataJSON.getLong("money");
						// Negative amounts are rejected before an order is built. Zero passes
						// through.
						if (money<0){
							Cocos2dxSDKHelper.nativeSDKCallMethodResp("PayRequest", "param error");
							return;
						}
                        PayInfo payInfo=new PayInfo();
                        // uid is set by enterGame, so it stays the empty string until a login has
                        // been delivered.
                        payInfo.setUid(uid);
                        payInfo.setRole_id(dataJSON.getString("role_id"));
                        payInfo.setRole_name(dataJSON.getString("role_name"));
                        payInfo.setRole_level(dataJSON.getString("role_level"));
                        payInfo.setServer_id(dataJSON.getString("real_server"));
                        payInfo.setServer_name(dataJSON.getString("serverName"));
                        // order_num fills both the game order number and the ext field, and
                        // product_name fills all three description fields.
                        payInfo.setGame_no(dataJSON.getString("order_num"));
                        payInfo.setPay_money(money+"");
                        payInfo.setOrder_desc(dataJSON.getString("product_name"));
                        payInfo.setOrder_name(dataJSON.getString("product_name"));
                        payInfo.setProduct_name(dataJSON.getString("product_name"));
                        payInfo.setExt(dataJSON.getString("order_num"));
                        sdk.pay(payInfo, new PayCallback() {
							@Override
							public void onPaySuccess(int code, String msg) {
							}

							@Override
							public void onPayFailed(int code, String msg) {
							}

							@Override
							public void onPayError(String msg) {
							}
						},mActivity);
					}catch (Exception e){
						e.printStackTrace();
						Cocos2dxSDKHelper.nativeSDKCallMethodResp("PayRequest", "param error");
					}
				}
			});
		}
	}

	private void InitSDK() {
		// Creates the instance that the sdk != null guards above check. Both listeners are
		// registered right after init is requested.
		sdk = SDKEntry.getSdkInstance();
		sdk.initSdk(mActivity, new InitCallback() {
			@Override
			public void onInitSuccess(int responseCode, String message) {
				// State 2 means doLogin ran before init finished, so the deferred login starts
				// here. Either way, the state ends at 1.
				if (init_process == 2) {
					init_process = 1;
					doLogin();
				}
				init_process = 1;
			}

			@Override
			public void onInitError(String errorMessage) {

			}

			@Override
			public void onInitFailed(int responseCode, String message) {

			}
		},true);

		sdk.setSDKLogoutListener(mActivity, new LogoutCallback() {
			@Override
			public void onLogoutSuccess() {
				// An SDK-side logout clears the cached result and the entry flag, so the next
				// LoginRequest opens a fresh login. It then notifies native code.
				lastLoginResult = null;
				hasEnteredGame = false;
				Cocos2dxSDKHelper.nativeSDKCallRegisterResp("LoginOut", "");
			}

			@Override
			public void onLogoutFailed() {

			}
		});

		sdk.sdkOnCreate(mActivity);
	}
	private void doLogin()
	{
		// Only state 0 defers. The call is marked pending (2) and resumed by onInitSuccess.
		if (init_process==0){
			init_process=2;
			return;
		}

		sdk.login(mActivity, new LoginCallback() {
			@Override
			public void onLoginError(String errorMessage) {
				Log.i(TAG, "onLoginError:msg=" + errorMessage);
			}

			@Override
			public void onLoginFailed(int responseCode, String message) {
				Log.i(TAG, "onLoginFailed:msg=" + message);
			}

			@Override
			public void onLoginSuccess(int responseCode, LoginResult loginResult) {
				// Only response code 0 is treated as success; other codes are ignored.
				if (responseCode == 0) {
					// A success after the game was entered is cached and the game is told to log
					// out, so its next LoginRequest picks up this result.
					if (hasEnteredGame)
					{
						lastLoginResult = loginResult;
						Cocos2dxSDKHelper.nativeSDKCallRegisterResp("LoginOut", "");
						return;
					}
					hasEnteredGame = true;
					enterGame(loginResult);
				}
			}
		});
	}

	private void enterGame(LoginResult loginResult)
	{
		// uid and token are kept in fields; PayRequest reads uid later.
		uid = loginResult.getUid();
		tokenid = loginResult.getToken();
		Log.i(TAG, "LoginSuccessed:uid=" + uid);
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
			json.put("token", tokenid);
			// The reply is sent under the LoginRequest key as JSON with uid, token and ret 0.
			json.put("ret", 0);// 0：登陆成功
		} catch (Exception e) {
			e.printStackTrace();
		}
		Cocos2dxSDKHelper.nativeSDKCallMethodResp("LoginRequest", json.toString());
	}
	@Override
	public String callMethodString(String key_method, String param_data) 
	{
		// Only GeTuiCID is answered, from the activity's static field. Every other key gets an
		// empty string.
		if(key_method.equals("GeTuiCID"))
		{	
			return clientapp.getuiCID;
		}else{
			return "";
		}
	}

	@Override
	public boolean callMethodBool(String key_method, String param_data) 
	{
		// Typed queries are not handled and return fixed defaults.
		return false;
	}

	@Override
	public float callMethodFloat(String key_method, String param_data) 
	{
		return 0;
	}

	@Override
	public int callMethodInt(String key_method, String param_data) 
	{
		return 0;
	}
}
