// Stand-in for the Tencent COS SDK's CosXmlServiceConfig (the SDK is not available here): where
// the storage is. Instead of a region, a base address: objects are at {endpoint}/{bucket}/{key}.
package com.tencent.cos.xml;

import java.util.function.Supplier;

public class CosXmlServiceConfig {
    private final Supplier<String> endpoint;

    /**
     * The endpoint is asked for on every request, so the storage can be moved while the app runs.
     */
    public CosXmlServiceConfig(Supplier<String> endpoint) {
        this.endpoint = endpoint;
    }

    public String getEndpoint() {
        return endpoint.get();
    }
}
