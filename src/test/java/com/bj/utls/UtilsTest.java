/*
 * Tests PageList paging arithmetic, UiUtils conversion of iOS images to Android in a scratch
 * folder, and ValidateUtils email and number checks.
 */
package com.bj.utls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

public class UtilsTest {

	/**
	 * Packs start, end, header flag and footer flag into one array at ten items per page, so each
	 * case is a single assertArrayEquals.
	 */
	private static int[] window(int page, long total) {
		PageList list = new PageList(new ArrayList(), page, 10, total);
		return new int[] {list.getStart(), list.getEnd(), list.getHeader() ? 1 : 0, list.getFooter() ? 1 : 0};
	}

	@Test
	public void pageCountAndNeighbours() {
		// 95 items round up to 10 pages. Previous and next stay between 1 and the last page, and
		// an empty list still counts as one page.
		PageList first = new PageList(1, 10, 95);
		assertEquals(10, first.getPageCount());
		assertEquals(1, first.getPreviousPage());
		assertEquals(2, first.getNextPage());
		PageList last = new PageList(10, 10, 95);
		assertEquals(10, last.getNextPage());
		assertEquals(9, last.getPreviousPage());
		PageList empty = new PageList(0, 0, 0);
		assertEquals(1, empty.getPageCount());
		assertEquals(1, empty.getCurrentPage());
	}

	@Test
	public void pageNumberWindow() {
		// 295 items make 30 pages. Page 3 shows 1 to 11 with only a footer, page 15 shows 10 to 20
		// with both, page 28 shows 20 to 30 with only a header, and 3 pages show 1 to 3 with
		// neither.
		assertArrayEquals(new int[] {1, 11, 0, 1}, window(3, 295));
		assertArrayEquals(new int[] {10, 20, 1, 1}, window(15, 295));
		assertArrayEquals(new int[] {20, 30, 1, 0}, window(28, 295));
		assertArrayEquals(new int[] {1, 3, 0, 0}, window(2, 25));
	}

	@Test
	public void validateKeepsPageInRange() {
		// Out-of-range pages are clamped: 0 becomes 1 and 20 becomes 10.
		assertEquals(1, PageList.validate(0, 10, 95));
		assertEquals(5, PageList.validate(5, 10, 95));
		assertEquals(10, PageList.validate(20, 10, 95));
	}

	@Test
	public void iosImagesToAndroid() throws Exception {
		// Each capital becomes "_" plus its lower case, and "@" and "-" become "_".
		assertEquals("_icon_2x__blue", UiUtils.toAndroidName("Icon@2x-Blue"));
		File root = new File("ios-images");
		FileUtils.deleteDirectory(root);
		FileUtils.writeStringToFile(new File(root, "BtnOk@2x.png"), "1", "utf-8");
		FileUtils.writeStringToFile(new File(root, "a-b.png"), "2", "utf-8");
		FileUtils.writeStringToFile(new File(root, "sub/c.png"), "3", "utf-8");
		UiUtils.iosImageToAndroid(root.getPath());
		// Only files directly in the root are copied, renamed and unchanged, into an android
		// folder; sub/c.png is left out.
		String[] names = new File(root, "android").list();
		Arrays.sort(names);
		assertArrayEquals(new String[] {"_btn_ok_2x.png", "a_b.png"}, names);
		assertEquals("1", FileUtils.readFileToString(new File(root, "android/_btn_ok_2x.png"), "utf-8"));

		// The first image gets a "_preessed.xml" file using @color/bg. The second gets a
		// "_xml.xml" selector that pairs its pressed drawable with its normal one.
		UiUtils.createImageBG(root + "/a-b.png", root + "/sub/c.png");
		String pressed = FileUtils.readFileToString(new File(root, "a-b_preessed.xml"), "utf-8");
		assertTrue(pressed.contains("<item android:drawable=\"@drawable/a-b\"  />"));
		assertTrue(pressed.contains("@color/bg"));
		String selector = FileUtils.readFileToString(new File(root, "sub/c_xml.xml"), "utf-8");
		assertTrue(selector.contains("\"@drawable/c_preessed\" android:state_pressed=\"true\""));
		assertTrue(selector.contains("<item android:drawable=\"@drawable/c\"/>"));
	}

	@Test
	public void emailAndNumber() {
		assertTrue(ValidateUtils.isEmail("user88@21cn.com"));
		// A hyphenated domain, a missing domain and blank text are rejected. Numbers may carry a
		// sign or start with a dot, but may hold only one dot.
		assertFalse(ValidateUtils.isEmail("a@my-site.com"));
		assertFalse(ValidateUtils.isEmail("12345678@"));
		assertFalse(ValidateUtils.isEmail(" "));
		assertTrue(ValidateUtils.isNumber("-3.5"));
		assertTrue(ValidateUtils.isNumber(".5"));
		assertFalse(ValidateUtils.isNumber("1.2.3"));
		assertFalse(ValidateUtils.isNumber(null));
	}
}
