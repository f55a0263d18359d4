// Stand-in for the Tencent COS SDK's CosXmlService (the SDK is not available here): uploads go to
// the storage stand-in as a plain HTTP PUT of the file's bytes to {endpoint}/{bucket}/{key}; the
// object is then read back from that same URL.
package com.tencent.cos.xml;

import android.content.Context;
import android.os.Handler;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads with one unsigned HTTP PUT of the file's bytes to endpoint/bucket/key on a new thread,
 * and posts the outcome to the main looper with that PUT address as accessUrl. The SDK signs each
 * request and addresses a bucket by its own host name. Only a 2xx status counts as success, and
 * any IOException becomes a client exception.
 */
public class CosXmlService {
    private final CosXmlServiceConfig config;
    private final Handler mainHandler;

    public CosXmlService(Context context, CosXmlServiceConfig config) {
        this.config = config;
        this.mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * Sends the file on a background thread, reporting progress there; the result reaches the
     * listener on the main thread.
     */
    public void putObjectAsync(PutObjectRequest request, CosXmlResultListener listener) {
        String url = config.getEndpoint() + "/" + request.getBucket() + "/" + request.getCosPath();
        new Thread(() -> {
            try {
                File file = new File(request.getSrcPath());
                long size = file.length();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(size);
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                    CosXmlProgressListener progress = request.getProgressListener();
                    byte[] buffer = new byte[8192];
                    long sent = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        sent += n;
                        if (progress != null) {
                            progress.onProgress(sent, size);
                        }
                    }
                }
                int code = connection.getResponseCode();
                String message = connection.getResponseMessage();
                connection.disconnect();
                if (code / 100 == 2) {
                    CosXmlResult result = new CosXmlResult();
                    result.accessUrl = url;
                    mainHandler.post(() -> listener.onSuccess(request, result));
                } else {
                    CosXmlServiceException e = new CosXmlServiceException("HTTP " + code + " " + message);
                    mainHandler.post(() -> listener.onFail(request, null, e));
                }
            } catch (IOException e) {
                mainHandler.post(() -> listener.onFail(request, new CosXmlClientException(e), null));
            }
        }, "cos-upload").start();
    }
}
