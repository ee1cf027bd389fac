package com.dornelor.games.refranera.constants;

import java.io.IOException;
import java.util.Properties;

public class Consts_PT {
	
	private static Properties properties = new Properties();

	static {
		try {
			properties.load(Consts_PT.class.getResourceAsStream(Consts.FILE_CONSTS_PT));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected static String getProperty(String propertyName) {
		// A key missing from the file yields null here, so trim throws NullPointerException.
		return properties.getProperty(propertyName).trim();
	}
}
