/*
 * Robolectric tests of the Refranera screen, reached from Hall as a user would through
 * startRefranera. Timed steps sleep real milliseconds and then run the main looper, so the tap,
 * thinking image, advice image and proverb dialog are checked in order. Expected images are chosen
 * by Utilities.isNight at test time, so the tests pass by day and by night. Other tests cover
 * sharing, closing the dialog, the sound and back items, night hours set through the time zone,
 * and when the screens speak.
 */
package com.dornelor.games.refranera.logic;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornelor.games.refranera.AppTest;
import com.dornelor.games.refranera.Hall;
import com.dornelor.games.refranera.R;
import com.dornelor.games.refranera.constants.Consts;
import com.dornelor.games.refranera.constants.Language;
import com.dornelor.games.refranera.res.Proverbs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RefraneraTest extends AppTest {

	@Test
	public void proverbScreen() {
		ActivityController<Refranera> screen = startRefranera();
		Refranera refranera = screen.get();
		assertEquals(Utilities.isNight() ? R.drawable.state_standby_night : R.drawable.state_standby,
				drawableOf((ImageView) refranera.findViewById(R.id.button)));
		// assertSame holds because the stub GoogleAdView keeps the spec passed to showAds as its
		// tag.
		assertSame(Consts.AD_SENSE_SPEC, refranera.findViewById(R.id.adviewRefranera).getTag());
		MediaPlayer music = player(R.raw.soundbkg);
		assertTrue(music.isLooping());
		assertTrue(music.isPlaying());
		// Pausing the activity must stop the looping background music.
		screen.pause();
		assertFalse(music.isPlaying());
	}

	@Test
	public void askForAProverb() throws InterruptedException {
		Refranera refranera = startRefranera().get();
		ImageView image = refranera.findViewById(R.id.button);
		boolean night = Utilities.isNight();
		image.performClick();
		assertEquals(night ? R.drawable.state_thinking_night : R.drawable.state_thinking, drawableOf(image));
		assertTrue(player(R.raw.thinking1).isPlaying());

		// 1250 ms after the tap, the image has moved on to one of the two advice pictures.
		waitMillis(1250);
		int advice = drawableOf(image);
		assertTrue(night ? advice == R.drawable.state_advice1_night || advice == R.drawable.state_advice2_night
				: advice == R.drawable.state_advice1 || advice == R.drawable.state_advice2);

		// At 1850 ms in all, the proverb dialog is showing.
		waitMillis(600);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Grandma says...", shadowOf(dialog).getTitle().toString());
		assertEquals(R.drawable.abuela_icon, drawableOf((ImageView) dialog.findViewById(R.id.image)));
		assertEquals("Share", ((TextView) dialog.findViewById(R.id.buttonShare)).getText().toString());
		String proverb = ((TextView) dialog.findViewById(R.id.text)).getText().toString();
		// The shown text is a proverb from the English table in quotes, as getRandomAdvice wraps
		// it; the quotes are spoken too.
		assertTrue(proverb, proverb.startsWith("\"") && proverb.endsWith("\"")
				&& Proverbs.getAll(Language.EN).contains(proverb.substring(1, proverb.length() - 1)));
		assertEquals(proverb, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
	}

	private static Dialog proverbDialog(Refranera refranera) throws InterruptedException {
		refranera.findViewById(R.id.button).performClick();
		// 2000 ms is past the 1850 ms that askForAProverb shows is enough for the dialog.
		waitMillis(2000);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void shareAProverb() throws InterruptedException {
		Refranera refranera = startRefranera().get();
		Dialog dialog = proverbDialog(refranera);
		dialog.findViewById(R.id.buttonShare).performClick();
		Intent chooser = shadowOf(refranera).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Grandma says...", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(((TextView) dialog.findViewById(R.id.text)).getText().toString(),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void closeTheDialog() throws InterruptedException {
		Refranera refranera = startRefranera().get();
		Dialog dialog = proverbDialog(refranera);
		// A touch at (-1, -1) lands outside the dialog window; the dialog must close and the
		// button return to standby.
		dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -1, -1, 0));
		assertFalse(dialog.isShowing());
		assertEquals(Utilities.isNight() ? R.drawable.state_standby_night : R.drawable.state_standby,
				drawableOf((ImageView) refranera.findViewById(R.id.button)));
	}

	@Test
	public void soundOnOffPausesOrStartsANewPlayer() {
		Refranera refranera = startRefranera().get();
		MediaPlayer music = player(R.raw.soundbkg);
		Menu menu = openMenu(refranera);
		menu.performIdentifierAction(R.id.menu_sound, 0);
		assertFalse(Hall.soundEnabled);
		assertFalse(music.isPlaying());
		assertEquals(R.drawable.menu_sound_stopped, soundIconOf(menu));

		menu.performIdentifierAction(R.id.menu_sound, 0);
		assertTrue(Hall.soundEnabled);
		// Turning sound back on makes a new player rather than resuming the paused one, and
		// player() gives the newest.
		MediaPlayer newMusic = player(R.raw.soundbkg);
		assertNotSame(music, newMusic);
		assertTrue(newMusic.isPlaying());
		assertTrue(newMusic.isLooping());
		assertEquals(R.drawable.menu_sound, soundIconOf(menu));
	}

	@Test
	public void backLeaves() {
		Refranera refranera = startRefranera().get();
		Menu menu = openMenu(refranera);
		assertEquals("Back", menu.findItem(R.id.menu_back).getTitle().toString());
		menu.performIdentifierAction(R.id.menu_back, 0);
		assertTrue(refranera.isFinishing());
	}

	/** Sets the zone where it is now this hour, and asks. */
	private static boolean nightAt(int hour) {
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// Picks an offset so that local time has this hour, kept within -11 to +12: at UTC 14 and
		// hour 5, floorMod(5 - 14 + 11, 24) - 11 = -9, giving "GMT-09:00" and local hour 5; %+03d
		// writes the sign and two digits.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", Math.floorMod(hour - utcHour + 11, 24) - 11)));
		return Utilities.isNight();
	}

	@Test
	public void nightIsBeforeTheMonthsFirstHourOrAfterItsLast() {
		TimeZone zone = TimeZone.getDefault();
		try {
			// In every month hour 5 is before the first day hour and 23 after the last; 8 and 18
			// are day, the first and last day hours of December and January.
			assertTrue(nightAt(5));
			assertFalse(nightAt(8));
			assertFalse(nightAt(18));
			assertTrue(nightAt(23));
		} finally {
			// Restored in finally so that a failed check leaves no changed zone for later tests.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void speaksOnlyWithSoundOnInTheDeviceLanguage() {
		Refranera refranera = startRefranera().get();
		// Each screen makes its own speech engine, so the last instance is taken right after each
		// screen is built.
		ShadowTextToSpeech refraneraVoice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ShadowTextToSpeech searchVoice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		refranera.speak("spoken");
		search.speak("spoken");
		Hall.soundEnabled = false;
		refranera.speak("sound off");
		search.speak("sound off");
		Hall.soundEnabled = true;
		Hall.language = Language.FR;
		refranera.speak("not the device's language");
		search.speak("not the device's language");
		// Only the first call is spoken: sound off silences both screens, and so does a language
		// other than the device's English.
		assertEquals(Arrays.asList("spoken"), refraneraVoice.getSpokenTextList());
		assertEquals(Arrays.asList("spoken"), searchVoice.getSpokenTextList());
	}
}
