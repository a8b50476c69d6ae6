/*
 * Turns the SDK's callback-based initialization into one suspend call. execute starts
 * initialization and waits for the first of three outcomes: a profile update, a profile deletion
 * or an error. A profile update also passes the platform identifiers to the app SDK and updates
 * Braze before the call returns. The continuation is resumed only while it is still active, so
 * only the first outcome becomes the result. Listener work in later callbacks still runs.
 */
package jp.miveza.hamiand1.tver.core.network.sdk.impl

import android.content.Context
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.TVerSDKErrorListener
import jp.co.renmeto.sdk.callback.TVerSDKProfileListener
import jp.co.renmeto.sdk.data.InitConfig
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.tver.core.network.braze.TVerBraze
import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.sdk.TVerSdkInitService
import jp.renmeto.appsdk.TVerApp
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class TVerSdkInitServiceImpl(private val context: Context) : TVerSdkInitService {
    /**
     * Built once per instance and reused unchanged for every init call. In the shown code,
     * initType only changes what is logged.
     */
    val initConfig = InitConfig().apply {
        spaceId = "portalproduction"
        cdnEndpoint = "https://s.renmeto.jp"
    }

    override suspend fun execute(initType: TVerSdkInitService.InitType): Response<TVerSDKProfile, TVerSDKError> =
        suspendCancellableCoroutine { continuation ->
            Timber.d("[シーケンス 起動] getInitResponse TVer.init() config=$initConfig initType=$initType")
            TVer.init(context, initConfig, object : TVerSDKProfileListener {
                override fun onUpdate(profile: TVerSDKProfile) {
                    Timber.d("TVer.init onUpdate TVerSDKProfile $profile")
                    // platformUid, platformTokenがnullの場合は""として渡す
                    Timber.d("TVerApp.setPlatformUser platformUid=${profile.platformUid} platformToken=${profile.platformToken}")
                    // Runs on every update, not just the first, so the app SDK keeps receiving
                    // later profile changes after execute has returned.
                    TVerApp.setPlatformInfo(
                        profile.platformUid ?: "",
                        profile.platformToken ?: "",
                        profile.sessionId
                    )

                    // アプリ起動の場合のみログ出力
                    if (initType == TVerSdkInitService.InitType.APP_LAUNCH) {
                        Timber.d("[シーケンス 起動] (platformUid=${profile.platformUid})")
                    }

                    // Brazeユーザー変更とログイン処理を実行
                    TVerBraze.changeBrazeUser(profile)
                    TVerBraze.loginProcess(context, profile)
                    // This check prevents a second resume, which would throw, when updates keep
                    // arriving or the caller has been cancelled.
                    if (continuation.isActive) {
                        continuation.resume(Response.success(profile))
                    }
                }

                // A login state change does not resume the call, so execute keeps waiting for an
                // update, a deletion or an error.
                override fun onLoginStateChange(profile: TVerSDKProfile) {
                    Timber.d("TVer.init onLoginStateChange TVerSDKProfile $profile")
                }

                override fun onDelete(profile: TVerSDKProfile) {
                    Timber.d("TVer.init onDelete TVerSDKProfile $profile")
                    // A deletion ends the call as a success carrying the deleted profile, without
                    // updating platform info or Braze.
                    if (continuation.isActive) {
                        continuation.resume(Response.success(profile))
                    }
                }
            }, object : TVerSDKErrorListener {
                override fun onError(error: TVerSDKError) {
                    Timber.d("TVer.TVerSDKErrorListener TVerSDKError $error")
                    // Errors become Response.failure. If a success was already delivered, a later
                    // error does not change the result.
                    if (continuation.isActive) {
                        continuation.resume(Response.failure(error))
                    }
                }
            })
        }
}
