/*
 * Sends error messages and their throwables to the Android log, all under one fixed tag.
 */
package com.android.hjxx.huanbao.amap.commmon.utils;

import android.util.Log;

/**
 * 日志
 *
 * @ClassName LogUtils
 */
public class LogUtils {

    private static final String TAG = "huanbao";

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }

}
