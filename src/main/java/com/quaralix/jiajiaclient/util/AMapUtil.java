package com.quaralix.jiajiaclient.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 地图相关文字
 */
public class AMapUtil {

    /**
     * Clock time "HH:mm" of an instant given in epoch seconds, e.g. the arrival time.
     */
    public static String times(long seconds) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
