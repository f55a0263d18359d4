package com.android.hjxx.huanbao.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.android.hjxx.huanbao.R;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * Reports the outcome of a location callback. A failed fix (null, or a non-zero error code) is
 * logged under the caller's tag, and the first failure after initDialogShow() is also shown to
 * the user in a dialog with the reason, so repeated failures do not stack dialogs.
 */
public class LocationStrUtils {

    private static boolean isDialogShow = false;

    public static LocationStrUtils getInstance() {
        return SingletonInner.locationStrUtils;
    }

    private LocationStrUtils() {
    }

    private static class SingletonInner {
        private static LocationStrUtils locationStrUtils = new LocationStrUtils();
    }

    /**
     * Called when a screen starts requesting locations, so its first failure is shown again.
     */
    public static void initDialogShow() {
        isDialogShow = false;
    }

    public void getUploadLocationInfo(Context context, AMapLocation aMapLocation, String tag) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            return;
        }
        String message = aMapLocation == null ? "定位失败：没有定位结果"
                : "定位失败：" + aMapLocation.getErrorInfo() + "（错误码" + aMapLocation.getErrorCode() + "）";
        Log.w(tag, message);
        if (!isDialogShow) {
            isDialogShow = true;
            new MaterialDialog.Builder(context)
                    .title(message)
                    .positiveText(R.string.lab_submit)
                    .show();
        }
    }
}
