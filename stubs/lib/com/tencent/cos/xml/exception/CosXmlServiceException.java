// Stand-in for the Tencent COS SDK's CosXmlServiceException (the SDK is not available here): the
// storage answered a request with an error status.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }
}
