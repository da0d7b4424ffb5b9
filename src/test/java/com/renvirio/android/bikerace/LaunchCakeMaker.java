/*
 * Fakes the device's OpenGL ES version, then builds CakeMaker and drives it to the resumed state;
 * the tests reuse launch, and its own test prints the log.
 */
package com.renvirio.android.bikerace;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game on a device that Robolectric plays, logging to stdout:
 * mvn -q test -Dtest=LaunchCakeMaker
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchCakeMaker {
	static ActivityController<CakeMaker> launch(int glEsVersion) {
		ConfigurationInfo info = new ConfigurationInfo();
		// The high 16 bits hold the major version, so 0x20000 means 2.0 and 0x10001 means 1.1.
		info.reqGlEsVersion = glEsVersion;
		ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setDeviceConfigurationInfo(info);
		// setup runs create, start, postCreate, resume and visible in that order.
		ActivityController<CakeMaker> controller = Robolectric.buildActivity(CakeMaker.class).setup();
		// Runs anything posted during startup before callers read the logs.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	@Test
	public void launch() {
		ShadowLog.stream = System.out;
		launch(0x20000);
	}
}
