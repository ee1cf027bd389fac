/*
 * Base activity that locks its screens to portrait. It also holds two static helpers, used by
 * activities that don't extend it: one maps the device locale to a Language, and one gives
 * localized menu titles from Consts properties.
 */
package com.dornelor.games.refranera.logic;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.dornelor.games.refranera.R;
import com.dornelor.games.refranera.constants.Consts;
import com.dornelor.games.refranera.constants.Language;

import java.util.Locale;

public abstract class AbstractActivity extends Activity {
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	/**
	 * Only Spanish, English and French locales are recognized, compared without case. Any other,
	 * for example "de", falls back to ES.
	 */
	public static Language getNativeLanguage() {
		return Locale.getDefault().getLanguage().equalsIgnoreCase("ES") ? Language.ES :					
				Locale.getDefault().getLanguage().equalsIgnoreCase("EN") ? Language.EN : 
					Locale.getDefault().getLanguage().equalsIgnoreCase("FR") ? Language.FR : Language.ES;
	}
	
	/**
	 * An id with no case here falls to default and returns the empty string, which would blank
	 * that item's title.
	 */
	public static String getTitleItemMenu(int id) {
		String result = "";
		switch (id) {
		case R.id.menu_home:
			result = Consts.getProperty("LANGUAGE_MENU_ITEM_HOME");
			break;
		case R.id.menu_info:
			result = Consts.getProperty("LANGUAGE_MENU_ITEM_INFO");
			break;
		case R.id.menu_search:
			result = Consts.getProperty("LANGUAGE_MENU_ITEM_SEARCH");
			break;
		case R.id.menu_language:
			result = Consts.getProperty("LANGUAGE_MENU_ITEM_LANGUAGE");
			break;
		case R.id.menu_sound:
			result = Consts.getProperty("LANGUAGE_MENU_ITEM_SOUND");
			break;
		case R.id.menu_back:
			result = Consts.getProperty("LANGUAGE_MENU_ITEM_BACK");
			break;
		case R.id.menu_again:
			result = Consts.getProperty("LANGUAGE_MENU_ITEM_AGAIN");
			break;
		default:
			break;
		}
		return result;
	}
}
