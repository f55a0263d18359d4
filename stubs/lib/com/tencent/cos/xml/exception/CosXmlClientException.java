// Stand-in for the Tencent COS SDK's CosXmlClientException (the SDK is not available here): an
// upload failed on this side (file not readable, storage not reachable).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public CosXmlClientException(Throwable cause) {
        super(cause);
    }
}
