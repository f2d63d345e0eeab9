/*
 * Measures and empties the app's two cache folders. The internal one is always used, and the
 * external one only while external storage is mounted. Sizes come from walking each folder tree
 * recursively and adding the file lengths. Clearing also walks the tree, deleting children before
 * their parent.
 */
package com.quaralix.jiajiaclient.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小与清理：内部缓存目录和外部缓存目录
 */
public class DataCleanManager {

    /**
     * Size of both cache folders as text, e.g. "0.00KB", "1.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null, and getFolderSize then counts it as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        // listFiles gives null on an I/O error, and the folder is then left as it is.
        if (children == null) return;
        for (File child : children) {
            // A directory is emptied first because File.delete fails on a directory that still
            // holds entries.
            if (child.isDirectory()) deleteDir(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children == null) return 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(long size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // The division by 1024 always ends, because 1024 is a power of two, so no rounding context
        // is needed. For example, 1310720 bytes gives 1280 KB.
        BigDecimal value = new BigDecimal(size).divide(new BigDecimal(1024));
        int unit = 0;
        // 1280 KB is at least 1024, so it becomes 1.25 with the unit MB. The unit stops at TB, so
        // a larger value stays in TB.
        while (value.compareTo(new BigDecimal(1024)) >= 0 && unit < units.length - 1) {
            value = value.divide(new BigDecimal(1024));
            unit++;
        }
        // setScale gives two decimals, so 1.25 MB prints "1.25MB" and 0 bytes prints "0.00KB".
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
