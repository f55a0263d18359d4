/*
 * Turns dates into text, either from year, month and day through a string resource or from epoch
 * milliseconds as yyyy-MM-dd.
 */
package com.android.hjxx.huanbao.amap.commmon.utils;

import com.android.hjxx.huanbao.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String formatStringDateShort(int year, int month, int day) {

        // Month and day below 10 get a leading zero, so 3 becomes "03".
        return UIHelper.getString(R.string.date_year_month_day, String.valueOf(year), month < 10 ? "0" + month
                : String.valueOf(month), day < 10 ? "0" + day : String.valueOf(day));
    }

    public static String getStringDateShort(long millis) {
        Date date = new Date(millis);
        // Uses the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
