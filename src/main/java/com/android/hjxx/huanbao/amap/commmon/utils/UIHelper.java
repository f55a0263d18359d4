package com.android.hjxx.huanbao.amap.commmon.utils;

import com.android.hjxx.huanbao.base.App;

/**
 * 资源读取
 *
 * @ClassName UIHelper
 */
public class UIHelper {

    /**
     * Formats the string resource with the args, using the application context.
     */
    public static String getString(int resId, Object... args) {
        return App.getInstance().getString(resId, args);
    }

}
