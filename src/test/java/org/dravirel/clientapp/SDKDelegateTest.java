/*
 * Drives clientapp under Robolectric only through the static Cocos2dxSDKHelper entry points the
 * native game uses. It then reads ShadowLog for what reached the SDK stub, tagged "SDKEntry", and
 * what went back to the game, tagged "Cocos2dxSDKHelper". The stub posts its init and login
 * callbacks to the main looper, so steps idle that looper before reading replies.
 */
package org.dravirel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.newsea.sdk.SDKEntry;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The jobs as the native game drives them, through Cocos2dxSDKHelper; what it is told is read from the log. */
@RunWith(RobolectricTestRunner.class)
public class SDKDelegateTest {
	/**
	 * A valid pay request; the bad-payment test derives its cases from it by string replacement.
	 * Money 6 arrives as pay_money=6, order_num "o-1" as both game_no and ext, and product_name
	 * "Gems" as order_desc, order_name and product_name.
	 */
	private static final String ORDER = "{\"money\":6,\"role_id\":\"r1\",\"role_name\":\"Hero\",\"role_level\":\"10\","
			+ "\"real_server\":\"s1\",\"serverName\":\"One\",\"order_num\":\"o-1\",\"product_name\":\"Gems\"}";

	private static clientapp start() {
		return Robolectric.buildActivity(clientapp.class).setup().get();
	}

