/*
 * Lazily builds and caches one Retrofit-backed client for each of three HTTP APIs. Each getter
 * returns its cached instance, or else builds an OkHttp client that logs bodies to Timber, a Moshi
 * instance with Kotlin reflection support, and a Retrofit bound to the given base URL. The caches
 * are plain vars, so the base URL only takes effect on the first call.
 */
package jp.miveza.hamiand1.tver.olympic.data.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

/**
 * ネットワークアクセスモジュールクラス
 */
object NetworkOlympicModule {
    /** API Reference */
    private var olympicApi: OlympicApi? = null

    /** Static JSON API Reference */
    private var olympicStaticJsonApi: OlympicStaticJsonApi? = null

    /** Streaks API Reference */
    private var olympicStreaksApi: OlympicStreaksApi? = null

    /**
     * [OlympicApi] を生成して返す。
     */
    fun getOlympicApi(
        baseUrl: String = System.getProperty("app.cdnEndpoint") ?: "https://olympic-api.example"
    ): OlympicApi {
        // The Elvis operator returns the cached instance, and apply stores a newly built one
        // before returning it, so later calls with another baseUrl still get the first instance.
        // The default URL comes from the app.cdnEndpoint system property when it is set.
        return olympicApi ?: createOlympicApi(
            createRetrofit(baseUrl, createNetworkClient(), createMoshi())
        ).apply { olympicApi = this }
    }

    /**
     * [OlympicStaticJsonApi] を生成して返す。
     */
    fun getOlympicStaticJsonApi(
        baseUrl: String = "https://olympic-assets.example"
    ):OlympicStaticJsonApi {
        return olympicStaticJsonApi ?: createOlympicStaticJsonApi(
            createRetrofit(baseUrl, createNetworkClient(), createMoshi())
        ).apply { olympicStaticJsonApi = this }
    }

    /**
     * [OlympicStreaksApi] を生成して返す。
     */
    fun getOlympicStreaksApi(
        baseUrl: String = "https://playback.api.streaks.jp/"
    ): OlympicStreaksApi {
        return olympicStreaksApi ?: createOlympicStreaksApi(
            createRetrofit(baseUrl, createNetworkClient(), createMoshi())
        ).apply { olympicStreaksApi = this }
    }

    /**
     * Each API gets its own OkHttpClient, so their connection pools are not shared.
     */
    private fun createNetworkClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            Timber.tag("OkHttp").d(message)
        }
        // BODY level logs headers plus full request and response bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val okHttp = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
        return okHttp.build()
    }

    private fun createMoshi(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory()).build()
    }

    /**
     * The Moshi converter decodes JSON responses into each method's declared return type.
     */
    private fun createRetrofit(baseUrl: String, client: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * retrofit.create returns a dynamic proxy that implements the interface's annotated methods.
     */
    private fun createOlympicApi(retrofit: Retrofit): OlympicApi {
        return retrofit.create(OlympicApi::class.java)
    }

    private fun createOlympicStaticJsonApi(retrofit: Retrofit): OlympicStaticJsonApi {
        return retrofit.create(OlympicStaticJsonApi::class.java)
    }

    private fun createOlympicStreaksApi(retrofit: Retrofit): OlympicStreaksApi {
        return retrofit.create(OlympicStreaksApi::class.java)
    }
}
