/*
 * Builds the network objects in the singleton component: two OkHttp clients, one shared response
 * converter, two Retrofit instances, the ad template, CDN and episode APIs, and the three API
 * presenters. Both Retrofit instances use the cdnEndpoint base URL and the same converter. The ad
 * template Retrofit uses the default client. The CDN Retrofit backs both CdnServiceApi and
 * EpisodeApi and uses the client with explicit timeouts.
 */
package jp.miveza.hamiand1.tver.data.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

import jp.miveza.hamiand1.tver.data.datasource.remote.api.AdTemplateApi
import jp.miveza.hamiand1.tver.data.datasource.remote.api.CdnServiceApi
import jp.miveza.hamiand1.tver.data.datasource.remote.api.EpisodeApi
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNextContentPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
	/**
	 * The CDN and ad template files are read from the host the app.cdnEndpoint setting names.
	 */
	private val cdnEndpoint: String
		get() = System.getProperty("app.cdnEndpoint") ?: "https://s.video-service.example"

	/**
	 * Built with OkHttp's default settings; the ad template Retrofit uses it.
	 */
	@Provides
	@DefaultClient
	fun provideClient(): OkHttpClient {
		return OkHttpClient.Builder().build()
	}

	@Provides
	@CdnClient
	fun provideCdnClient(): OkHttpClient {
		// Connect, read and write timeouts are each set to 10 seconds; a step that stalls longer
		// fails the call.
		return OkHttpClient.Builder()
			.connectTimeout(10L, TimeUnit.SECONDS)
			.readTimeout(10L, TimeUnit.SECONDS)
			.writeTimeout(10L, TimeUnit.SECONDS)
			.build()
	}

	/**
	 * The ad template entities are kotlinx-serialization classes and the CDN entities Moshi ones:
	 * each body is read by the library its type is written for.
	 */
	@Provides
	@CommonConverter
	fun provideJsonConverterFactory(): Converter.Factory {
		// ignoreUnknownKeys lets responses carry fields that the entity classes do not declare.
		val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
		val moshi = MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
		// Only response bodies are routed. Request bodies fall to the base Factory, which returns
		// null, so Retrofit tries its other factories.
		return object : Converter.Factory() {
			override fun responseBodyConverter(
				type: Type,
				annotations: Array<out Annotation>,
				retrofit: Retrofit
			): Converter<ResponseBody, *>? {
				// serializerOrNull finds a serializer for a @Serializable class, or a List of one,
				// and the type goes to kotlinx. A type with none, such as a plain data class, goes
				// to Moshi.
				val factory = if (serializerOrNull(type) != null) json else moshi
				return factory.responseBodyConverter(type, annotations, retrofit)
			}
		}
	}

	@Provides
	@AdTemplateRetrofit
	fun provideAdTemplateRetrofit(
		@DefaultClient client: OkHttpClient,
		@CommonConverter converterFactory: Converter.Factory
	): Retrofit {
		// Retrofit rejects a base URL whose path does not end in a slash, so one is appended.
		return Retrofit.Builder()
			.baseUrl("$cdnEndpoint/")
			.client(client)
			.addConverterFactory(converterFactory)
			.build()
	}

	/**
	 * Every CDN call passes a full URL through @Url, which replaces this base URL.
	 */
	@Provides
	@CdnRetrofit
	fun provideCdnRetrofit(
		@CdnClient client: OkHttpClient,
		@CommonConverter converterFactory: Converter.Factory
	): Retrofit {
		// Same base URL and converter as the ad template Retrofit; only the client differs.
		return Retrofit.Builder()
			.baseUrl("$cdnEndpoint/")
			.client(client)
			.addConverterFactory(converterFactory)
			.build()
	}

	@Provides
	fun provideAdTemplateApi(@AdTemplateRetrofit retrofit: Retrofit): AdTemplateApi {
		return retrofit.create(AdTemplateApi::class.java)
	}

	@Provides
	fun provideCdnService(@CdnRetrofit retrofit: Retrofit): CdnServiceApi {
		return retrofit.create(CdnServiceApi::class.java)
	}

	@Provides
	fun provideEpisodeService(@CdnRetrofit retrofit: Retrofit): EpisodeApi {
		// EpisodeApi shares the CDN Retrofit, so its calls get the CDN client's timeouts.
		return retrofit.create(EpisodeApi::class.java)
	}

	@Provides
	fun provideApiEpisodePresenter(): ApiEpisodePresenter {
		// Unscoped, so each injection gets a new presenter.
		return ApiEpisodePresenter()
	}

	@Provides
	fun provideApiNextContentPresenter(): ApiNextContentPresenter {
		return ApiNextContentPresenter()
	}

	@Provides
	fun provideApiResumeRegistrationPresenter(): ApiResumeRegistrationPresenter {
		return ApiResumeRegistrationPresenter()
	}
}
