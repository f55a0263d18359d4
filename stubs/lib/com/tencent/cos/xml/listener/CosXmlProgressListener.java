// Stand-in for the Tencent COS SDK's CosXmlProgressListener (the SDK is not available here): bytes
// sent so far and the file size, called on the upload thread.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {

    void onProgress(long progress, long max);
}
