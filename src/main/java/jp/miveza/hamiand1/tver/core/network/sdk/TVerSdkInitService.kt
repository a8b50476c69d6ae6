/*
 * Declares a suspend call that initializes the SDK and returns either its profile or its error,
 * labelled by launch kind.
 */
package jp.miveza.hamiand1.tver.core.network.sdk

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.tver.core.network.data.Response

interface TVerSdkInitService {
    enum class InitType {
        APP_LAUNCH, // アプリ起動
        FROM_BACKGROUND // バックグラウンドから復帰
    }

    suspend fun execute(initType: InitType): Response<TVerSDKProfile, TVerSDKError>
}
