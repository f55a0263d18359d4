package com.android.hjxx.huanbao.amap.commmon.utils;

/**
 * html
 *
 */
public interface Htmls {

    /** 空白 */
    String space = "&nbsp;";
    /** 空行 */
    String br = "<br>";
    /** 颜色 */
    String color = "<font color='%s'>%s</font>";


}
