/*
 * Drives the zodiac grid and both result screens end to end through Screens, setting the language
 * in AppUtil before each screen is built. Tests that need readings start a local HoroscopeService
 * on port 80, which reads stubs/horoscope/readings.txt, and the @After method stops it after each
 * test. The other tests leave it down so they exercise the failure paths. Each screen is reached
 * by clicking through from the home screen and building the next activity from the intent the
 * previous one sent, so the extras and target classes are checked along the way.
 */
package com.gallator.todayyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.GridView;
import android.widget.TextView;

import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import com.gallator.todayyou.util.AppUtil;

import example.horoscopeapi.HoroscopeService;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeActivityTest {
	private HoroscopeService service;

	@Before
	public void setUp() {
		// The language is static and outlives each test, so it is reset to EN before every one.
		AppUtil.setMyLanguage("EN");
		// The readings are fetched in line, so each screen shows its answer once it is set up.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopService() {
		if (service != null)
			service.stop();
	}

	private void startService() throws Exception {
		// The readings path is relative to the working directory the tests run from.
		service = new HoroscopeService(Paths.get("stubs/horoscope/readings.txt"), 80);
		service.start();
	}

	private static HoroscopeActivity grid() {
		// Each call builds a new home screen and clicks button1, then builds the grid from the
		// intent that click started.
		MainActivity home = Screens.home();
		home.findViewById(R.id.button1).performClick();
		return Screens.follow(home, HoroscopeActivity.class);
	}

	private static void choose(HoroscopeActivity grid, int position) {
		GridView signs = (GridView) grid.findViewById(R.id.GridView1);
		// A new cell is built for the position and clicked, with the position also passed as the
		// id to match getItemId.
		signs.performItemClick(signs.getAdapter().getView(position, null, signs), position, position);
	}

	private static String today() {
		// Uses the same pattern and locale as the service's date stamp, so the result screen's
		// date text can be compared with it directly.
		return LocalDate.now().format(DateTimeFormatter.ofPattern("d MMMM, yyyy", Locale.ENGLISH));
	}

	@Test
	public void gridNamesTwelveSignsAndOpensResultOfCurrentLanguage() {
		HoroscopeActivity grid = grid();
		GridView signs = (GridView) grid.findViewById(R.id.GridView1);
		assertEquals(12, signs.getAdapter().getCount());
		// Cell 11 is the last sign, so this checks the end of the English name table.
		assertEquals("PISCES", ((TextView) signs.getAdapter().getView(11, null, signs).findViewById(R.id.icon_text)).getText());
		choose(grid, 3);
		Intent result = shadowOf(grid).getNextStartedActivity();
		assertEquals(HoroscopeResultEnglishActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(3, result.getIntExtra("id", -1));

		// Switching to SI changes both the label table and the result class that the click opens,
		// while the id stays 3.
		AppUtil.setMyLanguage("SI");
		grid = grid();
		signs = (GridView) grid.findViewById(R.id.GridView1);
		assertEquals("uSk", ((TextView) signs.getAdapter().getView(11, null, signs).findViewById(R.id.icon_text)).getText());
		choose(grid, 3);
		result = shadowOf(grid).getNextStartedActivity();
		assertEquals(HoroscopeResultSinhalaActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(3, result.getIntExtra("id", -1));

		// Back on the grid must start MainActivity; follow asserts the class of the started
		// screen.
		Screens.back(grid);
		Screens.follow(grid, MainActivity.class);
	}

	@Test
	public void englishReadingOfChosenSign() throws Exception {
		startService();
		HoroscopeActivity grid = grid();
		choose(grid, 0);
		// With the service up and EN selected, the reading text comes from readings.txt through
		// the service and the date must equal today().
		HoroscopeResultEnglishActivity result = Screens.follow(grid, HoroscopeResultEnglishActivity.class);
		assertEquals("ARIES", Screens.text(result, R.id.textView1));
		assertEquals("A bold start pays off today; speak first and others will follow.", Screens.text(result, R.id.textView3));
		assertEquals(today(), Screens.text(result, R.id.textView2));

		Screens.back(result);
		Screens.follow(result, HoroscopeActivity.class);
	}

	@Test
	public void englishReadingKeepsItsViewsWhenServiceIsDown() {
		// No service was started, so the request fails; the reading and date views are expected to
		// stay empty rather than the screen crashing.
		HoroscopeActivity grid = grid();
		choose(grid, 0);
		HoroscopeResultEnglishActivity result = Screens.follow(grid, HoroscopeResultEnglishActivity.class);
		assertEquals("", Screens.text(result, R.id.textView3));
		assertEquals("", Screens.text(result, R.id.textView2));
	}

	@Test
	public void englishReadingOfflineSendsToWirelessSettingsAndCloses() {
		HoroscopeActivity grid = grid();
		choose(grid, 0);
		// offline() comes after the click but before follow, because the result screen checks the
		// network while it is being set up.
		Screens.offline();
		HoroscopeResultEnglishActivity result = Screens.follow(grid, HoroscopeResultEnglishActivity.class);
		assertEquals("You Do not have Internet Connection", ShadowToast.getTextOfLatestToast());
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(result).getNextStartedActivity().getAction());
		assertTrue(result.isFinishing());
	}

	@Test
	public void sinhalaReadingOfChosenSign() throws Exception {
		startService();
		AppUtil.setMyLanguage("SI");
		HoroscopeActivity grid = grid();
		choose(grid, 2);
		HoroscopeResultSinhalaActivity result = Screens.follow(grid, HoroscopeResultSinhalaActivity.class);
		assertEquals("us:=k", Screens.text(result, R.id.textView1));
		assertEquals("wo oji Tng Y=N oskla f\u00f5jd' Y=N \u00c8Ydj niakdysr' Y=N j\u00beKh ks,a'", Screens.text(result, R.id.resTv));
		assertEquals(today(), Screens.text(result, R.id.textView2));

		Screens.back(result);
		Screens.follow(result, HoroscopeActivity.class);
	}

	@Test
	public void sinhalaReadingShowsNotFoundWhenServiceIsDown() {
		// Without the service the Sinhala screen is expected to show a "Not Found" dialog and a
		// toast, whereas the English screen shows neither.
		AppUtil.setMyLanguage("SI");
		HoroscopeActivity grid = grid();
		choose(grid, 2);
		Screens.follow(grid, HoroscopeResultSinhalaActivity.class);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Not Found", shadowOf(alert).getTitle());
		assertEquals("Connection Problem", ShadowToast.getTextOfLatestToast());
	}
}
