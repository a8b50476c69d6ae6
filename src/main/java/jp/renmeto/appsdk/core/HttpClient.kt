package jp.renmeto.appsdk.core

import okhttp3.OkHttpClient

private val defaultClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .addInterceptor(RetryInterceptor())
        .addInterceptor(PerformanceMonitoringInterceptor())
        .build()
}

private val gen3Client: OkHttpClient by lazy {
    defaultClient.newBuilder().build()
}

/**
 * Client of setting.json and the web API calls.
 */
fun defaultHttpClient(): OkHttpClient = defaultClient

/**
 * Client of the Gen3 API calls.
 */
fun gen3ApiHttpClient(): OkHttpClient = gen3Client
