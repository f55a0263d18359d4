/*
 * Opens external map apps at a coordinate through URI intents and checks whether a given package
 * is installed. Only openGaoDe pins its intent to a package; the other two leave resolution to the
 * system. startActivity throws ActivityNotFoundException when no app handles the URI, so callers
 * can use checkMapAppsIsExist first.
 */
package com.android.hjxx.huanbao.utils.mapUtil;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

public class MapUtil {

    /**
     * Package names for checkMapAppsIsExist and setPackage.
     */
    public static final String GAODE_PKG = "com.autonavi.minimap";
    public static final String BAIDU_PKG = "com.baidu.BaiduMap";
    public static final String TENGXUN_PKG= "com.tencent.map";

    /**
     * 启动高德APP
     */
    public static void openGaoDe(Context context, double latitude, double longitude, String title) {
        // Coordinates and title are concatenated into the URI without encoding.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="+"守望三湘"+"&lat="+latitude+"&lon="+longitude+"&dev=0"+"&poiname="+title));
        intent.setPackage(GAODE_PKG);
        context.startActivity(intent);
    }

    public static void openBaidu(Context context, double latitude, double longitude, String city) {
        Intent intent = new Intent();
        // The coordinates pass through GPSUtil.gcj02_To_Bd09, and elements 0 then 1 become the
        // location pair.
        double[] bd09latLng = GPSUtil.gcj02_To_Bd09(latitude, longitude);
        intent.setData(Uri.parse("baidumap://map/geocoder?location="+bd09latLng[0] +","+bd09latLng[1]+"&poiname="+city));
        context.startActivity(intent);
    }

    /**
     * 腾讯地图
     */
    public static void openTengxun(Context context, double latitude, double longitude, String city) {
        Intent intent = new Intent();
        // An http URL with no package set, so the system picks the handler; addr is left blank.
        intent.setData(Uri.parse("http://apis.map.qq.com/uri/v1/marker?marker=coord:"+ latitude +"," + longitude + ";title:"
                + city + ";addr: &referer=myapp"));
        context.startActivity(intent);
    }



    /**
     * 检测地图应用是否安装
     *
     * @param context context
     */
    public static boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is absent; the catch leaves packageInfo null,
            // so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }
}
