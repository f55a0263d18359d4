package com.android.hjxx.huanbao.utils.cosconfig;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;

/**
 * Object storage (COS) settings shared by the uploads: the service and the bucket media go to.
 */
public class QServiceCfg {

    /**
     * Base address of the storage; an object is stored and read at {endpoint}/{bucket}/{key}.
     * Read on every upload, so it can be pointed elsewhere at any time.
     */
    public static String endpoint = "http://127.0.0.1:8080/cos";

    private static final String BUCKET = "huanbao";

    private static volatile QServiceCfg instance;

    public CosXmlService cosXmlService;

    private QServiceCfg(Context context) {
        cosXmlService = new CosXmlService(context, new CosXmlServiceConfig(() -> endpoint));
    }

    public static QServiceCfg instance(Context context) {
        if (instance == null) {
            synchronized (QServiceCfg.class) {
                if (instance == null) {
                    instance = new QServiceCfg(context);
                }
            }
        }
        return instance;
    }

    public String getBucketForObjectAPITest() {
        return BUCKET;
    }
}
