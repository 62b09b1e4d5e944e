/*
 * Static check, made before requests, of whether the active network is up.
 */
package com.gallator.todayyou.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DetectConnection {

	// True when the active network is connected.
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connManager.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, which is why null is tested
		// before isConnected.
		return netInfo != null && netInfo.isConnected();
	}
}
