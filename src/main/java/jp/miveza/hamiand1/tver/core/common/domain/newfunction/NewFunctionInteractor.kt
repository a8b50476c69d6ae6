/*
 * Supplies new-feature announcement data from remote config and decides whether to show it.
 * fetchAndActivate refreshes remote config and then parses the new-function JSON. fetch parses the
 * value currently held without refreshing. Both return null instead of throwing on failure. Both
 * isShowAnnounce overloads treat a null result, or two empty image lists, as nothing to announce.
 */
package jp.miveza.hamiand1.tver.core.common.domain.newfunction

import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data.RemoteConfigInteractor
import kotlin.coroutines.cancellation.CancellationException

import timber.log.Timber

/**
 * 新機能インタラクター
 */
class NewFunctionInteractor {

    /**
     * Config取得 & 新機能変換
     *
     * @return 新機能
     */
    suspend fun fetchAndActivate(): NewFunction? {
        // JSON値の新機能を更新
        try {
            RemoteConfigInteractor.fetchAndActivate()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels; otherwise the catch-all
            // below would swallow it.
            throw e
        } catch (e: Throwable) {
            Timber.d("NewFunctionInteractor e = $e")
            // When the refresh fails, no parsing is attempted, not even of a value held from
            // before.
            return null
        }

        return try {
            val jsonString = AppRemoteConfig.newFunctionJSON
            NewFunctionDeserialize().deserialize(jsonString)
        } catch (e: Throwable) {
            Timber.d("NewFunctionInteractor e = $e")
            null
        }
    }

    /**
     * 新機能変換では取得しない
     *
     * @return 新機能
     */
    fun fetch(): NewFunction? {
        return try {
            val jsonString = AppRemoteConfig.newFunctionJSON
            NewFunctionDeserialize().deserialize(jsonString)
        } catch (e: Throwable) {
            Timber.d("NewFunctionInteractor e = $e")
            null
        }
    }

    /**
     * 新機能のお知らせを表示するかどうかを判定して返す
     *
     * お知らせの表示条件
     * (1)過去に新機能を確認したアプリバージョンと実際のアプリバージョンが異なる
     * (リモートコンフィグ"newFunctionJSON"の中身が空ではない)
     *
     * @param appVersion： 現在のアプリバージョン
     * @param latestHistoryVersion：過去に新機能を確認したアプリバージョン
     * @param fetch 非同期で実行される配信処理
     * @return お知らせを表示するか
     */
    suspend fun isShowAnnounce(
        appVersion: String?,
        latestHistoryVersion: String?,
        fetch: suspend () -> (NewFunction?),
    ): Boolean {
        // お知らせ表示は過去に見ていないバージョンが動いている時だけ
        if (appVersion == latestHistoryVersion) return false

        // 新機能を確認する
        val newFunction = fetch() ?: return false
        // Example: appVersion "2.0", history "1.9", an empty light list and a dark list with one
        // image give true.
        return newFunction.light.isNotEmpty() || newFunction.dark.isNotEmpty()
    }

    /**
     * Same rule as the suspending overload, but it takes an already-obtained value and a non-null
     * appVersion, so no fetch runs.
     */
    fun isShowAnnounce(
        appVersion: String,
        latestHistoryVersion: String?,
        newFunction: NewFunction?
    ): Boolean {
        if (appVersion == latestHistoryVersion) return false
        newFunction ?: return false

        return newFunction.light.isNotEmpty() || newFunction.dark.isNotEmpty()
    }
}
