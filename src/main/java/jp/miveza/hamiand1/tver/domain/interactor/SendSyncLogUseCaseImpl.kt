/*
 * Gathers three identifiers and passes them to TVerTag.sendSyncLog as a string map keyed by the
 * companion constants. The API UUID and GAID come from local settings storage, and the VRID comes
 * from UUID(context).load() using the application context. invoke does not suspend and returns
 * nothing, so it runs on the caller's thread and reports no outcome.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import jp.co.renmeto.sdk.TVerTag
import jp.co.cylaro.interactive.domain.UUID
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.domain.usecase.SendSyncLogUseCase

import timber.log.Timber

class SendSyncLogUseCaseImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val commonSettingLocalStorageManager: CommonSettingLocalStorageManager
) : SendSyncLogUseCase {

    companion object {
        private const val KEY_UUID = "uuid"
        private const val KEY_VRID = "vrid"
        private const val KEY_GAID = "gaid"
    }

    override operator fun invoke() {
        val uuid: String = commonSettingLocalStorageManager.getTverApiUUID()
        // When load() returns null, an empty string is sent instead, so the map always holds all
        // three keys.
        val vrid: String = UUID(context).load() ?: ""
        val gaid: String = commonSettingLocalStorageManager.getGaid()
        val params = mapOf<String, String>(
            Pair(KEY_UUID, uuid),
            Pair(KEY_VRID, vrid),
            Pair(KEY_GAID, gaid)
        )
        Timber.d("ーーーーーーーTVerTagログ　開始ーーーーーーー")
        Timber.d("TVerTag.sendSyncLog() uuid=$uuid, vrid=$vrid, gaid=$gaid")
        TVerTag.sendSyncLog(params)
        Timber.d("ーーーーーーーTVerTagログ　終了ーーーーーーー")
    }
}
