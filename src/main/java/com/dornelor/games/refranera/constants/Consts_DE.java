/*
 * Loads German UI strings once, on first class use, from a properties file beside it; getProperty
 * returns values trimmed and throws NullPointerException for missing keys.
 */
package com.dornelor.games.refranera.constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Consts_DE {
	
	private static Properties properties = new Properties();

	static {
		try (InputStream in = Consts_DE.class.getResourceAsStream(Consts.FILE_CONSTS_DE)) {
			properties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected static String getProperty(String propertyName) {
		return properties.getProperty(propertyName).trim();
	}
}
