/*
 * Runs com.bj.Test's entry points end to end against real files on fixed Windows paths. They cover
 * iOS strings conversion, a check-in time window, loading file names into a SQLite table, and
 * image resizing. The output of main is captured from System.out. The database is built from a
 * bundled SQL script. Resized images are polled for, because they may appear only after main2
 * returns.
 */
package com.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bj.utls.UiUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Test;

public class TestTest {

    private static final String STRINGS = "C:\\Users\\user\\Desktop\\zh-Hant.strings";

    /**
     * Replaces System.out with a UTF-8 buffer while main runs and restores it in finally, so a
     * failing main cannot leave later tests printing into the buffer.
     */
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
        // The blank line must be skipped, and &, < and ' must come out as &amp;, &lt; and \'. All
        // three conversion routes are expected to agree.
        FileUtils.writeStringToFile(file, "\"ok\" = \"Done\";\n\n\"bye\" = \"Bye\";\n\"amp\" = \"A & B <3 it's\";\n", "utf-8");
        String expected = "\n<string name=\"ok\">Done</string>\n<string name=\"bye\">Bye</string>"
                + "\n<string name=\"amp\">A &amp; B &lt;3 it\\'s</string>";
        try {
            assertEquals("sb = " + expected, runMain().trim());
            assertEquals(expected, com.bj.Test.iosStringToAndroid(STRINGS));
            assertEquals(expected, UiUtils.iosStringToAndroid(STRINGS));
        } finally {
            file.delete();
        }
        // The file is already deleted here, so these cover a missing input: main prints only "sb
        // =" and the conversion returns an empty string.
        assertEquals("sb =", runMain().trim());
        assertEquals("", com.bj.Test.iosStringToAndroid(STRINGS));
    }

    private static Date at(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
    }

    /**
     * Fixes the period to June 2021 and the daily window to 08:00–18:00, so each test varies only
     * the moment, ot and ct.
     */
    private static boolean check(String toDate, String ot, String ct) throws Exception {
        return com.bj.Test.checkInDate(at(toDate), "2021/06/01", "2021/06/30", ot, ct, "08:00:00", "18:00:00");
    }

    @Test
    public void dailyWindowWithoutSpecialRules() throws Exception {
        // With ct empty or null, only the daily window counts, and both ends are inclusive:
        // 18:00:00 passes and 18:00:01 fails.
        assertTrue(check("2021-03-01 08:00:00", "22:00", ""));
        assertTrue(check("2021-03-01 18:00:00", "22:00", ""));
        assertFalse(check("2021-03-01 18:00:01", "22:00", ""));
        assertFalse(check("2021-03-01 07:59:59", "22:00", null));
    }

    @Test
    public void specialWindowInsideThePeriod() throws Exception {
        // ct "2" after ot "20:00" should allow 20:00 up to, but not including, 22:00. 10:00 fails
        // even though it lies inside the daily window.
        assertTrue(check("2022-06-10 20:00:00", "20:00", "2"));
        assertTrue(check("2022-06-10 21:59:59", "20:00", "2"));
        assertFalse(check("2022-06-10 22:00:00", "20:00", "2"));
        assertFalse(check("2022-06-10 10:00:00", "20:00", "2"));
    }

    @Test
    public void windowCarriedPastMidnightAfterThePeriod() throws Exception {
        // On the day after the period, 22:00 plus 4 reaches 02:00, so 01:00 passes and 03:00
        // fails. 09:00 passes through the daily window, and one day later the carry no longer
        // applies.
        assertTrue(check("2021-07-01 01:00:00", "22:00", "4"));
        assertFalse(check("2021-07-01 03:00:00", "22:00", "4"));
        assertTrue(check("2021-07-01 09:00:00", "22:00", "4"));
        assertFalse(check("2021-07-02 01:00:00", "22:00", "4"));
    }

    @Test
    public void fileNamesIntoCountry2() throws Exception {
        new File("C:\\cedb.db").delete();
        File folder = new File("D:\\guoqibizhi_1");
        FileUtils.deleteDirectory(folder);
        FileUtils.touch(new File(folder, "a.png"));
        FileUtils.touch(new File(folder, "b.x.jpg"));
        try (Connection conn = DriverManager.getConnection("jdbc:sqlite:C:\\cedb.db")) {
            conn.createStatement().executeUpdate(IOUtils.resourceToString("/country2.sql", StandardCharsets.UTF_8));
            com.bj.Test.mainxx(null);
            ResultSet names = conn.createStatement().executeQuery("select name from country2 order by name");
            StringBuilder rows = new StringBuilder();
            while (names.next()) rows.append(names.getString(1)).append(' ');
            // "b.x.jpg" is expected to yield "b", so names are cut at the first dot.
            assertEquals("a b ", rows.toString());
        }
    }

    private static String sizeOf(String name) throws Exception {
        File file = new File(name);
        // Tries up to 300 times with 100 ms between tries, about 30 seconds in all. An IOException
        // is treated as a file still being written.
        for (int i = 0; i < 300; i++, Thread.sleep(100)) {
            try {
                BufferedImage image = file.exists() ? ImageIO.read(file) : null;
                if (image != null) return image.getWidth() + "x" + image.getHeight();
            } catch (IOException stillWriting) {
            }
        }
        return "missing";
    }

    @Test
    public void imagesResizedByImageMagick() throws Exception {
        File folder = new File("D:\\guoqibizhi");
        FileUtils.deleteDirectory(folder);
        folder.mkdirs();
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", new File(folder, "a.png"));
        ImageIO.write(new BufferedImage(100, 400, BufferedImage.TYPE_INT_RGB), "png", new File(folder, "b.png"));
        new File("D:\\guoqibizhi_1\\a.png").delete();
        new File("D:\\guoqibizhi_1\\b.png").delete();
        com.bj.Test.main2(null);
        // Both images are scaled to height 120 with the width in proportion: 400x300 gives 160x120
        // and 100x400 gives 30x120.
        assertEquals("160x120", sizeOf("D:\\guoqibizhi_1\\a.png"));
        assertEquals("30x120", sizeOf("D:\\guoqibizhi_1\\b.png"));
    }
}
