/*
 * Robolectric tests of the Hall screen: what it shows at launch and after the image is tapped, its
 * options menu, the sound toggle, the language dialog and what each of its entries picks, the
 * about and exit items, and the SMS intent built by Utilities.sendSMS. Every test starts from
 * AppTest's reset, so sound is on and no language is set.
 */
package com.dornelor.games.refranera;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dornelor.games.refranera.constants.Consts;
import com.dornelor.games.refranera.constants.Language;
import com.dornelor.games.refranera.logic.AbstractActivity;
import com.dornelor.games.refranera.logic.Utilities;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HallTest extends AppTest {

	@Test
	public void openTheApp() {
		Hall hall = startHall();
		Button start = hall.findViewById(R.id.buttonStartRefranera);
		ImageView image = hall.findViewById(R.id.imageHall);
		// With no language set, starting Hall picks one from the device locale, which is English
		// under Robolectric's default settings.
		assertEquals(Language.EN, Hall.language);
		assertEquals(View.INVISIBLE, start.getVisibility());
		assertEquals(R.drawable.initial, drawableOf(image));

		image.performClick();
		assertEquals(View.VISIBLE, start.getVisibility());
		assertEquals(View.VISIBLE, hall.findViewById(R.id.configHall).getVisibility());
		assertEquals("Ask for a proverb", start.getText().toString());
		assertEquals(R.drawable.bkg, drawableOf(image));

		// Hiding the button by hand and tapping again shows that a later tap does not reveal it
		// again.
		start.setVisibility(View.INVISIBLE);
		image.performClick();
		assertEquals(View.INVISIBLE, start.getVisibility());
	}

	@Test
	public void deviceLanguageIsEsEnOrFrElseEs() {
		Locale device = Locale.getDefault();
		String[] devices = { "es", "en", "fr", "de", "it" };
		// Only es, en and fr map to their own language; de and it fall back to ES even though DE
		// and IT are Language values.
		Language[] expected = { Language.ES, Language.EN, Language.FR, Language.ES, Language.ES };
		try {
			for (int i = 0; i < devices.length; i++) {
				Locale.setDefault(new Locale(devices[i]));
				assertEquals(expected[i], AbstractActivity.getNativeLanguage());
			}
		} finally {
			// Restored in finally so that later tests see the original locale even after a failed
			// assertion.
			Locale.setDefault(device);
		}
	}

	@Test
	public void hallMenu() {
		Hall hall = startHall();
		// Set before the menu is built, so the menu must show the stopped icon from the start.
		Hall.soundEnabled = false;
		hall.findViewById(R.id.imageHall).performClick();
		hall.findViewById(R.id.configHall).performClick();
		Menu menu = shadowOf(hall).getOptionsMenu();
		assertEquals(5, menu.size());
		assertEquals("Search", menu.findItem(R.id.menu_search).getTitle().toString());
		assertEquals("Sound", menu.findItem(R.id.menu_sound).getTitle().toString());
		assertEquals("Language", menu.findItem(R.id.menu_language).getTitle().toString());
		assertEquals("About", menu.findItem(R.id.menu_info).getTitle().toString());
		assertEquals("Exit", menu.findItem(R.id.menu_home).getTitle().toString());
		assertEquals(R.drawable.menu_sound_stopped, soundIconOf(menu));
	}

	@Test
	public void soundOnOff() {
		Hall hall = startHall();
		Menu menu = openMenu(hall);
		// Sound starts on after the reset, so the first action turns it off and the second turns
		// it back on, each time swapping the icon.
		menu.performIdentifierAction(R.id.menu_sound, 0);
		assertEquals(false, Hall.soundEnabled);
		assertEquals(R.drawable.menu_sound_stopped, soundIconOf(menu));
		menu.performIdentifierAction(R.id.menu_sound, 0);
		assertEquals(true, Hall.soundEnabled);
		assertEquals(R.drawable.menu_sound, soundIconOf(menu));
	}

	@Test
	public void chooseALanguage() {
		Hall hall = startHall();
		openMenu(hall).performIdentifierAction(R.id.menu_language, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Choose a language", shadowOf(dialog).getTitle().toString());
		assertArrayEquals(Consts.LANGUAGES_EN, shadowOf(dialog).getItems());

		// Item 5 of the English list sets ES; the start button and the menu title then switch to
		// Spanish at once.
		shadowOf(dialog).clickOnItem(5);
		assertEquals(Language.ES, Hall.language);
		assertEquals("Pedir un refrán", ((Button) hall.findViewById(R.id.buttonStartRefranera)).getText().toString());
		assertEquals("Idioma", openMenu(hall).findItem(R.id.menu_language).getTitle().toString());
	}

	@Test
	public void everyListedLanguagePicksItsLanguage() {
		Hall hall = startHall();
		for (Language shown : Language.values()) {
			Hall.language = shown;
			Utilities.showLanguageDialog(hall);
			ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
			StringBuilder picked = new StringBuilder(shown + ":");
			for (int i = 0; i < dialog.getItems().length; i++) {
				// Each click changes Hall.language, but the dialog already shown keeps the items
				// of the list it opened with.
				dialog.clickOnItem(i);
				picked.append(" ").append(Hall.language);
			}
			// The message starts with the list's own language, so a failing run names the list
			// whose picks differ.
			assertEquals(shown + ": " + EXPECTED_PICKS[shown.ordinal()], picked.toString());
		}
	}

	/** What each list's items pick, in Language order: the lists are sorted by their own names. */
	private static final String[] EXPECTED_PICKS = { "DE ES FR EN IT PT", "EN FR DE IT PT ES",
			"DE EN ES FR IT PT", "FR EN IT PT ES DE", "DE ES FR EN IT PT", "DE EN FR IT PT ES" };

	@Test
	public void studioWebPage() {
		Hall hall = startHall();
		openMenu(hall).performIdentifierAction(R.id.menu_info, 0);
		Intent web = shadowOf(hall).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(Uri.parse(Consts.WEB_DORNELOR), web.getData());
	}

	@Test
	public void leave() {
		Hall hall = startHall();
		openMenu(hall).performIdentifierAction(R.id.menu_home, 0);
		assertTrue(hall.isFinishing());
	}

	@Test
	public void sendAProverbBySms() {
		Hall hall = startHall();
		// Calls Utilities directly; the intent uses the SMS compose type and carries the text in
		// the sms_body extra.
		Utilities.sendSMS(hall, "Better late than never");
		Intent sms = shadowOf(hall).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("Better late than never", sms.getStringExtra("sms_body"));
	}
}
