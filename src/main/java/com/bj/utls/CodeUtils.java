/*
 * Static helpers that test strings and lists for blankness and upper-case the first letter of a
 * name.
 */
package com.bj.utls;

import java.util.List;

public class CodeUtils {

	/**
	 * True for null or text of only whitespace.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	public static boolean isNotEmpty(List list) {
		return list != null && list.size() > 0;
	}

	/**
	 * The name with its first letter upper-cased: "userName" gives "UserName", so "get" + it is the
	 * getter's name.
	 */
	public static String getFunName(String name) {
		// An empty name makes substring(0, 1) throw StringIndexOutOfBoundsException, and a null
		// name throws NullPointerException.
		return name.substring(0, 1).toUpperCase() + name.substring(1);
	}

}
