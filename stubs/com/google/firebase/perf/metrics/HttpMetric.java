// Stand-in for Firebase Performance Monitoring's HttpMetric (com.google.firebase:firebase-perf),
// which the registry doesn't serve. It holds the values set; nothing is reported.
package com.google.firebase.perf.metrics;

public class HttpMetric {
    private final String url;
    private final String httpMethod;
    private long requestPayloadSize;
    private long responsePayloadSize;
    private int httpResponseCode;
    private String responseContentType;
    private long startTimeMillis;
    private long stopTimeMillis;

    public HttpMetric(String url, String httpMethod) {
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public void setRequestPayloadSize(long bytes) {
        requestPayloadSize = bytes;
    }

    public void setResponsePayloadSize(long bytes) {
        responsePayloadSize = bytes;
    }

    public void setHttpResponseCode(int responseCode) {
        httpResponseCode = responseCode;
    }

    public void setResponseContentType(String contentType) {
        responseContentType = contentType;
    }

    public void start() {
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * Only records the time; in Firebase Performance, stop ends the metric and sends it off to be
     * reported.
     */
    public void stop() {
        stopTimeMillis = System.currentTimeMillis();
    }
}
