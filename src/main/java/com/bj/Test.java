/*
 * Converts an iOS .strings file into Android string-resource lines, and decides whether a time
 * falls inside an allowed window. main runs only the strings conversion, on a fixed path.
 * checkInDate is the entry point for the time check. It picks between commonCheckInDate, a
 * same-day window built from two time-of-day strings, and specialCheckInDate, a window that starts
 * at ot and lasts int_ct hours. The choice depends on whether toDate falls in the sr–cr day range
 * moved into toDate's year. mainxx stores file base names from a directory in a SQLite table, and
 * main2 resizes images by running an external convert program.
 */
package com.bj;

import com.bj.utls.CodeUtils;
import com.bj.utls.DateHelper;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class Test {


    public static void main(String[] arge) throws IOException {
        iosStringToAndroid("C:\\Users\\user\\Desktop\\zh-Hant.strings");
    }

    /**
     * Reads the file as UTF-8 and turns each line holding '=' into a line of the form <string
     * name="key">value</string>, each on its own new line. It prints the joined result and returns
     * it. If the file cannot be read, the result is empty.
     */
    public static String iosStringToAndroid(String path) {
        File file = new File(path);
        StringBuffer sb = new StringBuffer();
        try {
            List<String> list = FileUtils.readLines(file, "utf-8");

            for (int i = 0; i < list.size(); i++) {
                String s = list.get(i);
                if (!StringUtils.isEmpty(s) && s.indexOf("=") != -1) {
                    try {
                        // The key is the text before the first '='. Its first and last characters,
                        // the quotes, are dropped. The value keeps everything after the first '=',
                        // so an '=' inside the value survives. For example, "a" = "b=c"; gives key
                        // a and raw value "b=c";.
                        String key = s.split("=")[0].trim();
                        String value = s.split("=", 2)[1].trim();
                        key = key.substring(1,key.length() - 1);

                        // Keeps the text between the value's first two double quotes: "b=c"; gives
                        // startIndex 1 and endIndex 4, so the value is b=c.
                        int startIndex = value.indexOf("\"") + 1;
                        int endIndex = value.indexOf("\"",startIndex);
                        value = value.substring(startIndex,endIndex);
                        // '&', '<' and '\'' are escaped for Android.
                        value = value.replace("&", "&amp;").replace("<", "&lt;").replace("'", "\\'");
                        sb.append("\n<string name=\"" + key + "\">" + value + "</string>");
                    }catch (Exception ex) {
                        System.out.println(s);
                        ex.printStackTrace();
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println("sb = " + sb);
        return sb.toString();
    }





    /**
     * Places the time-of-day strings s and e (format HH:mm:ss) on toDate's own calendar day.
     * Returns whether toDate lies between them, with both ends inclusive. With s 08:00:00 and e
     * 18:00:00, 18:00:00 matches but 18:00:01 does not. If e is earlier than s, no time matches.
     */
    public static boolean commonCheckInDate(Date toDate,String s,String e){
        String f = "yyyy/MM/dd ";
        String f2 = "yyyy/MM/dd HH:mm:ss";
        Date _startDate = DateHelper.parseDate(DateHelper.formatDate(toDate,f) + s,f2);
        Date _endDate = DateHelper.parseDate( DateHelper.formatDate(toDate,f) + e,f2);
        if(toDate.getTime() >= _startDate.getTime() && toDate.getTime() <= _endDate.getTime()) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * The window starts at ot (HH:mm) on toDate's day and ends int_ct hours later. The start is
     * inclusive and the end exclusive. The lenient Calendar carries hours past 23 into the next
     * day. With ot 22:00 and int_ct 4, the window runs from 22:00 to 02:00 the next day. So 23:30
     * matches, but 01:00 on the same day as toDate does not.
     */
    public static boolean specialCheckInDate(Date toDate,String ot,int int_ct){
        Date startDate = DateHelper.parseDate(DateHelper.formatDate(toDate,"yyyy-MM-dd ") + ot,"yyyy-MM-dd HH:mm");
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(startDate);
        endDate.set(Calendar.HOUR_OF_DAY,endDate.get(Calendar.HOUR_OF_DAY) + int_ct);
        if(toDate.getTime() >= startDate.getTime() && toDate.getTime() < endDate.getTime().getTime())
            return true;
        return  false;
    }

    public static boolean checkInDate(Date toDate,String sr,String cr,String ot,String ct,String startDateChar,String endDateChar){
        // A null toDate means the current time. If any of ct, sr, cr or ot is empty, only the
        // common window is used.
        if(toDate == null) toDate = new Date();
        if(CodeUtils.isEmpty(ct) || CodeUtils.isEmpty(sr) || CodeUtils.isEmpty(cr) || CodeUtils.isEmpty(ot))
            return  commonCheckInDate(toDate,startDateChar,endDateChar);

        // A non-numeric ct throws NumberFormatException out of this method.
        int int_ct = Integer.valueOf(ct);
        Date _startDate = DateHelper.parseDate(sr,"yyyy/MM/dd");
        Date _endDate = DateHelper.parseDate(cr,"yyyy/MM/dd");

        Calendar toDateCalendar = Calendar.getInstance();
        toDateCalendar.setTime(toDate);

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(_startDate);
        // Only the year is replaced, so month and day come from sr and cr. If cr falls earlier in
        // the year than sr, the end comes before the start and no toDate is inside.
        startCalendar.set(Calendar.YEAR,toDateCalendar.get(Calendar.YEAR));

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(_endDate);
        endCalendar.set(Calendar.YEAR,toDateCalendar.get(Calendar.YEAR));

        boolean  tsTime = false;
        // The end is cr's day at midnight and exclusive, so cr's own day counts as outside the
        // range.
        if(toDate.getTime() >= startCalendar.getTime().getTime() && toDate.getTime() < endCalendar.getTime().getTime())
            tsTime = true;
        else
            tsTime = false ;

        if(tsTime)
            return specialCheckInDate(toDate,ot,int_ct);

        // finalDate is the end of the special window that starts on cr's day: cr at ot, plus
        // int_ct hours.
        Date finalDate = DateHelper.parseDate( DateHelper.formatDate(endCalendar.getTime(),"yyyy-MM-dd ") + ot,"yyyy-MM-dd HH:mm");

        Calendar  finalDateCalendar = Calendar.getInstance();
        finalDateCalendar.setTime(finalDate);
        finalDateCalendar.set(Calendar.HOUR_OF_DAY,finalDateCalendar.get(Calendar.HOUR_OF_DAY) + int_ct);

        boolean kuaTian = false;
        // Compares only the day of month. A different day means that last window spills past
        // midnight.
        if(finalDateCalendar.get(Calendar.DATE) != endCalendar.get(Calendar.DATE))
            kuaTian = true;
        else
            kuaTian = false;

        // This branch runs only on the day the spill-over reaches, matched by day and month. With
        // ot 22:00, ct 4, common 08:00:00–18:00:00, the window ends at 02:00. Then 01:00 returns
        // true, 03:00 returns false (between 02:00 and 08:00), 10:00 returns true, and 20:00
        // returns false (after 18:00).
        if(kuaTian && finalDateCalendar.get(Calendar.DATE) == toDateCalendar.get(Calendar.DATE) && finalDateCalendar.get(Calendar.MONTH) == toDateCalendar.get(Calendar.MONTH)){ //跨天
            String f = "yyyy/MM/dd ";
            String f2 = "yyyy/MM/dd HH:mm:ss";
            Date commonStartDate = DateHelper.parseDate(DateHelper.formatDate(toDate,f) + startDateChar,f2);
            Date commonEndDate = DateHelper.parseDate( DateHelper.formatDate(toDate,f) + endDateChar,f2);
            System.out.println(DateHelper.formatDate(toDate));
            System.out.println(DateHelper.formatDate(finalDateCalendar.getTime()));
            System.out.println(DateHelper.formatDate(_startDate));
            System.out.println(DateHelper.formatDate(_endDate));
            if( (toDate.getTime() >  finalDateCalendar.getTime().getTime() && toDate.getTime() < commonStartDate.getTime()) ||  toDate.getTime() > commonEndDate.getTime()){ //判断时间是否在有效时间内
                return false;
            }
        }else {
            return commonCheckInDate(toDate,startDateChar,endDateChar);
        }

        // Reached only on the spill-over day when toDate was not excluded above.
        return true;
    }



    /**
     * Loads the SQLite JDBC driver and opens the database at a fixed path. For each file in the
     * directory, it inserts the text before the first '.' of the name into country2.name, one
     * execute per file. Any failure, including a missing directory, is printed and ends the loop.
     */
    public static void mainxx(String[] arge) throws IOException {
        try {
            Class.forName("org.sqlite.JDBC");
            Connection conn= DriverManager.getConnection("jdbc:sqlite:C:\\cedb.db");
            PreparedStatement stat=null;
            stat=conn.prepareStatement(" insert into country2 (name) values (?) ");
            File[] file = new File("D:\\guoqibizhi_1").listFiles();
            for(int i=0;i<file.length;i++){
                File file1 = file[i];
                String name = file1.getName();
                stat.setString(1, StringUtils.substringBefore(name,"."));
                stat.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void main2(String[] arge) throws IOException {
        // Runs convert on one file, then on every file of the source directory, resizing each to
        // 192x120 into the target directory under the same name. exec does not wait, so the
        // conversions may still be running when the method returns.
        Runtime.getRuntime().exec("C:\\Program Files\\ImageMagick-6.8.8-Q16\\convert -resize 192x120  D:\\guoqibizhi\\1.png D:\\guoqibizhi_1\\1.png");

        File file = new File("D:\\guoqibizhi");

        File[] files = file.listFiles();

        for(int i=0;i<files.length;i++){
            File file1 = files[i];
            String  commandStr = "C:\\Program Files\\ImageMagick-6.8.8-Q16\\convert -resize 192x120 " + "\"" +file1.getPath()+ "\" " + "\"D:\\guoqibizhi_1\\" +file1.getName() +"\"";
            System.out.println(commandStr);
            Runtime.getRuntime().exec(commandStr);
        }
    }

}
