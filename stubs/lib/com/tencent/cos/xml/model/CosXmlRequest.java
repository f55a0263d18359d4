// Stand-in for the Tencent COS SDK's CosXmlRequest (the SDK is not available here): a request on
// one object (a key, cosPath, in a bucket).
package com.tencent.cos.xml.model;

import java.util.Set;

public abstract class CosXmlRequest {
    private final String bucket;
    private final String cosPath;

    protected CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    /**
     * COS signs each request for the given seconds; the storage stand-in takes unsigned requests,
     * so nothing is signed here.
     */
    public void setSign(long signDuration, Set<String> parameters, Set<String> headers) {
    }
}
