/*
 * Helpers over org.json that fetch a non-empty array and turn an array of objects into a list of
 * maps. Each map holds chosen keys with their values as strings. The two-argument
 * getListByJSONArray creates the list and delegates to the three-argument form. That form calls
 * putMapValueByFields once per element.
 */
package com.bj.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonTools {


    /**
     * Returns null for a null object, a missing key, a value that is not an array (JSON null
     * included) or an empty array, so callers need only one null test.
     */
    static public JSONArray isEmptyJSONArray(JSONObject jsonObject, String hasName) {
        if (jsonObject == null) return null;

        if (!jsonObject.has(hasName)) return null;

        JSONArray datas;
        try {
            datas = jsonObject.optJSONArray(hasName);

            if (datas == null || datas.length() <= 0) return null;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return datas;
    }

    /**
     * Appends one HashMap per element, even when none of the keys are present. A null or empty
     * array leaves the list unchanged. A non-object element throws ClassCastException out of the
     * method.
     */
    public static void getListByJSONArray( JSONArray jsonArray,String[] keys, List list)throws JSONException {
        JSONObject jsonObject = null;
        Map data = null;
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                data = new HashMap<>();
                jsonObject = (JSONObject) jsonArray.get(i);
                putMapValueByFields(jsonObject, data, keys);
                list.add(data);
            }
        }

    }

    //组装数据
    public static List getListByJSONArray( JSONArray jsonArray,String[] keys) throws JSONException {
        List list = new ArrayList<>();
        getListByJSONArray(jsonArray,keys,list);
        return list;
    }

    /**
     * Stores each present field as its String.valueOf text. Values whose trimmed text is "null"
     * are skipped; this covers JSON null and the string "null". For example, {"a":1,"b":null} with
     * fields a, b, c gives {a="1"}.
     */
    public static void putMapValueByFields(JSONObject jsonData, Map data, String[] fields) throws JSONException {
        for (String field : fields) {
            if (jsonData.has(field) && jsonData.get(field) != null) {
                String value = String.valueOf(jsonData.get(field));
                if("null".equals(value.trim())) continue;
                data.put(field,String.valueOf(jsonData.get(field)));
            }
        }
    }

}
