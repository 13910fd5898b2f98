/*
 * Maps short language keys to Android Locales and applies the chosen one to the app's resources.
 * An initLanguage overload must run first: it fills languageMap, may rename the keys in Language,
 * and sets the default keys that every lookup falls back to. getKeyByLocale turns a device Locale
 * into a supported key. setLanguageKey and getLanguageKey keep the user's choice in default shared
 * preferences under "setLanguage". changeAppLanguage resolves a key through getLanguageByKey and
 * updates the resources configuration, and all of this state is static.
 */
package com.bj.utls;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 修改app语言
 */
public class LanguageUtils {

	/**
	 * Mutable current key for each language; initLanguage overwrites these with the names from its
	 * array, so key comparisons must read these fields after initialization.
	 */
	public static class Language {
		public static String TC = "tc";
		public static String PT = "pt";
		public static String EN = "en";
		public static String CN = "cn";
	}

	public static String defaultCNLanguage =Language.CN;

	public static String defaultLanguage = Language.EN;

	/**
	 * Key exactly as passed to the last changeAppLanguage(String, Context) call, even when it was
	 * unknown and the default locale was applied; null before the first call.
	 */
	public static String LanguageKey=null;
	
	public final static Locale PT_LOCALE = new Locale("pt", "PT");
	/**
	 * Supported key to Locale; a key absent here counts as unsupported in every lookup, and
	 * nothing clears it, so repeated initLanguage calls add to earlier entries.
	 */
	public static Map<String, Locale> languageMap = new HashMap<String, Locale>();

	  
	/**
	 * @param langArray
	 *            语言列表， eg. {{"cn", true, "简体"},{"tc", true, "繁体"},{"pt", false,
	 *            "葡语"},{"en", true, "英文"}};
	 * 
	 * @param defaultLang
	 *            默认 eg. en
	 * @param defaultCNLang
	 *            默认 eg. cn  cn || tc
	 */
	public static void initLanguage (Object[] langArray,String defaultLang,String defaultCNLang) {
		// Each element must be an Object[] with a String key at 0 and a non-null Boolean at 1;
		// index 2 is not read. Position, not key text, picks the locale: 0 simplified Chinese, 1
		// traditional Chinese, 2 Portugal Portuguese, 3 English, and later elements are ignored.
		// Example: {"sc", true, ...} at position 0 sets Language.CN to "sc", mapped to
		// SIMPLIFIED_CHINESE.
		for (int i = 0; i < langArray.length; i++) {

			String name = (String) ((Object[]) langArray[i])[0];
			Boolean show = (Boolean) ((Object[]) langArray[i])[1];

			//0,cn,1,tc,2,pt,3,en
			if (show) {
				if (i == 0) {
					Language.CN = name;
					languageMap.put(Language.CN, Locale.SIMPLIFIED_CHINESE);
				} else if (i == 1) {
					Language.TC = name;
					languageMap.put(Language.TC, Locale.TRADITIONAL_CHINESE);
				} else if (i == 2) {
					Language.PT = name;
					languageMap.put(Language.PT, PT_LOCALE);
				} else if (i == 3) {
					Language.EN = name;
					languageMap.put(Language.EN, Locale.ENGLISH);
				}

			}
		}

		// Stored as given, without checking them against languageMap.
		defaultLanguage=defaultLang;

		defaultCNLanguage=defaultCNLang;

		System.out.println(" Language.TC "+Language.TC);
		System.out.println(" Language.EN "+Language.EN);
		System.out.println(" Language.PT "+Language.PT);
		System.out.println(" Language.CN "+Language.CN);

		System.out.println(" Language.defaultLanguage "+defaultLang);
		System.out.println(" Language.defaultCNLanguage "+defaultCNLang);


	}
	/**
	 * @param langArray
	 *            语言列表， eg. {{"cn", true, "简体"},{"tc", true, "繁体"},{"pt", false,
	 *            "葡语"},{"en", true, "英文"}};
	 * 
	 * @param defaultIndex
	 *            默认 eg. 1
	 */
	public static void initLanguage(Object[] langArray,Integer defaultIndex) {
		for (int i = 0; i < langArray.length; i++) {

			String name = (String) ((Object[]) langArray[i])[0];
			Boolean show = (Boolean) ((Object[]) langArray[i])[1];

			//0,cn,1,tc,2,pt,3,en
			if (show) {
				if (i == 0) {
					Language.CN = name;
					languageMap.put(Language.CN, Locale.SIMPLIFIED_CHINESE);
				} else if (i == 1) {
					Language.TC = name;
					languageMap.put(Language.TC, Locale.TRADITIONAL_CHINESE);
				} else if (i == 2) {
					Language.PT = name;
					languageMap.put(Language.PT, PT_LOCALE);
				} else if (i == 3) {
					Language.EN = name;
					languageMap.put(Language.EN, Locale.ENGLISH);
				}

			}
		}
		
		// defaultIndex picks the element whose key becomes defaultLanguage, shown or not, and must
		// be a valid index into langArray; this overload never changes defaultCNLanguage.
		if(defaultIndex!=null) {
			String name = (String) ((Object[]) langArray[defaultIndex])[0];
			defaultLanguage=name;
		}
		
		System.out.println(" Language.TC "+Language.TC);
		System.out.println(" Language.EN "+Language.EN);
		System.out.println(" Language.PT "+Language.PT);
		System.out.println(" Language.CN "+Language.CN);

		System.out.println(" Language.de "+defaultLanguage);

	}

