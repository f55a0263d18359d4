package com.android.hjxx.huanbao.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's settings page so the user can grant permissions by hand.
 */
public class PermissionUtil {

    /**
     * The activity gets requestCode back in onActivityResult when the user returns.
     */
    public static void gotoPermissionForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }
}
