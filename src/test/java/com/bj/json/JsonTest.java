/*
 * Checks two JSON helper classes, JsonTools and JsonUtils. They are tested on turning arrays into
 * key maps, reading optional arrays and strings, and mapping beans through @JsonField names in
 * both directions. The same rows go to both classes to pin down where they differ, chiefly on JSON
 * null.
 */
package com.bj.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class JsonTest {

    /**
     * Its fields carry the JSON key names. zero receives an all-zero date string that is expected
     * to come back null.
     */
    public static class User {
        @JsonField(name = "user_name")
        public String userName;
        @JsonField(name = "age")
        public Integer age;
        @JsonField(name = "day")
        public Date day;
        @JsonField(name = "time")
        public Date time;
        @JsonField(name = "zero")
        public Date zero;

        public String getUserName() { return userName; }
        public Integer getAge() { return age; }
        public Date getDay() { return day; }
        public Date getTime() { return time; }
        public Date getZero() { return zero; }
    }

    /**
     * "missing" is absent from every row, and "c" is present but not requested, so neither may
     * appear in the maps.
     */
    private static final String[] KEYS = {"a", "b", "missing"};

    private static JSONArray rows() {
        return new JSONArray("[{\"a\":\"1\",\"b\":null,\"c\":\"x\"},{\"a\":2,\"b\":\"y\"}]");
    }

    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    @Test
    public void keyListsDropOrKeepJsonNull() {
        // JsonTools leaves out a key whose value is JSON null, while JsonUtils keeps it as the
        // text "null". The number 2 comes back as "2" in both.
        assertEquals(Arrays.asList(map("a", "1"), map("a", "2", "b", "y")), JsonTools.getListByJSONArray(rows(), KEYS));
        assertEquals(Arrays.asList(map("a", "1", "b", "null"), map("a", "2", "b", "y")), JsonUtils.getListByJSONArray(rows(), KEYS));
        assertEquals(Collections.emptyList(), JsonUtils.getListByJSONArray(null, KEYS));
    }

    @Test
    public void emptyArraysAndStringsAreNull() {
        JSONObject object = new JSONObject("{\"list\":[],\"rows\":[1],\"text\":null}");
        // A missing key, an empty array and JSON null all give null, so a caller gets either a
        // non-empty array or null.
        assertNull(JsonTools.isEmptyJSONArray(object, "none"));
        assertNull(JsonTools.isEmptyJSONArray(object, "list"));
        assertNull(JsonUtils.isEmptyJSONArray(object, "none"));
        assertNull(JsonUtils.isEmptyJSONArray(object, "list"));
        assertNull(JsonTools.isEmptyJSONArray(object, "text"));
        assertNull(JsonUtils.isEmptyJSONArray(object, "text"));
        assertEquals(1, JsonUtils.isEmptyJSONArray(object, "rows").length());
        // For a JSON null, isEmptyString returns the text "null"; for a missing key it returns
        // null.
        assertEquals("null", JsonUtils.isEmptyString(object, "text"));
        assertNull(JsonUtils.isEmptyString(object, "none"));
    }

    @Test
    public void beansFromAndToJson() throws Exception {
        JSONArray data = new JSONArray("[{\"user_name\":\"Ann\",\"age\":\"30\",\"day\":\"2020-01-02\","
                + "\"time\":\"2020-01-02 03:04:05\",\"zero\":\"0000-00-00 00:00:00\"},{\"user_name\":\" \",\"age\":\"\"}]");
        // The text "30" becomes an Integer, the date-only "2020-01-02" lands on midnight, and
        // blank or empty strings become null.
        List<User> users = JsonUtils.getListByJSONArray(data, User.class);
        User ann = users.get(0);
        assertEquals("Ann", ann.userName);
        assertEquals(Integer.valueOf(30), ann.age);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(format.parse("2020-01-02 00:00:00"), ann.day);
        assertEquals(format.parse("2020-01-02 03:04:05"), ann.time);
        assertNull(ann.zero);
        assertNull(users.get(1).userName);
        assertNull(users.get(1).age);

        JSONObject json = JsonUtils.getJSONArrayByList(users).getJSONObject(1);
        // On output, null fields are written as "". The exception is a null Date, which becomes
        // "0000-00-00 00:00:00"; a set Date uses yyyy-MM-dd HH:mm:ss.
        assertEquals("", json.get("user_name"));
        assertEquals("", json.get("age"));
        assertEquals("0000-00-00 00:00:00", json.get("day"));
        assertEquals("2020-01-02 03:04:05", JsonUtils.getJSONArrayByList(users).getJSONObject(0).get("time"));
        assertEquals(0, JsonUtils.getJSONArrayByList(null).length());
        // A round trip to JSON and back keeps age 30.
        User back = (User) JsonUtils.getListByJSONArray(JsonUtils.getJSONArrayByList(users), User.class).get(0);
        assertEquals(Integer.valueOf(30), back.age);
    }
}