	private static void call(String key, String param) {
		Cocos2dxSDKHelper.callMethodCallback(key, param);
		// Without this idle the SDK stub's posted login callback would not have run yet, and no
		// reply would be logged.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Log messages of the given tags, in order; "Cocos2dxSDKHelper" holds what the game was told. */
	private static List<String> log(String... tags) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (Arrays.asList(tags).contains(item.tag)) {
				messages.add(item.msg);
			}
		}
		return messages;
	}

	private static String last(List<String> messages) {
		return messages.get(messages.size() - 1);
	}

	private static JSONObject login() throws Exception {
		call("LoginRequest", "{}");
		// The reply is logged as "LoginRequest " followed by the JSON, so cutting the key and its
		// space leaves an object holding uid, token and ret.
		return new JSONObject(last(log("Cocos2dxSDKHelper")).substring("LoginRequest ".length()));
	}

	@Test
	public void startInitialisesTheSdkAndRepliesToTheGame() throws Exception {
		clientapp activity = start();
		assertTrue(activity.getApplication() instanceof OnlineApplication);
		assertTrue(log("SDKEntry").contains("sdkOnCreate"));
		JSONObject reply = login();
		assertEquals(last(log("SDKEntry")), "login " + reply.getString("uid"));
		assertFalse(reply.getString("token").isEmpty());
		assertEquals(0, reply.getInt("ret"));
	}

	@Test
	public void loginBeforeInitFinishesWaitsForIt() {
		Robolectric.buildActivity(clientapp.class).create();
		Cocos2dxSDKHelper.callMethodCallback("LoginRequest", "{}");
		// Only create() ran and the looper was not idled, so init success is still queued. No
		// "login" line follows sdkOnCreate, which means the app holds the game's request until
		// init reports back.
		assertEquals(List.of("sdkOnCreate"), log("SDKEntry"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(last(log("Cocos2dxSDKHelper")).startsWith("LoginRequest {\"uid\""));
	}

	@Test
	public void accountSwitchLogsTheGameOutAndHandsItTheNewAccount() throws Exception {
		start();
		String first = login().getString("uid");
		// Calls the stub directly, as if the user picked another account in the SDK's own menu;
		// the stub signs in the next account at once.
		SDKEntry.getSdkInstance().switchAccount();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("LoginOut ", last(log("Cocos2dxSDKHelper")));
		String signedIn = last(log("SDKEntry"));
		String second = login().getString("uid");
		assertNotEquals(first, second);
		// The second LoginRequest is answered with the account the switch already signed in, and
		// no new SDK login happens, since the last "SDKEntry" line is unchanged.
		assertEquals(signedIn, "login " + second);
		assertEquals(signedIn, last(log("SDKEntry")));
	}

	@Test
	public void logoutDropsTheCachedAccount() throws Exception {
		start();
		login();
		SDKEntry.getSdkInstance().switchAccount();
		shadowOf(Looper.getMainLooper()).idle();
		String switched = last(log("SDKEntry"));
		// A logout from the game side drops that cached account, so the next LoginRequest signs in
		// a fresh account with a different uid.
		call("LoginOut", "");
		assertEquals("logOut", last(log("SDKEntry")));
		assertEquals("LoginOut ", last(log("Cocos2dxSDKHelper")));
		assertNotEquals(switched, "login " + login().getString("uid"));
	}

	@Test
	public void exitCancelledKeepsTheGameRunning() {
		clientapp activity = start();
		call("SDKExit", "");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void roleDataUploadsOnlyKnownIdsWithTheirTypes() {
		start();
		// Ids 101, 102 and 103 upload with types 1, 3 and 2 in that order, and 104 is dropped with
		// no upload.
		for (int id : new int[] {101, 102, 103, 104}) {
			call("SubmitExtendData", "{\"_id\":" + id + ",\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"10\","
					+ "\"zoneId\":\"s1\",\"zoneName\":\"One\",\"balance\":\"50\",\"vip\":\"2\"}");
		}
		List<String> uploads = log("SDKEntry");
		uploads.removeIf(message -> !message.startsWith("uploadUserInfo"));
		assertEquals(3, uploads.size());
		String[] types = {"1", "3", "2"};
		for (int i = 0; i < 3; i++) {
			assertTrue(uploads.get(i).startsWith("uploadUserInfo type=" + types[i] + " roleid=r1 rolename=Hero level=10"
					+ " server_id=s1 server_name=One hasGold=50 vip=2 roleCreateTime="));
		}
		call("SubmitExtendData", "{\"_id\":101}");
		// A known id with its role fields missing is not uploaded, and "SubmitExtendData param
		// error" is the only message the game got in this test.
		assertEquals(List.of("SubmitExtendData param error"), log("Cocos2dxSDKHelper"));
	}

	@Test
	public void paymentGoesToBillingWithTheSignedInUid() throws Exception {
		start();
		String uid = login().getString("uid");
		call("PayRequest", ORDER);
		assertEquals("pay uid=" + uid + " role_id=r1 role_name=Hero role_level=10 server_id=s1 server_name=One"
				+ " game_no=o-1 pay_money=6 order_desc=Gems order_name=Gems product_name=Gems ext=o-1",
				last(log("SDKEntry")));
		assertFalse(last(log("Cocos2dxSDKHelper")).startsWith("PayRequest"));
	}

	@Test
	public void badPaymentsTellTheGameParamError() {
		start();
		call("PayRequest", ORDER.replace("\"money\":6", "\"money\":-1"));
		call("PayRequest", ORDER.replace("\"serverName\"", "\"server\""));
		// A negative amount and a missing serverName are each refused before the SDK is called.
		// Each gives the game one "PayRequest param error", and no pay line is logged.
		assertEquals(List.of("PayRequest param error", "PayRequest param error"), log("Cocos2dxSDKHelper"));
		assertFalse(last(log("SDKEntry")).startsWith("pay"));
	}

	@Test
	public void queriesAnswerTheCidAndDefaults() {
		start();
		clientapp.getuiCID = "cid-1";
		assertEquals("cid-1", Cocos2dxSDKHelper.callMethodString("GeTuiCID", ""));
		// Only "GeTuiCID" has a string answer, and other keys give an empty string. The bool,
		// float and int queries give false and 0 even for that key.
		assertEquals("", Cocos2dxSDKHelper.callMethodString("Other", ""));
		assertFalse(Cocos2dxSDKHelper.callMethodBool("GeTuiCID", ""));
		assertEquals(0, Cocos2dxSDKHelper.callMethodFloat("GeTuiCID", ""), 0);
		assertEquals(0, Cocos2dxSDKHelper.callMethodInt("GeTuiCID", ""));
	}

	@Test
	public void lifecycleReachesTheSdkAndAudioRunsWhileStarted() {
		ActivityController<clientapp> app = Robolectric.buildActivity(clientapp.class).setup();
		clientapp activity = app.get();
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		app.pause().stop().restart().resume().newIntent(new Intent());
		activity.onConfigurationChanged(landscape);
		activity.onActivityResult(1, 0, null);
		activity.onRequestPermissionsResult(1, new String[0], new int[0]);
		app.pause().stop().destroy();
		// "start" and "stop" come from FMODAudioDevice, so audio starts before sdkOnStart and
		// stops before sdkOnStop each time. Every other activity callback reaches the SDK stub
		// once, in call order.
		assertEquals(List.of("sdkOnCreate", "start", "sdkOnStart", "sdkOnResume", "sdkOnPause", "stop", "sdkOnStop",
				"sdkOnRestart", "start", "sdkOnStart", "sdkOnResume", "sdkOnNewIntent", "onConfigurationChanged",
				"handleResult", "onRequestPermissionsResult", "sdkOnPause", "stop", "sdkOnStop", "sdkOnDestroy"),
				log("SDKEntry", "FMODAudioDevice"));
	}
}
