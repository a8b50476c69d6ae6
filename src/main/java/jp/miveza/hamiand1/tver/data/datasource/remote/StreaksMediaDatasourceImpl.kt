/*
 * Fetches one video's media from the STREAKS playback API and hands it out as a cold Flow.
 * loadMedia adds the "ref:" prefix and calls getMedia, which turns the API callback into a
 * suspending result. When ad fields are given, buildUpMedia merges them in before the media is
 * emitted.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import jp.miveza.hamiand1.tver.data.repository.source.StreaksMediaDatasource
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.streaks_api.StreaksApiHelper
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * StreaksMediaDatasourceImpl
 *
 * Loads media from the STREAKS playback API.
 */
class StreaksMediaDatasourceImpl @Inject constructor(
    @ApplicationContext private val context: Context,
): StreaksMediaDatasource {

    /**
     * Load video.
     */
    override fun loadMedia(
        // プレフィクスとなる "ref:" は本メソッド内に記述されます。 呼び出し側では不要です。
        videoRefId: String,
        projectId: String,
        apiKey: String,
        host: String,
        adTemplateId: String,
        adFields: Map<String, String>?
    ): Flow<STRMedia> = flow {

        // The request runs only when a collector starts, once per collection; for videoRefId "abc"
        // the API receives mediaId "ref:abc".
        val media = getMedia(
            "ref:${videoRefId}",
            projectId,
            apiKey,
            host,
            adTemplateId,
            adFields
        )

        emit(media)
    }

    /**
     * Get media.
     */
    private suspend fun getMedia(
        mediaId: String,
        projectId: String,
        apiKey: String,
        host: String,
        adTemplateId: String,
        adFields: Map<String, String>?
    ): STRMedia {
        // Suspends until a callback resumes the continuation, so an API failure is thrown from
        // collect.
        return suspendCancellableCoroutine { cont ->
            val playbackApiCaller = StreaksApiHelper.getPlaybackApiCaller()

            playbackApiCaller.addCallback(object : StreaksApiCallback.PlaybackApiCallback {
                override fun onGetMedia(media: STRMedia?) {
                    // A media without a current source counts as empty and fails like a null
                    // result.
                    if (media?.currentSource != null) {
                        // adFields があれば広告macroにその情報を加えます。
                        val mediaWithAds = if (adFields == null) {
                            media.buildUpon().build()
                        } else {
                            // Only this path merges the caller's ad fields and sets the
                            // "ads_params." macro prefix.
                            buildUpMedia(media, adFields)
                        }
                        cont.resume(mediaWithAds)
                    } else {
                        cont.resumeWithException(IllegalStateException("メディア取得結果が空です。"))
                    }
                }

                override fun onGetModelFailed(e: Exception?) {
                    Timber.e("メディア取得失敗 $mediaId")
                    // A null exception is replaced so the collector always gets a non-null cause.
                    cont.resumeWithException(e ?: IllegalStateException("メディア取得に失敗しました。"))
                }
            })
            // The base URL is the host plus "/v1", so host "h" gives "h/v1"; adTemplateId is sent
            // as the "ati" parameter.
            val playbackApiConfig = PlaybackApiSettings.Builder(context)
                .baseUrl(String.format("%s/v1", host))
                .mediaId(mediaId)
                .projectId(projectId)
                .apiKey(apiKey)
                .parameters(mapOf("ati" to adTemplateId))
                .build()

            // The callback is added before this call so that a listener already exists when the
            // result arrives.
            playbackApiCaller.getOnce(playbackApiConfig)

            // On cancellation this handler only logs.
            cont.invokeOnCancellation {
                Timber.d("canceled loadMedia")
            }
        }
    }

    /**
     * Build up media.
     */
    internal fun buildUpMedia(media: STRMedia, adFields: Map<String, String>): STRMedia {
        val builder = media.buildUpon()
        val adMediaFields: Map<String, String> = media.adFields
        // With Map plus, the caller's entries win on duplicate keys: media fields {a=1} with
        // adFields {a=2, b=3} give {a=2, b=3}.
        return builder
            .adFields(adMediaFields + adFields)
            .adMacroPrefix("ads_params.")
            .build()
    }
}
