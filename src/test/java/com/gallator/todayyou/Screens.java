/*
 * Helpers shared by the Robolectric tests: building screens from the intents their predecessors
 * sent, reading a view's text, pressing Back, cutting the network and reading the analytics log in
 * order.
 */
package com.gallator.todayyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Moves through the app as Android would: the screen an activity starts is built from the intent
 * it sent.
 */
final class Screens {

	static MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		// getNextStartedActivity removes the intent it returns, so a second follow on the same
		// screen gets the next started intent, or null if there is none.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void back(Activity screen) {
		// Only ACTION_DOWN is sent, which is enough because the screens handle Back in onKeyDown.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static void offline() {
		Context context = RuntimeEnvironment.getApplication();
		// A null active network makes DetectConnection report no connection for the rest of the
		// test.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	static List<String> analytics() {
		List<String> hits = new ArrayList<String>();
		// Keeps the messages logged under the "Analytics" tag in the order they were logged.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics"))
			hits.add(item.msg);
		return hits;
	}
}
