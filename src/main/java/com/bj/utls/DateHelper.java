/*
 * Parses and formats dates with SimpleDateFormat, and formats with a date-and-time pattern when
 * none is given.
 */
package com.bj.utls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {

	/**
	 * Null when the text does not parse.
	 */
	public static Date parseDate(String text, String pattern) {
		try {
			// Each call builds its own formatter, so no state is shared between calls. Parsing
			// starts at the beginning and ignores trailing text, so "2020-01-02x" with
			// "yyyy-MM-dd" still parses.
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static String formatDate(Date date) {
		return formatDate(date, "yyyy-MM-dd HH:mm:ss");
	}

}
