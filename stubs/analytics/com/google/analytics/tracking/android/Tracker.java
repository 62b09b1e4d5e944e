/*
 * Stand-in for Google Analytics v2's Tracker: logs each event with android.util.Log and sends
 * nothing.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

	public void sendEvent(String category, String action, String label, Long value) {
		Log.i(EasyTracker.TAG, "event " + category + " / " + action + " / " + label + " / " + value);
	}
}
