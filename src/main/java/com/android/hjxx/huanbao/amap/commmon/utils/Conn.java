package com.android.hjxx.huanbao.amap.commmon.utils;

/**
 * 常量配置
 *
 * @ClassName Conn
 */
public class Conn {


    /**
     * 延迟时间
     */
    public static int Delayed = 1500;
    /**
     * 每次分页数量
     */
    public static final String PagerSize = "12";
    /**
     * 下载存储路径
     */
    public static String sdCardPathDown = "";

}
