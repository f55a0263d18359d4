package com.android.hjxx.huanbao.amap.commmon.utils;

/**
 * SharedPreferences 存储的 key
 *
 * @ClassName MySp
 */
public class MySp {

    /**
     * SharedPreferences 存储的key 是否登录
     */
    public static final String ISLOGIN = "isloign";
    /**
     * 用户id
     */
    public static final String USERID = "userid";
    /**
     * 用户名
     */
    public static final String PHONE = "phone";
    /**
     * 密码
     */
    public static final String PASSWORD = "password";


}
