/*
 * Plays the native game's part against the real activity: after create, start and resume, each
 * non-blank line of the script becomes one Cocos2dxSDKHelper.callMethodCallback. The main looper
 * is drained after each call, so replies posted through a Handler are logged before the next call.
 */
package org.dravirel.clientapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: runs the app under Robolectric as Android does and plays the native game's part. Each
 * line of the file named by the system property "calls" is a method key, a space and its param.
 * Run only by name: mvn -B test -Dtest=GameHost -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
	@Test
	public void run() throws Exception {
		// The application's log comes first, as it was made before this method ran.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
		ShadowLog.stream = System.out;
		ActivityController<clientapp> app = Robolectric.buildActivity(clientapp.class).create().start().resume();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			if (!line.isBlank()) {
				// A limit of 2 splits only at the first space, so a JSON param keeps its own
				// spaces, and a line with no space sends an empty param.
				String[] call = line.split(" ", 2);
				Cocos2dxSDKHelper.callMethodCallback(call[0], call.length > 1 ? call[1] : "");
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		app.pause().stop().destroy();
	}
}
