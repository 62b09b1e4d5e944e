/*
 * Looks up the launcher activity through the package manager rather than naming a class, builds it
 * from that launch intent and prints the home-screen texts. The service is stopped in finally, so
 * it shuts down even when building the screen fails.
 */
package com.gallator.todayyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import java.nio.file.Paths;
import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import example.horoscopeapi.HoroscopeService;

/**
 * The start, with Robolectric as the device: launches the manifest's launcher activity, with the
 * horoscope service stand-in running and the clock at now, and prints what the home screen shows.
 * Run by the README's start command; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		HoroscopeService service = new HoroscopeService(Paths.get("stubs/horoscope/readings.txt"), 80);
		service.start();
		try {
			// Unlike the other tests, the clock follows real time, so the printout shows today.
			SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
			Context context = RuntimeEnvironment.getApplication();
			// getLaunchIntentForPackage resolves the manifest's MAIN and LAUNCHER activity, and
			// gives null when there is none.
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			Activity home = Robolectric.buildActivity(
					Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
			int[] shown = { R.id.textViewwish, R.id.textViewDate, R.id.textViewDay, R.id.mainTv1, R.id.mainTv1_1,
					R.id.mainTv2, R.id.mainTv2_2, R.id.mainTv3, R.id.mainTv3_3 };
			// The texts are printed in the order of shown, with each label line followed by its
			// value.
			for (int id : shown)
				System.out.println(((TextView) home.findViewById(id)).getText());
		} finally {
			service.stop();
		}
	}
}
