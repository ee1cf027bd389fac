/*
 * Base for the app's Robolectric tests. Before each test it resets Hall's static settings, makes
 * Robolectric's media player accept any sound and records every player created. It then offers
 * helpers that start Hall or Refranera and read back drawables, menu icons and players. Tests call
 * startHall or startRefranera first, and player() sees only players made after resetApp installed
 * the listener.
 */
package com.dornelor.games.refranera;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Menu;
import android.widget.ImageView;

import com.dornelor.games.refranera.logic.Refranera;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app from its launcher as the phone does, with the phone's media decoder standing in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * JUnit makes a new test instance for each method, so this list starts empty in every test.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void resetApp() {
		// Hall's fields are static and outlive each test, so they are reset here to keep the tests
		// independent of their order.
		Hall.soundEnabled = true;
		Hall.language = null;
		Hall.searchFilter = null;
		// Gives every data source an empty media description, so setting a raw sound on a player
		// does not fail for lack of one.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	protected Hall startHall() {
		Context context = RuntimeEnvironment.getApplication();
		return Robolectric.buildActivity(Hall.class,
				context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
	}

	/** Taps the hall image, then the start button, and starts the screen that it asks for. */
	protected ActivityController<Refranera> startRefranera() {
		Hall hall = startHall();
		hall.findViewById(R.id.imageHall).performClick();
		hall.findViewById(R.id.buttonStartRefranera).performClick();
		// The start click only records the intent in Hall's shadow; the Refranera screen is built
		// here from that intent.
		return Robolectric.buildActivity(Refranera.class, shadowOf(hall).getNextStartedActivity()).setup();
	}

	protected static int drawableOf(ImageView image) {
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	protected static int soundIconOf(Menu menu) {
		return shadowOf(menu.findItem(R.id.menu_sound).getIcon()).getCreatedFromResId();
	}

	/** Opens the options menu, as the config images do, and gives it. */
	protected static Menu openMenu(Activity activity) {
		activity.openOptionsMenu();
		return shadowOf(activity).getOptionsMenu();
	}

	/** The last player made for a raw sound. */
	protected MediaPlayer player(int rawId) {
		DataSource source = DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + rawId);
		MediaPlayer found = null;
		for (MediaPlayer player : players) {
			// The scan goes on after a match, so the newest player wins; the result is null when
			// no player used this sound.
			if (source.equals(shadowOf(player).getDataSource())) {
				found = player;
			}
		}
		return found;
	}

	/** Lets the animation's real timer run, then the main looper. */
	protected static void waitMillis(long millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