	/**
	 * 根据语言key切换app语言
	 * 
	 * @param key
	 */
	public static void changeAppLanguage(String key,Context context) {
		System.out.println(" LanguageUtils changeAppLanguage "+key);
		// Unknown keys get defaultLanguage's locale; one of the two must be in languageMap, since
		// the result is dereferenced next.
		Locale locale = getLanguageByKey(key);
		
		System.out.println(" LanguageUtils locale "+locale.toString());
		changeAppLanguage(locale,context);

		LanguageKey=key;
	}

	/**
	 * 根据Locale切换app语言
	 * 
	 * @param locale
	 */
	private static void changeAppLanguage(Locale locale,Context context) {
		// Setting the JVM default keeps Locale.getDefault() in line with the resources; the new
		// Configuration carries only this locale.
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		context.getResources().updateConfiguration(config,
				context.getResources().getDisplayMetrics());
	}

	/**
	 * 获取存储的语言 未设置默认返回设置的默认语言
	 * 
	 * @param context
	 * @return
	 */
	public static Locale getLanguageByContent(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		// An absent preference yields defaultLanguage, and a stored key no longer in languageMap
		// still resolves to the default's locale.
		String key = prefs.getString("setLanguage", defaultLanguage);
		return getLanguageByKey(key);
	}
	
	/**
	 * 获取存储的语言key 未设置返回null
	 * 
	 * @param context
	 * @return
	 */
	public static String getLanguageKey(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		
		// The null default lets callers tell "never chosen" apart from a stored choice.
		String key = prefs.getString("setLanguage", null);
		return key;
	}

	/**
	 * 存储语言的key值
	 * 
	 * @param context
	 * @param key
	 */
	public static void setLanguageKey(Context context, String key) {
		// commit() writes synchronously, so an immediate read sees the key; the key is not checked
		// against languageMap.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("setLanguage", key).commit();
	}

	/**
	 * 根据Locale返回语言的key值
	 * 
	 * @param locale
	 * @return
	 */
	public static String getKeyByLocale(Locale locale) {

		System.out.println(" Language.locale "+locale);

		if (locale == null) {
			return defaultLanguage;
		} else {
			// Matching uses Locale.toString() prefixes. "pt" needs a country; "en" may be bare, as
			// Locale.ENGLISH in languageMap is. "zh_TW_#Hant" still matches zh_TW. "zh__#Hans" or
			// "zh_SG" take the other-Chinese branch, which tries defaultCNLanguage before defaultLanguage.
			if (locale.toString().startsWith("pt_")) {
				if(languageMap.containsKey(Language.PT)){
					return Language.PT;
				} else {
					return defaultLanguage;
				}
			} else if (locale.toString().startsWith("en_") || locale.toString().equals("en")) {
				if(languageMap.containsKey(Language.EN)){
					return Language.EN;
				} else {
					return defaultLanguage;
				}
			} else if (locale.toString().startsWith("zh")) {
				// 繁体 terr_TW 香港，Hant_HK
				// Locale.getDefault().toString(); “zh_CN”大陆
				// “zh_TW”台湾，“zh_HK”香港
				if (locale.toString().startsWith("zh_HK") 
						|| locale.toString().startsWith("zh_TW")) {
					if(languageMap.containsKey(Language.TC)){
						return Language.TC;
					} else {
						// Example: zh_HK with TC hidden returns defaultCNLanguage if that key is
						// shown, otherwise defaultLanguage.
						if(languageMap.containsKey(defaultCNLanguage)){
							return defaultCNLanguage;
						}else {
							return defaultLanguage;
						}
					}
				} else if (locale.toString().startsWith("zh_CN")) {
					if(languageMap.containsKey(Language.CN)){
						return Language.CN;
					} else {
						if(languageMap.containsKey(defaultCNLanguage)){
							return defaultCNLanguage;
						}else {
							return defaultLanguage;
						}
					}
				}else {
					if(languageMap.containsKey(defaultCNLanguage)){
						return defaultCNLanguage;
					}else {
						return defaultLanguage;
					}
				}

			} else {
				return defaultLanguage;
			}
		}

	}
	/**
	 * 根据语言key返回Locale
	 * 
	 * @param key
	 * @return
	 */
	public static Locale getLanguageByKey(String key) {
		
		// A null result comes only when defaultLanguage is missing from languageMap too.
		Locale locale=languageMap.get(key);
		if(locale==null) {
			locale= languageMap.get(defaultLanguage);
		}
		
		
		return locale;

	}
	
}
