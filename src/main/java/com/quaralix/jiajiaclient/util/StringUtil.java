package com.quaralix.jiajiaclient.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    // 1 followed by 3..9 and nine more digits, e.g. 13800138000
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    // 6 to 16 letters or digits
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * null gives ""; anything else its String.valueOf, so 12.5 gives "12.5".
     */
    public static String getString(Object object) {
        return object == null ? "" : String.valueOf(object);
    }

    /**
     * null, blank text and the text "null" (what JSON null reads as) all count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }

    /**
     * 是否为手机号
     */
    public static boolean isPhoneNo(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 密码格式：6-16位字母或数字
     */
    public static boolean isPassword(Context context, String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 手机号中间四位打码：13800138000 -> 138****8000. Text that is not 11 characters is returned
     * as it is.
     */
    public static String formatPhoneNo(String phone) {
        String s = getString(phone);
        if (s.length() != 11) return s;
        return s.substring(0, 3) + "****" + s.substring(7);
    }

    /**
     * 司机称呼：姓 + 师傅, e.g. 张三 -> 张师傅.
     */
    public static String formatDriverName(String name) {
        String s = getString(name).trim();
        if (s.isEmpty()) return "";
        return s.substring(0, 1) + "师傅";
    }

    /**
     * Splits comma-separated text into its items: "a,b" -> [a, b]; empty text gives an empty list.
     */
    public static List<String> stringShiftList(String str) {
        List<String> list = new ArrayList<>();
        if (isEmpty(str)) return list;
        for (String item : str.split(",")) {
            if (!item.trim().isEmpty()) list.add(item.trim());
        }
        return list;
    }

    /**
     * Joins the items with commas, the reverse of stringShiftList: [1, 5] -> "1,5".
     */
    public static String ListunitString(List<String> list) {
        if (list == null) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) builder.append(",");
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * Server text carries line breaks as the two characters \n; they become real line breaks.
     */
    public static String replaceString(String str) {
        return getString(str).replace("\\n", "\n");
    }
}
