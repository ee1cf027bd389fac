/*
 * For every Language, checks that each interface key has a non-empty text, that the proverb table
 * holds 20 distinct entries, and that 400 random quoted picks cover all of them.
 */
package com.dornelor.games.refranera.res;

import com.dornelor.games.refranera.AppTest;
import com.dornelor.games.refranera.Hall;
import com.dornelor.games.refranera.constants.Consts;
import com.dornelor.games.refranera.constants.Language;

import org.junit.Test;

import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProverbsTest extends AppTest {

	private static final String[] KEYS = { "BOTON_INICIAR", "DIALOG_TITLE", "BUTTON_SHARE", "ERROR",
			"LANGUAGE_DIALOG", "LABEL_SHORT_PATTERN", "LABEL_NO_RESULTS", "LANGUAGE_MENU_ITEM_HOME",
			"LANGUAGE_MENU_ITEM_INFO", "LANGUAGE_MENU_ITEM_SEARCH", "LANGUAGE_MENU_ITEM_LANGUAGE",
			"LANGUAGE_MENU_ITEM_SOUND", "LANGUAGE_MENU_ITEM_BACK", "LANGUAGE_MENU_ITEM_AGAIN" };

	@Test
	public void everyLanguageHasItsTextsAndPicksFromItsWholeTable() {
		for (Language language : Language.values()) {
			Hall.language = language;
			for (String key : KEYS) {
				assertFalse(language + " " + key, Consts.getProperty(key).isEmpty());
			}
			TreeSet<String> all = Proverbs.getAll(language);
			assertEquals(20, all.size());
			TreeSet<String> picked = new TreeSet<String>();
			// If the 20 are equally likely, some proverb is missed by 400 picks with chance at
			// most 20 × (19/20)^400, about 1 in 40 million, so a failure points at the picker.
			for (int i = 0; i < 400; i++) {
				String advice = Proverbs.getRandomAdvice(language);
				assertTrue(advice, advice.startsWith("\"") && advice.endsWith("\""));
				picked.add(advice.substring(1, advice.length() - 1));
			}
			assertEquals(language.toString(), all, picked);
		}
	}
}
