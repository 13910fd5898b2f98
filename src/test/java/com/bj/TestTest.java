package com.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bj.utls.UiUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

public class TestTest {

    private static final String STRINGS = "C:\\Users\\user\\Desktop\\zh-Hant.strings";

    private static String runMain() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "utf-8"));
        try {
            com.bj.Test.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        return buffer.toString("utf-8");
    }

    @Test
    public void stringsFileBecomesAndroidStrings() throws Exception {
        File file = new File(STRINGS);
        FileUtils.writeStringToFile(file, "\"ok\" = \"Done\";\n\n\"bye\" = \"Bye\";\n", "utf-8");
        String expected = "\n<string name=\"ok\">Done</string>\n<string name=\"bye\">Bye</string>";
        try {
            assertEquals("sb = " + expected, runMain().trim());
            assertEquals(expected, com.bj.Test.iosStringToAndroid(STRINGS));
            assertEquals(expected, UiUtils.iosStringToAndroid(STRINGS));
        } finally {
            file.delete();
        }
        assertEquals("sb =", runMain().trim());
        assertEquals("", com.bj.Test.iosStringToAndroid(STRINGS));
    }

    private static Date at(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
    }

    private static boolean check(String toDate, String ot, String ct) throws Exception {
        return com.bj.Test.checkInDate(at(toDate), "2021/06/01", "2021/06/30", ot, ct, "08:00:00", "18:00:00");
    }

    @Test
    public void dailyWindowWithoutSpecialRules() throws Exception {
        assertTrue(check("2021-03-01 08:00:00", "22:00", ""));
        assertTrue(check("2021-03-01 18:00:00", "22:00", ""));
        assertFalse(check("2021-03-01 18:00:01", "22:00", ""));
        assertFalse(check("2021-03-01 07:59:59", "22:00", null));
    }

    @Test
    public void specialWindowInsideThePeriod() throws Exception {
        assertTrue(check("2022-06-10 20:00:00", "20:00", "2"));
        assertTrue(check("2022-06-10 21:59:59", "20:00", "2"));
        assertFalse(check("2022-06-10 22:00:00", "20:00", "2"));
        assertFalse(check("2022-06-10 10:00:00", "20:00", "2"));
    }

    @Test
    public void windowCarriedPastMidnightAfterThePeriod() throws Exception {
        assertTrue(check("2021-07-01 01:00:00", "22:00", "4"));
        assertFalse(check("2021-07-01 03:00:00", "22:00", "4"));
        assertTrue(check("2021-07-01 09:00:00", "22:00", "4"));
        assertFalse(check("2021-07-02 01:00:00", "22:00", "4"));
    }
}
