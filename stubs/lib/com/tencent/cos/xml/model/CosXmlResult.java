// Stand-in for the Tencent COS SDK's CosXmlResult (the SDK is not available here): the outcome of
// a successful request.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    /** The address the stored object is read back from. */
    public String accessUrl;
}
