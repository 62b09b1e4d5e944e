/*
 * Checks the screen reached through button2: a nine-row list of service pages, each opened in a
 * browser, the writer's name in the current language, and the call, email and map buttons. Each
 * action is judged by the intent it starts or the dialog it shows.
 */
package com.gallator.todayyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.gallator.todayyou.util.AppUtil;

@RunWith(RobolectricTestRunner.class)
public class OptionActivityTest {

	@Before
	public void inEnglish() {
		// The language is static and survives between tests, so each test starts in English.
		AppUtil.setMyLanguage("EN");
	}

	private static OptionActivity services() {
		MainActivity home = Screens.home();
		home.findViewById(R.id.button2).performClick();
		return Screens.follow(home, OptionActivity.class);
	}

	private static void clickRow(OptionActivity services, int position) {
		ListView list = (ListView) services.findViewById(R.id.listView1);
		// Same click helper as the grid tests: a new row view with its position passed as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void serviceRowOpensItsPageAndWriterShowsInCurrentLanguage() {
		OptionActivity services = services();
		assertEquals(9, ((ListView) services.findViewById(R.id.listView1)).getAdapter().getCount());
		assertEquals("Amali Example Perera", ((TextView) services.findViewById(R.id.textView1)).getText());
		clickRow(services, 2);
		Intent page = shadowOf(services).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://www.astro-services.example/horoscopeMatching.html", page.getDataString());

		// Going offline only now means the row 2 click ran online; the last row, 8, then takes the
		// offline path.
		Screens.offline();
		clickRow(services, 8);
		assertEquals("You Do not have Internet Connection", ShadowToast.getTextOfLatestToast());
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(services).getNextStartedActivity().getAction());

		AppUtil.setMyLanguage("SI");
		// services() builds a new screen, so its name is read in SI while that screen is being set
		// up.
		assertEquals(".hd;%s vhia wf\u00ed.=Kj\u00beOk", ((TextView) services().findViewById(R.id.textView1)).getText());
	}

	@Test
	public void contactsCallWriteAndShowAddress() {
		OptionActivity services = services();
		services.findViewById(R.id.callBtn).performClick();
		Intent call = shadowOf(services).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+15555550123", call.getDataString());

		services.findViewById(R.id.emlBtn).performClick();
		// The email goes through a chooser, and the actual send intent travels in EXTRA_INTENT.
		Intent chooser = shadowOf(services).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("contact@astro-services.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		services.findViewById(R.id.mapBtn).performClick();
		AlertDialog address = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Address", shadowOf(address).getTitle());
		// The dialog's button click is handled by a message posted to the main looper, so the
		// looper is idled before the started intent is read.
		address.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The geo URI carries both coordinates to six decimals and a zoom of 19.
		assertEquals("geo:6.900000,79.900000?z=19", shadowOf(services).getNextStartedActivity().getDataString());

		Screens.back(services);
		Screens.follow(services, MainActivity.class);
	}
}
