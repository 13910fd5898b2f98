/*
 * Tests LanguageUtils under Robolectric, which supplies an application Context for locale changes
 * and the stored key. Each LANGUAGES entry holds a key, a flag and a display name. The "pt" entry
 * carries false and is expected to fall back to English.
 */
package com.bj.utls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageUtilsTest {

	private static final Object[] LANGUAGES = {new Object[] {"cn", true, "简体"}, new Object[] {"tc", true, "繁体"},
			new Object[] {"pt", false, "葡语"}, new Object[] {"en", true, "英文"}};

	private Context context;

	/**
	 * languageMap and LanguageKey are static, so they are reset before every test to keep one
	 * test's choices out of the next.
	 */
	@Before
	public void setUp() {
		LanguageUtils.languageMap.clear();
		LanguageUtils.LanguageKey = null;
		LanguageUtils.initLanguage(LANGUAGES, "en", "cn");
		context = RuntimeEnvironment.getApplication();
	}

	@Test
	public void changeAppLanguage() {
		LanguageUtils.changeAppLanguage("tc", context);
		assertEquals(Locale.TRADITIONAL_CHINESE, context.getResources().getConfiguration().locale);
		assertEquals(Locale.TRADITIONAL_CHINESE, Locale.getDefault());
		assertEquals("tc", LanguageUtils.LanguageKey);

		// Because "pt" is flagged false, the locale becomes English, yet LanguageKey still records
		// "pt".
		LanguageUtils.changeAppLanguage("pt", context);
		assertEquals(Locale.ENGLISH, context.getResources().getConfiguration().locale);
		assertEquals("pt", LanguageUtils.LanguageKey);
	}

	@Test
	public void storedLanguageKey() {
		// With nothing stored, the key is null and the locale falls back to English.
		assertNull(LanguageUtils.getLanguageKey(context));
		assertEquals(Locale.ENGLISH, LanguageUtils.getLanguageByContent(context));
		LanguageUtils.setLanguageKey(context, "cn");
		assertEquals("cn", LanguageUtils.getLanguageKey(context));
		assertEquals(Locale.SIMPLIFIED_CHINESE, LanguageUtils.getLanguageByContent(context));
	}

	@Test
	public void keyByLocale() {
		assertEquals("en", LanguageUtils.getKeyByLocale(Locale.US));
		// zh_HK maps to tc and zh_SG to cn. Japanese, Brazilian Portuguese and null all give en.
		assertEquals("en", LanguageUtils.getKeyByLocale(new Locale("pt", "BR")));
		assertEquals("tc", LanguageUtils.getKeyByLocale(new Locale("zh", "HK")));
		assertEquals("cn", LanguageUtils.getKeyByLocale(Locale.SIMPLIFIED_CHINESE));
		assertEquals("cn", LanguageUtils.getKeyByLocale(new Locale("zh", "SG")));
		assertEquals("en", LanguageUtils.getKeyByLocale(Locale.JAPAN));
		assertEquals("en", LanguageUtils.getKeyByLocale(null));
	}

	@Test
	public void defaultByIndex() {
		// An index picks the default from LANGUAGES, so 1 chooses "tc", and an unknown key then
		// resolves to Traditional Chinese.
		LanguageUtils.initLanguage(LANGUAGES, 1);
		assertEquals("tc", LanguageUtils.defaultLanguage);
		assertEquals(Locale.TRADITIONAL_CHINESE, LanguageUtils.getLanguageByKey("xx"));
	}
}
