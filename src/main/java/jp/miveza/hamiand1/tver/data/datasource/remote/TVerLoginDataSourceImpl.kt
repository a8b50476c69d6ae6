/*
 * Exposes two TVer SDK callback APIs as callbackFlows for the login repository. getProfile
 * registers a profile listener and an error listener. It forwards profile updates and deletions as
 * Success and SDK errors as Error. Along the way it pushes platform credentials to TVerApp and
 * login changes to TVerBraze. verifyZipCode starts one validation call and forwards its answer.
 * Neither flow closes from a callback; each stays open until its collector cancels.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.TVerSDKCallback
import jp.co.renmeto.sdk.callback.TVerSDKProfileListener
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.network.braze.TVerBraze
import jp.miveza.hamiand1.tver.data.repository.source.TVerLoginDataSource
import jp.miveza.hamiand1.tver.domain.model.LoginSdkProfileResult
import jp.miveza.hamiand1.tver.domain.model.LoginSdkVerifyZipCodeResult
import jp.renmeto.appsdk.TVerApp
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber
import javax.inject.Inject

@Suppress("StaticFieldLeak")
class TVerLoginDataSourceImpl @Inject constructor(

) : TVerLoginDataSource {
    /**
     * Each collection registers new listeners with the SDK. The empty awaitClose block does not
     * remove them, so after cancellation their trySend calls fail on the closed channel without
     * effect.
     */
    override suspend fun getProfile() = callbackFlow {
        TVer.setOnProfileChangeListener(object : TVerSDKProfileListener {
            override fun onUpdate(tVerSDKProfile: TVerSDKProfile) {
                Timber.d("TVer.setOnProfileChangeListener onUpdate TVerSDKProfile $tVerSDKProfile")
                /**
                 * プラットフォームユーザーの設定
                 * SDKから取得したtVerSDKProfileのplatformUidとplatformTokenを設定する
                 */
                Timber.d("TVerApp.setPlatformUser platformUid=${tVerSDKProfile.platformUid} platformToken=<redacted>")
                // A null uid or token becomes an empty string before TVerApp receives it; the
                // session id is passed as it is.
                TVerApp.setPlatformInfo(
                    tVerSDKProfile.platformUid.orEmpty(),
                    tVerSDKProfile.platformToken.orEmpty(),
                    tVerSDKProfile.sessionId
                )
                // trySend does not suspend, so it can be called from the SDK callback. If the
                // channel buffer is full, the update is dropped.
                trySend(LoginSdkProfileResult.Success(tVerSDKProfile))
            }

            // Login state changes are never emitted to the collector; they only go to TVerBraze.
            override fun onLoginStateChange(tVerSDKProfile: TVerSDKProfile) {
                Timber.d("TVer.setOnProfileChangeListener onLoginStateChange TVerSDKProfile $tVerSDKProfile")
                TVerBraze.changeBrazeUser(tVerSDKProfile)
                TVerBraze.loginProcess(TVerApplication.getInstance(), tVerSDKProfile)
            }

            override fun onDelete(tVerSDKProfile: TVerSDKProfile) {
                Timber.d("TVer.setOnProfileChangeListener onDelete TVerSDKProfile $tVerSDKProfile")
                // A deletion is reported with the same Success type as an update, so collectors
                // cannot tell the two apart by type alone.
                trySend(LoginSdkProfileResult.Success(tVerSDKProfile))
            }
        })

        TVer.setOnErrorListener { error ->
            Timber.d("TVer.TVerSDKErrorListener TVerSDKError $error")
            trySend(LoginSdkProfileResult.Error(error!!))
        }

        awaitClose {

        }
    }

    /**
     * The flow emits the SDK's answer but does not close afterwards. Callers must cancel it or
     * take only the first item.
     */
    override suspend fun verifyZipCode(zipCode: String): Flow<LoginSdkVerifyZipCodeResult> {
        return callbackFlow {
            TVer.Validations.verifyZipCode(zipCode, object : TVerSDKCallback<Boolean> {
                override fun onSuccess(data: Boolean) {
                    trySend(LoginSdkVerifyZipCodeResult.Success(data))
                }

                override fun onError(error: TVerSDKError) {
                    trySend(LoginSdkVerifyZipCodeResult.Error(error))
                }
            })

            // This block only logs; its purpose is to keep the flow open until the collector
            // cancels.
            awaitClose {
                Timber.d("TVer.Validations.verifyZipCode awaitClose")
            }
        }
    }
}
