/*
 * Reads values out of org.json objects and arrays with default values in place of exceptions, and
 * builds JSON from lists. Most getters go through getString, and the nested-object and array
 * getters re-parse that string with parseJSON or parseArray, which return an empty container
 * rather than null. isEmpty defines blank input for parsing, float reading and the toString
 * methods, so changing it changes all of them.
 */
package com.quaralix.jiajiaclient.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json解析工具
 */

public class JSONTools {

    /* -------------------------------------------- JSON --------------------------------------------*/

    /**
     * json字符串转JSONObject
     */
    public static JSONObject parseJSON(String json) {
        // Starts with an empty object so that blank or invalid text yields an empty JSONObject,
        // never null. For example, "{}" counts as empty and is not parsed at all.
        JSONObject jsonObject = new JSONObject();
        if (notEmpty(json)) {
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * 解析json数组
     */
    public static JSONArray parseArray(String json) {
        // Same pattern as parseJSON: blank or invalid text gives an empty JSONArray rather than
        // null.
        JSONArray jsonArray = new JSONArray();
        if (notEmpty(json)) {
            try {
                jsonArray = new JSONArray(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * 获取JSONObject的字符串
     */
    public static String getString(JSONObject jsonObject, String key, String defString) {
        if (jsonObject != null) {
            return jsonObject.optString(key, defString);
        } else {
            return defString;
        }
    }

    public static String getString(JSONObject jsonObject, String key) {
        return getString(jsonObject, key, "");
    }

    public static String getString(String json, String key) {
        JSONObject jsonObject = parseJSON(json);
        return getString(jsonObject, key);
    }


    /**
     * 获取JSONArray的字符串
     */
    public static String getString(JSONArray jsonArray, int position, String defString) {
        // The length checks send an empty array or a position at or past the end straight to the
        // default; for example, position 3 in a three-element array returns defString.
        if (jsonArray != null && jsonArray.length() > 0 && jsonArray.length() > position) {
            return jsonArray.optString(position, defString);
        } else {
            return defString;
        }
    }

    public static String getString(JSONArray jsonArray, int position) {
        return getString(jsonArray, position, "");
    }

    /**
     * 获取JSONObject对象
     */
    public static JSONObject getJSONObject(JSONObject jsonObject, String key) {
        // The nested value is turned into text and parsed again, so the result is a new object and
        // changes to it do not reach jsonObject. A missing key gives "", which parses to an empty
        // object.
        return parseJSON(getString(jsonObject, key));
    }

    /**
     * 获取JSONObject的数组
     */
    public static JSONArray getJSONArray(JSONObject jsonObject, String key) {
        // Like getJSONObject, this re-parses the value's text, so a missing key or a non-array
        // value ends up as an empty JSONArray.
        return parseArray(getString(jsonObject, key));
    }

    /**
     * 获取JSONArray对象
     */
    public static JSONObject getJSONObject(JSONArray jsonArray, int position) {
        JSONObject jsonObject = parseJSON(getString(jsonArray, position));
        return jsonObject;
    }

    public static JSONArray getJSONArray(JSONArray jsonArray, int position) {
        return parseArray(getString(jsonArray, position));
    }

    /**
     * 获取JSONObject的对象
     */
    public static Object getObject(JSONObject jsonObject, String key, Object defObject) {
        // When jsonObject is not null, opt's result is returned, or defObject if the key is absent.
        if (jsonObject != null) {
            return jsonObject.has(key) ? jsonObject.opt(key) : defObject;
        } else {
            return defObject;
        }
    }

    public static Object getObject(JSONObject jsonObject, String key) {
        return getObject(jsonObject, key, "");
    }


    /**
     * 获取JSONObject的bool值
     */
    public static boolean getBoolean(JSONObject jsonObject, String key, boolean defBoolean) {
        // Reads the value as text, so JSON true and the string "true" both match. Matching is
        // exact: "1" or "true" give true, "0" or "false" give false, and anything else, such as
        // "TRUE", "yes" or a missing key (""), gives defBoolean.
        String value = getString(jsonObject, key);
        boolean bool = defBoolean;
        if ("1".equals(value) || "true".equals(value)) {
            bool = true;
        } else if ("0".equals(value) || "false".equals(value)) {
            bool = false;
        } else {
            bool = defBoolean;
        }
        return bool;
    }

    /**
     * 获取JSONObject的int值
     */
    public static int getInt(JSONObject jsonObject, String key) {
        return getInt(jsonObject, key, 0);
    }

    public static int getInt(JSONObject jsonObject, String key, int defInt) {
        int value = 0;
        if (jsonObject != null) {
            // A null object and a missing or non-numeric value both end in defInt, because optInt
            // falls back to it.
            value = jsonObject.optInt(key, defInt);
        } else {
            value = defInt;
        }

        return value;
    }

    /**
     * 获取JSONObject的float值
     */
    public static float getFloat(JSONObject jsonObject, String key) {
        return getFloat(jsonObject, key, 0f);
    }

    public static float getFloat(JSONObject jsonObject, String key, float defFloat) {
        String value = getString(jsonObject, key);
        float floatValue = defFloat;
        // Blank text, including a missing key, skips parsing; for example "3.5" gives 3.5f, while
        // "abc" logs the NumberFormatException and returns defFloat.
        if (notEmpty(value)) {
            try {
                floatValue = Float.parseFloat(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                floatValue = defFloat;
            }
        } else {
            floatValue = defFloat;
        }
        return floatValue;
    }


    public static BigDecimal getBigDecimal(JSONObject jsonObject, String key) {
        // A missing key reads as "0", giving BigDecimal zero; the text is passed to
        // BigDecimal(String) unchanged, so "12.50" keeps a scale of 2.
        String value = getString(jsonObject, key, "0");
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal;
    }

    /**
     * 获取JSONObject的double值
     */
    public static double getDouble(JSONObject jsonObject, String key) {
        return getDouble(jsonObject, key, 0d);
    }

    public static double getDouble(JSONObject jsonObject, String key, double defDouble) {
        if (jsonObject != null) {
            return jsonObject.optDouble(key, defDouble);
        } else {
            return defDouble;
        }
    }


    /**
     * 获取JSONObject的long值
     */
    public static long getLong(JSONObject jsonObject, String key) {
        return getLong(jsonObject, key, 0);
    }

    public static long getLong(JSONObject jsonObject, String key, long defLong) {
        if (jsonObject != null) {
            return jsonObject.optLong(key, defLong);
        } else {
            return defLong;
        }
    }

    // yyyy-MM-dd HH:mm:ss
    public static String getDate(JSONObject jsonObject, String key, String type, String defTime) {
        if (jsonObject != null) {
            // The stored value is taken as seconds and multiplied by 1000 for Date; for example 60
            // becomes 60000 ms. A missing key reads as 0, so the start of the epoch is formatted;
            // defTime is used only when jsonObject is null.
            return format(new Date(getLong(jsonObject, key) * 1000), type);
        } else {
            return defTime;
        }
    }

    public static String getDate(JSONObject jsonObject, String key, String type) {
        return getDate(jsonObject, key, type, "");
    }

    public static String getDate(JSONObject jsonObject, String key) {
        // Passes an empty pattern, which format replaces with "yyyy-MM-dd HH:mm:ss".
        return getDate(jsonObject, key, "");
    }

    /**
     * JSONObject对象转json字符串
     */
    public static String toString(JSONObject jsonObject) {
        String temp = "";
        if (jsonObject != null) {
            temp = jsonObject.toString();
        } else {
            temp = "";
        }
        // An empty object prints as "{}", which isEmpty treats as blank, so this returns "" for it
        // as well as for null.
        return notEmpty(temp) ? temp : "";
    }

    /**
     * JSONArray数组转json字符串
     */
    public static String toString(JSONArray jsonArray) {
        String temp = "";
        // A null or empty array gives "" instead of "[]".
        if (jsonArray != null && jsonArray.length() > 0) {
            temp = jsonArray.toString();
        } else {
            temp = "";
        }
        return notEmpty(temp) ? temp : "";
    }

    /* -------------------------------------------- list --------------------------------------------*/

    /**
     * 转换为list集合
     */
    public static List<String> toList(JSONArray jsonArray) {
        List<String> data = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is read as text through getString, so an element that cannot be
                // read becomes "".
                data.add(getString(jsonArray, i));
            }
        }
        return data;
    }

    /**
     * Object 转JSONArray
     */
    public static JSONArray toJSONArray(List<? extends Object> objects) {
        JSONArray jsonArray = new JSONArray();
        if (objects != null && objects.size() > 0) {
            for (Object obj : objects) {
                jsonArray.put(obj);
            }
        }
        return jsonArray;
    }

    /**
     * Object 转json数组字符串
     */
    public static String toJSONArrayString(List<? extends Object> objects) {
        JSONArray jsonArray = new JSONArray();
        if (objects != null && objects.size() > 0) {
            for (Object obj : objects) {
                jsonArray.put(obj);
            }
        }
        return toString(jsonArray);
    }

    /**
     * 将两个集合放入到一个单独的JSONObject中返回
     */
    public static JSONObject toJSONObject(List<String> names, List<Object> values) {
        // Pairs names and values by index and returns an empty object unless both lists are
        // non-empty. If values is shorter, the extra names get ""; a null value is stored as ""; a
        // blank name is skipped; a repeated name replaces the earlier entry. For example, names
        // [a, b, c] with values [1] give {"a":1,"b":"","c":""}.
        JSONObject jsonObject = new JSONObject();
        String name = null;
        Object value = null;
        if (names != null && names.size() > 0) {
            if (values != null && values.size() > 0) {
                for (int i = 0; i < names.size(); i++) {
                    name = names.get(i);
                    value = i < values.size() ? values.get(i) : "";
                    if (notEmpty(name)) {
                        try {
                            if (value != null) {
                                jsonObject.put(name, value);
                            } else {
                                jsonObject.put(name, "");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return jsonObject;
    }


    /*--------------------------------------------- 字符串/格式化---------------------------------------------*/

    /**
     * 是否为空
     */
    public static boolean isEmpty(String str) {
        if (str != null) {
            // Removes every "null" substring and every brace and bracket before trimming, so
            // "null", "{}", " [ ] " and "nullnull" are all empty, and "nullx" is tested as "x".
            str = str.replace("null", "").replace("{", "").replace("}", "").replace("[", "").replace("]", "");
        }
        return str == null || "".equals(str.trim());
    }

    public static boolean notEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 转换时间格式
     */
    public static String format(Date date, String patten) {
        // A blank pattern falls back to "yyyy-MM-dd HH:mm:ss", and a null date gives "". A new
        // SimpleDateFormat is built on each call with the default locale and time zone.
        patten = isEmpty(patten) ? "yyyy-MM-dd HH:mm:ss" : patten;
        if (date == null) {
            return "";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(patten);
            return sdf.format(date);
        }
    }

}
