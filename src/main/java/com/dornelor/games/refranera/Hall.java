/*
 * Acts as the app's entry screen: it shows a splash image whose first tap reveals the start and
 * settings controls, and it owns the options menu for search, sound, language, info and closing.
 * Its public static fields hold app-wide state that other classes read, such as the current
 * language that Consts.getProperty switches on. onCreate must set that language before any
 * localized label is read. onPrepareOptionsMenu re-reads the menu titles each time the menu opens,
 * so a language change shows up there.
 */
package com.dornelor.games.refranera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dornelor.games.refranera.constants.Consts;
import com.dornelor.games.refranera.constants.Language;
import com.dornelor.games.refranera.logic.AbstractActivity;
import com.dornelor.games.refranera.logic.Refranera;
import com.dornelor.games.refranera.logic.SearchActivity;
import com.dornelor.games.refranera.logic.Utilities;
import com.dornelor.games.refranera.res.Proverbs;

public class Hall extends AbstractActivity {
	/**
	 * Shared with other screens; it is toggled here by the sound menu item.
	 */
	public static Boolean soundEnabled = true;
	public static Language language = null;
	public static String searchFilter = null;
	private ImageView imageConfig = null;
	/**
	 * True until the first tap on the splash image; onCreate resets it, so a recreated activity
	 * starts with its controls hidden again.
	 */
	private Boolean isInit = true;
	private ImageView image = null;
	private Button startButton = null;
	private MenuInflater inflater = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hall);

		// Must run before the start button label is read, because Consts.getProperty switches on
		// this field.
		language = getNativeLanguage();
		isInit = true;
		Proverbs.getRandomAdvice(Language.ES);

		/* START BUTTON */
		startButton = (Button) findViewById(R.id.buttonStartRefranera);
		// The start and config controls begin hidden and appear only after the first tap on the
		// splash image.
		startButton.setVisibility(View.INVISIBLE);
		startButton.setText(Consts.getProperty("BOTON_INICIAR"));
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(getApplicationContext(),
						Refranera.class);
				startActivity(myIntent);
			}
		});

		/* CONFIG BUTTON */
		imageConfig = (ImageView) findViewById(R.id.configHall);
		imageConfig.setVisibility(View.INVISIBLE);
		imageConfig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openOptionsMenu();
			}
		});

		image = (ImageView) findViewById(R.id.imageHall);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The guard makes the reveal and the background swap happen once; later taps do
				// nothing.
				if (isInit) {
					imageConfig.setVisibility(View.VISIBLE);
					startButton.setVisibility(View.VISIBLE);
					image.setImageResource(R.drawable.bkg);
					isInit = false;
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Titles are set on every menu open rather than once in onCreateOptionsMenu, so they
		// follow the current language.
		menu.findItem(R.id.menu_home).setTitle(
				getTitleItemMenu(R.id.menu_home));
		menu.findItem(R.id.menu_info).setTitle(
				getTitleItemMenu(R.id.menu_info));
		menu.findItem(R.id.menu_language).setTitle(
				getTitleItemMenu(R.id.menu_language));
		menu.findItem(R.id.menu_search).setTitle(
				getTitleItemMenu(R.id.menu_search));
		menu.findItem(R.id.menu_sound).setTitle(
				getTitleItemMenu(R.id.menu_sound));
		if (soundEnabled) {
			menu.findItem(R.id.menu_sound).setIcon(R.drawable.menu_sound);
		} else {
			menu.findItem(R.id.menu_sound)
					.setIcon(R.drawable.menu_sound_stopped);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_search:
			// Clears any previous filter so the search screen opens without one.
			searchFilter = null;
			Intent myIntent = new Intent(getApplicationContext(),
					SearchActivity.class);
			startActivity(myIntent);
			return true;
		case R.id.menu_sound:
			// Flips the shared flag and swaps the icon to match; onPrepareOptionsMenu picks the
			// same icon the next time the menu opens.
			soundEnabled = !soundEnabled;
			if (soundEnabled) {
				item.setIcon(R.drawable.menu_sound);
				soundEnabled = true;
			} else {
				item.setIcon(R.drawable.menu_sound_stopped);
				soundEnabled = false;
			}
			return true;
		case R.id.menu_language:
			Utilities.showLanguageDialog(this);
			return true;
		case R.id.menu_info:
			Intent webAcuteyu = new Intent(Intent.ACTION_VIEW, Uri
					.parse(Consts.WEB_DORNELOR));
			startActivity(webAcuteyu);
			return true;
		case R.id.menu_home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/* UPDATE LANGUAGE RESOURCES IN UI */
	public void updateWallpaper() {
		// Re-reads the start label for the current language; the menu titles need no update here
		// because onPrepareOptionsMenu sets them on each open.
		startButton.setText(Consts.getProperty("BOTON_INICIAR"));
	}	
}
