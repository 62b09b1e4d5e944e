/*
 * Checks the home screen, its menu and the screens the menu opens, with the clock pinned to a
 * known Tuesday so the day-based texts are predictable. The analytics log is read back through
 * Screens to check the order of hits and events.
 */
package com.gallator.todayyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.provider.Settings;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.gallator.todayyou.util.AppUtil;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void onTuesday() {
		// The language is static, so it is reset to EN before each test.
		AppUtil.setMyLanguage("EN");
		// The home screen's direction, colour and rahu time depend on the weekday, so the clock is
		// pinned; Calendar months are 0-based constants, hence Calendar.MARCH.
		SystemClock.setCurrentTimeMillis(new GregorianCalendar(2024, Calendar.MARCH, 5, 12, 0).getTimeInMillis());
	}

	@Test
	public void homeScreenShowsTodayInEnglish() {
		MainActivity home = Screens.home();
		assertEquals("5 March, 2024", Screens.text(home, R.id.textViewDate));
		assertEquals("TUESDAY", Screens.text(home, R.id.textViewDay));
		assertEquals("West", Screens.text(home, R.id.mainTv1_1));
		assertEquals("RED", Screens.text(home, R.id.mainTv2_2));
		assertEquals("From 03.00 to 04.30 Day/Night", Screens.text(home, R.id.mainTv3_3));
	}

	@Test
	public void languageSwitchRefillsHomeScreenAndIsTracked() {
		MainActivity home = Screens.home();
		// item2 toggles the language: the first click goes from EN to SI, refills the views at
		// once and logs an event, and a second click returns to EN.
		shadowOf(home).clickMenuItem(R.id.item2);
		assertEquals("SI", AppUtil.getMyLanguage());
		assertEquals("5 ud\u00be;=\" 2024", Screens.text(home, R.id.textViewDate));
		assertEquals("w\u00d5yrejdod", Screens.text(home, R.id.textViewDay));
		assertEquals("niakdysr", Screens.text(home, R.id.mainTv1_1));
		// contains rather than equals, because context and start hits are logged alongside the
		// event.
		assertTrue(Screens.analytics().contains("event MAIN / Change Language / SI / 1"));

		shadowOf(home).clickMenuItem(R.id.item2);
		assertEquals("EN", AppUtil.getMyLanguage());
		assertEquals("TUESDAY", Screens.text(home, R.id.textViewDay));
	}

	@Test
	public void rahuTableShowsEveryDayInCurrentLanguage() {
		MainActivity home = Screens.home();
		shadowOf(home).clickMenuItem(R.id.item1);
		RahuTimeActivity table = Screens.follow(home, RahuTimeActivity.class);
		assertEquals("SUNDAY", Screens.text(table, R.id.rhTmTv1));
		// rhTmTv77 joins three labelled values with newlines, and the exact layout of that text is
		// pinned here.
		assertEquals("Lucky Side\n East\nLucky Colour\n BLUE\nRahu Time\n From 09.00 to 10.30", Screens.text(table, R.id.rhTmTv77));

		// Back on the table finishes it and starts MainActivity, as the follow below asserts.
		Screens.back(table);
		assertTrue(table.isFinishing());
		Screens.follow(table, MainActivity.class);

		AppUtil.setMyLanguage("SI");
		home = Screens.home();
		shadowOf(home).clickMenuItem(R.id.item1);
		assertEquals("fikiqrdod", Screens.text(Screens.follow(home, RahuTimeActivity.class), R.id.rhTmTv7));
	}

	@Test
	public void aboutScreenOfflineSendsToWirelessSettings() {
		MainActivity home = Screens.home();
		shadowOf(home).clickMenuItem(R.id.item3);
		CopyrightActivity about = Screens.follow(home, CopyrightActivity.class);
		Screens.offline();
		// Both link buttons take the same offline path: a toast, then the wireless settings
		// screen.
		for (int button : new int[] { R.id.googleBtn, R.id.linkedBtn }) {
			about.findViewById(button).performClick();
			assertEquals("You Do not have Internet Connection", ShadowToast.getTextOfLatestToast());
			assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(about).getNextStartedActivity().getAction());
		}
		Screens.back(about);
		Screens.follow(about, MainActivity.class);
	}

	@Test
	public void screensReportStartAndStopAndActionsSendEvents() {
		// Built through a controller rather than Screens.home so the test can pause and stop it
		// later.
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		home.get().findViewById(R.id.button2).performClick();
		OptionActivity options = Screens.follow(home.get(), OptionActivity.class);
		// Stopping home only after the options screen has started puts "stop MainActivity" after
		// "start OptionActivity"; each screen logs its context before its start, and the call
		// event carries the value 4.
		home.pause().stop();
		options.findViewById(R.id.callBtn).performClick();
		assertEquals(Arrays.asList("context MainActivity", "start MainActivity", "context OptionActivity",
				"start OptionActivity", "stop MainActivity", "event CONTACTS & SERVICES / Call Option / CALL / 4"),
				Screens.analytics());
	}

	@Test
	public void backOnHomeScreenClosesTheApp() {
		MainActivity home = Screens.home();
		Screens.back(home);
		assertTrue(home.isFinishing());
		// Back on home finishes the screen without starting anything, unlike every other screen
		// tested.
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
