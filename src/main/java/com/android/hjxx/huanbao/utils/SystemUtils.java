/*
 * Checks that the device has a network connection and location turned on before a caller goes
 * ahead, and prompts the user to fix whichever is missing. The check runs on one shared instance,
 * so its callers are serialized. A failed check shows a dialog that a touch outside will not
 * close. Its confirm button opens the matching system settings screen with startActivityForResult
 * and request code 10005. The Context passed in must be an Activity, because it is cast for both
 * the location read and the settings launch.
 */
package com.android.hjxx.huanbao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.android.hjxx.huanbao.R;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public class SystemUtils {

    /**
     * Tags passed through showDialog so the confirm button knows which settings screen to open;
     * they are compared case-insensitively.
     */
    private static String tyoeLocation  = "tyoeLocation";
    private static String tyoeConnect   = "tyoeConnect";

    /**
     * Holder idiom: the instance is built when SingletonInner is first loaded, on the first call
     * here, and JVM class initialization makes that thread-safe.
     */
    public static SystemUtils getInstance() {
        return SingletonInner.systemUtils;
    }

    private SystemUtils() {
    }

    private static class SingletonInner {
        private static SystemUtils systemUtils = new SystemUtils();
    }

    /**
     * Returns 0 and calls postOnSuccess only when both checks pass; otherwise it shows a dialog
     * and returns -1 without calling the callback.
     */
    public synchronized int checkConnectAndLocation(Context context, SystemUtilsInterface systemUtilsInterface) {
        // 检测网络连接，会弹对话框
        int flag = -1;
        // Location is read before the network state even though the network is reported first.
        boolean isLocation =isLocationEnabled((Activity) context);
        boolean isConnected = NetworkUtils.isConnected();
        // Network is checked first, so with both off only the network dialog appears; the location
        // prompt comes on a later call.
        if (!isConnected) {
            showDialog(context, "请开启网络流量", tyoeConnect);
            return flag;
        }

        if (!isLocation) {
            showDialog(context, "请开启位置服务", tyoeLocation);
            return flag;
        }

        if (isConnected && isLocation) {
            flag = 0;
            systemUtilsInterface.postOnSuccess(0, "成功");
        } else {
            systemUtilsInterface.postOnFaile(-1, "失败");
        }

        return flag;
    }

    private void showDialog(Context context, String message, String type) {
        new MaterialDialog.Builder(context)
                .title(message)
                .positiveText(R.string.lab_submit)
                .onPositive((MaterialDialog dialog, DialogAction which) -> {
                    dialog.dismiss();
                    // A type matching neither tag only dismisses the dialog.
                    if (tyoeLocation.equalsIgnoreCase(type)) {
                        openLocation(context);
                    } else if (tyoeConnect.equalsIgnoreCase(type)) {
                        openWireSetting(context);
                    }
                })
                .canceledOnTouchOutside(false)
                .show();
    }

    private void openWifiSettings (Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);//直接进入手机中的wifi网络设置界面
        ((Activity)context).startActivityForResult(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 10005);
    }

    private void openWireSetting(Context context) {
        // The result arrives in the Activity's onActivityResult under 10005, the same request code
        // openLocation uses.
        Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
        ((Activity)context).startActivityForResult(intent, 10005);
    }

    /**
     * Public and static so callers can open location settings directly; the context must still be
     * an Activity.
     */
    public static void openLocation(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        ((Activity)context).startActivityForResult(intent, 10005);
    }

    private boolean isLocationEnabled(Activity mActivity) {
        // From KitKat on, any LOCATION_MODE other than OFF counts as enabled.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(mActivity.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // Older releases store the allowed providers as a string; null or empty means no
            // provider, so location is off.
            String locationProviders = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !StringUtils.isEmpty(locationProviders);
        }
    }

    /**
     * On success the callback receives the same code the check returns, 0.
     */
    public interface SystemUtilsInterface {
        void postOnSuccess(int type, String msg);
        void postOnFaile(int type, String msg);
    }
}
