/*
 * Uploads a local file asynchronously to a COS bucket and passes the outcome to the caller's
 * result listener. The service configuration is built once, when the lazily created singleton is
 * constructed. Each startAsync call builds a new request and stores it in the shared field,
 * replacing the previous one. Objects are named by getCosPath2 from the current time, a random
 * eight-digit number and the file's extension.
 */
package com.android.hjxx.huanbao.utils.cosconfig;

import android.util.Log;

import com.android.hjxx.huanbao.base.App;
import com.blankj.utilcode.util.TimeUtils;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PutObjectUtils {
    QServiceCfg qServiceCfg = QServiceCfg.instance(App.getInstance());
    PutObjectRequest putObjectRequest;
    /**
     * Volatile is needed for the double-checked locking below, so other threads never see a partly
     * built instance.
     */
    private static volatile PutObjectUtils instance = null;

    public static PutObjectUtils getInstance() {
        if (instance == null) {
            synchronized (PutObjectUtils.class) { // 同步块
                if (instance == null) {
                    instance = new PutObjectUtils();
                }
            }
        }

        return instance;
    }

    /**
     * If localPath has no '.', getCosPath2 returns an empty object key.
     */
    public void startAsync(String localPath,  CosXmlResultListener cosxmlResulListener) {
        String bucket = qServiceCfg.getBucketForObjectAPITest(); //存储桶
        String cosPath = getCosPath2(localPath);
        putObjectRequest = new PutObjectRequest(bucket, cosPath, localPath);
        putObjectRequest.setProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
                //progress/max 为已上传的进度和文件总大小，单位为字节。
                //可以在此回调中根据已上传的进度状态刷新 UI
                float result = (float) (progress * 100.0/max);
                Log.w("XIAO", "progress =" + (long) result + "%");
            }
        });
        //设置签名有效期
        putObjectRequest.setSign(600L, null, null);
        //调用异步上传文件接口
        qServiceCfg.cosXmlService.putObjectAsync(putObjectRequest, cosxmlResulListener);
    }




    /**
     * Builds milliseconds + "_" + the file name after the last '/'; "/sdcard/a.jpg" at 12345 ms
     * gives "12345_a.jpg", and with no '/' the whole path is kept.
     */
    private static String getCosPath(String localPath) {
        String path = String.valueOf(System.currentTimeMillis());
        try {
            path += "_" + localPath.substring(localPath.lastIndexOf("/") + 1, localPath.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }


    private static String getCosPath2(String localPath) {
        String path = "";
        try {
            // The extension keeps its dot; with no dot, lastIndexOf gives -1, substring throws,
            // and the exception is caught, so path stays "".
            String extension = localPath.substring(localPath.lastIndexOf("."), localPath.length());
            // (random*9+1)*10^7 lies in [10^7, 10^8), so the cast always gives eight digits; 0.5
            // yields 55000000.
            path = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyyMMddHHmmss")) + "_" + (int)((Math.random() * 9 + 1) * 10000000);
            path += extension;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
}
