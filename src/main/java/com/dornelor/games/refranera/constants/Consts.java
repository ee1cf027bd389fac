/*
 * Gathers app-wide fixed values (app name, ad settings, timings, resource file names,
 * month-indexed hour tables, per-language limits and language name lists) and routes localized UI
 * strings to one of six per-language loaders. getProperty picks the loader by Hall.language, so
 * that field must be set before any call. Each loader reads its own properties file once, when its
 * class is first used.
 */
package com.dornelor.games.refranera.constants;

import com.dornelor.games.refranera.Hall;
import com.google.ads.AdSenseSpec;

public class Consts {
	// APP NAME
	public static final String APP_NAME = "La refranera Camuñas";
	public static final String APP_VERSION = "2.9";

	// ADSENSE CONSTANTS
	public static final String ADSENSE_CHANNEL = "YOUR_ADSENSE_CHANNEL";
	public static final String ADSENSE_CLIENT_ID = "YOUR_ADSENSE_CLIENT_ID";

	public static final String COMPANY_NAME = "Sample Games Studio";
	public static final String WEB_DORNELOR = "http://games-studio.example/";

	// AD SPEC
	public static final AdSenseSpec AD_SENSE_SPEC = new AdSenseSpec(
			ADSENSE_CLIENT_ID).setCompanyName(COMPANY_NAME).setAppName(
			APP_NAME).setAdType(AdSenseSpec.AdType.TEXT_IMAGE).setExpandDirection(
			AdSenseSpec.ExpandDirection.TOP).setChannel(ADSENSE_CHANNEL)
			.setColorBackground("FFFFFF").setColorBorder("336699").setColorLink(
					"0000FF").setColorText("000000").setColorUrl("008000")
			.setAdFormat(AdSenseSpec.AdFormat.FORMAT_320x50).setAdTestEnabled(
					false);

	// TIMES
	public static final int TIME_THINKING = 900;
	public static final int TIME_ADVICE = 1600;

	// FILES CONSTANTS
	public static final String FILE_EN = "proverbs_EN.properties";
	public static final String FILE_ES = "proverbs_ES.properties";
	public static final String FILE_DE = "proverbs_DE.properties";
	public static final String FILE_FR = "proverbs_FR.properties";
	public static final String FILE_IT = "proverbs_IT.properties";
	public static final String FILE_PT = "proverbs_PT.properties";
	/**
	 * Read by the Consts_XX classes, each of which resolves the name relative to its own package.
	 */
	public static final String FILE_CONSTS_ES = "consts_es.properties";
	public static final String FILE_CONSTS_EN = "consts_en.properties";
	public static final String FILE_CONSTS_DE = "consts_de.properties";
	public static final String FILE_CONSTS_FR = "consts_fr.properties";
	public static final String FILE_CONSTS_IT = "consts_it.properties";
	public static final String FILE_CONSTS_PT = "consts_pt.properties";

	// HOURS PER MONTH
	public static final int[] HOURS_INI = new int[] { 8, 8, 7, 7, 7, 6, 6, 6, 7,
			7, 7, 8 };
	/**
	 * Pairs with HOURS_INI by index, twelve entries each, one per month counting from zero; for
	 * index 6 the pair is 6 and 22.
	 */
	public static final int[] HOURS_END = new int[] { 18, 18, 19, 19, 20, 21,
			22, 22, 21, 20, 19, 18 };

	/**
	 * No Spanish limit is defined alongside these five.
	 */
	public static final int LIMIT_EN = 309;
	public static final int LIMIT_FR = 540;
	public static final int LIMIT_IT = 510;
	public static final int LIMIT_PT = 270;
	public static final int LIMIT_DE = 836;

	public static final String REFRAN_KEY = "proverb";

	// LANGUAGES
	public static final CharSequence[] LANGUAGES_ES = { "Alemán", "Español",
			"Francés", "Inglés", "Italiano", "Portugués" };
	/**
	 * Each list names the six languages in its own language, sorted alphabetically, so positions
	 * differ between lists: Spanish is index 1 in LANGUAGES_ES but index 5 in LANGUAGES_EN.
	 */
	public static final CharSequence[] LANGUAGES_EN = { "English", "French",
			"German", "Italian", "Portuguese", "Spanish" };
	public static final CharSequence[] LANGUAGES_FR = { "Allemande", "Anglais",
			"Espagnol", "Français", "Italien", "Portugais" };
	public static final CharSequence[] LANGUAGES_IT = { "Francese", "Inglese",
			"Italiano", "Portoghese", "Spagnolo", "Tedesco" };
	public static final CharSequence[] LANGUAGES_PT = { "Alemão", "Espanhol",
			"Francês", "Inglês", "Italiano", "Português" };
	public static final CharSequence[] LANGUAGES_DE = { "Deutsch", "Englisch",
			"Französisch", "Italienisch", "Portugiesisch", "Spanisch" };

	// MESSAGES
	public static final String ERROR_GEN = "I don't speak your language!";

	/**
	 * Returns the UI string for the given key in the current language, already trimmed by the
	 * chosen loader; a missing key raises NullPointerException in that loader.
	 */
	public static String getProperty(String propertyName) {
		String result = "";
		// Switching on a null Hall.language throws NullPointerException, and every Language
		// constant has a case, so the empty initial value is never returned.
		switch (Hall.language) {
		case ES:
			result = Consts_ES.getProperty(propertyName);
			break;
		case PT:
			result = Consts_PT.getProperty(propertyName);
			break;
		case IT:
			result = Consts_IT.getProperty(propertyName);
			break;
		case EN:
			result = Consts_EN.getProperty(propertyName);
			break;
		case FR:
			result = Consts_FR.getProperty(propertyName);
			break;
		case DE:
			result = Consts_DE.getProperty(propertyName);
			break;
		}
		return result;
	}
}
