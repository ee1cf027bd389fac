/*
 * Six supported languages; Consts.getProperty has one case per constant.
 */
package com.dornelor.games.refranera.constants;

public enum Language {
	ES, EN, FR, IT, PT, DE
}
