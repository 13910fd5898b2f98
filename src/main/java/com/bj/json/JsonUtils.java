/*
 * Maps between JSON arrays and lists of objects whose public fields carry @JsonField, and also
 * copies chosen keys into maps. getJsonField supplies each class's annotated fields from a static
 * cache. getListByJSONArray(data, clazz) builds instances from objects, and getJSONArrayByList
 * writes objects back out through getters. Only String, Date, Integer and Long fields are read or
 * written; other types are passed over. A null Date is written as a zero-date string, and that
 * string reads back as null.
 */
package com.bj.json;

import com.bj.utls.CodeUtils;
import com.bj.utls.DateHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    private static String DATE_FORMAT_1 = "yyyy-MM-dd" ;
    private static String DATE_FORMAT_2 = "yyyy-MM-dd HH:mm:ss" ;

    /**
     * Matches a whole string made of a four-digit year and a one- or two-digit month and day. The
     * backreference makes both separators '-'.
     */
    private static String DATE_MATCHER_1 = "^\\d{4}(\\-)\\d{1,2}\\1\\d{1,2}$" ;

    /**
     * Same as DATE_MATCHER_1, followed by a space and HH:mm:ss with the hour 00–23 and the minutes
     * and seconds 00–59.
     */
    private static String DATE_MATCHER_2 = "^\\d{4}(\\-)\\d{1,2}\\1\\d{1,2}(\\s([0-1]\\d|[2][0-3])\\:[0-5]\\d\\:[0-5]\\d)$" ;


    /**
     * Returns the value's toString when the key is present, otherwise null. A JSON null yields the
     * text "null", not Java null.
     */
    public static String isEmptyString(JSONObject jsonObject, String hasName) {
        if (jsonObject == null) return null;

        if (!jsonObject.has(hasName)) return null;

        try {
            return jsonObject.get(hasName).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for a null object, a missing key, a non-array value or an empty array, as
     * JsonTools.isEmptyJSONArray does.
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


    //组装数据
    public static List getListByJSONArray( JSONArray data, Class clazz) {
        List list = new ArrayList<>();
        if (data != null && data.length() > 0) {
          List<Field>  fieldList = getJsonField(clazz);
            for (int i = 0; i < data.length(); i++) {
                try {
                    JSONObject jsonObject = (JSONObject) data.get(i);
                    Object o = clazz.newInstance();
                    Field field = null;

                    for (int j = 0; j < fieldList.size(); j++) {
                        try {
                            field =  fieldList.get(j);
                            JsonField jsonField = field.getAnnotation(JsonField.class);
                            // A JSON number is read as its text, so the numbers that
                            // getJSONArrayByList writes come back; any other non-string value
                            // throws here and the field is set to null.
                            Object raw = jsonObject.get(jsonField.name());
                            String value = raw instanceof Number ? raw.toString() : (String) raw;
                            if(CodeUtils.isEmpty(value)) {
                                field.set(o,null);
                            }else if(field.getType() == String.class){
                                field.set(o,value);
                            }else if(field.getType() == Date.class){
                                Date dataValue = null;
                                // The zero-date strings that getJSONArrayByList writes for null
                                // dates read back as null. A text matching neither pattern also
                                // gives null.
                                if(!value.trim().equals("0000-00-00 00:00:00") && !value.trim().equals("0000-00-00")) {
                                    if (Pattern.compile(DATE_MATCHER_1).matcher(value.trim()).find())
                                        dataValue = DateHelper.parseDate(value, DATE_FORMAT_1);
                                    else if (Pattern.compile(DATE_MATCHER_2).matcher(value.trim()).find())
                                        dataValue = DateHelper.parseDate(value, DATE_FORMAT_2);
                                }
                                field.set(o,dataValue);
                            }else if(field.getType() == Integer.class || field.getType() == Long.class){
                                // Integer and Long are parsed through their static
                                // valueOf(String). Non-numeric text throws, and the catch below
                                // sets the field to null.
                                field.set(o, field.getType().getMethod("valueOf",String.class).invoke(field.getType(),value));
                            }

                        }catch (Exception ex){
                            // If this set itself throws, the exception reaches the outer catch and
                            // the whole element is dropped.
                            field.set(o,null);
                            ex.printStackTrace();
                        }
                    }
                    list.add(o);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }
        return list;
    }


    /**
     * For each object, reads each annotated field by calling the public no-argument getter named
     * "get" plus CodeUtils.getFunName of the field name. A null String, Integer or Long becomes
     * "". A null Date becomes 0000-00-00 00:00:00. A missing getter leaves out only that key.
     * Fields are looked up per element's own class.
     */
    public static JSONArray getJSONArrayByList(List list)
    {
        JSONArray jsonArray = new JSONArray();
        if(CodeUtils.isNotEmpty(list)){
            for(int i=0;i<list.size();i++){
                Object o = list.get(i);
                JSONObject jsonObject = new JSONObject();
                List<Field>  fieldList = getJsonField(o.getClass());
                for(int j = 0;j < fieldList.size() ;j++){
                    try {
                        Field field = fieldList.get(j);
                        JsonField jsonField = field.getAnnotation(JsonField.class);
                        String methodName = "get" + CodeUtils.getFunName(field.getName());
                        Object value = o.getClass().getMethod(methodName,null).invoke(o,null);
                        if(field.getType() == String.class){
                            jsonObject.put(jsonField.name(),value == null ? "" : value);
                        }else if(field.getType() == Date.class){
                            jsonObject.put(jsonField.name(),value == null ? "0000-00-00 00:00:00" : DateHelper.formatDate((Date)value,DATE_FORMAT_2));
                        }else if(field.getType() == Integer.class || field.getType() == Long.class){
                            jsonObject.put(jsonField.name(),value == null ? "" : value);
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
                jsonArray.put(jsonObject);
            }
        }
        return  jsonArray;
    }





    /**
     * Class-to-fields cache shared by every caller. It has no locking and no eviction.
     */
    private static Map<Class,List<Field>> clazzField = new HashMap<>();

    /**
     * getClassFieldByJsonField never returns null, so the first call for a class computes the list
     * and stores it.
     */
    public static List<Field> getJsonField(Class clazz){
       List<Field> fields = clazzField.get(clazz);
        if(fields == null){
            fields = JsonUtils.getClassFieldByJsonField(clazz);
            if(fields != null)
                clazzField.put(clazz,fields);
         }
        return fields;
    }


    /**
     * Uses getFields, so only public fields count, inherited public ones included. The order
     * follows getFields, which is not guaranteed.
     */
    public static List<Field> getClassFieldByJsonField(Class clazz){
        List<Field> fieldList = new ArrayList<>();
        Field[] fields = clazz.getFields();
        for(int i=0;i<fields.length;i++){
            Field field = fields[i];
            try {
                JsonField jsonField = field.getAnnotation(JsonField.class);
                if(jsonField != null){
                    fieldList.add(field);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        return fieldList;
    }

    public static void main(String[] arge) {
    }


    /**
     * Unlike putMapValueByFields, stores a JSON null as the text "null", and stores nested objects
     * and arrays as their JSON text.
     */
    public static  void  put(JSONObject jsonObject,Map data,String key) throws JSONException{
        if(jsonObject.has(key)){
            data.put(key,jsonObject.get(key).toString());
        }
    }

    public static  void  _get(JSONObject jsonData,Map data,String [] fields) throws JSONException{
       for(int i=0;i<fields.length;i++){
           put(jsonData,data,fields[i]);
       }
    }





    /**
     * Builds one map per element through _get, so "null" values are kept. A non-object element
     * throws ClassCastException out of the method.
     */
    public static List  getListByJSONArray(JSONArray jsonArray,String [] keys) throws JSONException{
        List list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for(int i=0;i < jsonArray.length();i++){
                Map data = new HashMap();
                JSONObject jsonObject = (JSONObject)jsonArray.get(i);
                _get(jsonObject,data,keys);
                list.add(data);
            }
        }
        return  list;
    }

}
