/*
 * Decides whether to show the new-function announcement from the app versions and the parsed
 * images.
 */
package jp.miveza.hamiand1.tver.core.domain.newfunction

/**
 * 新機能の画像があり、アプリバージョンが最新の履歴バージョンと異なる場合、新機能アナウンスを表示します。
 */
class NewFunctionInteractor {
    fun isShowAnnounce(
        appVersion: String,
        latestHistoryVersion: String?,
        newFunction: NewFunction?
    ): Boolean {
        // Returns false for null or fully empty images; otherwise a null latestHistoryVersion
        // never equals appVersion, so the announcement shows.
        if (newFunction == null) return false
        if (newFunction.light.isEmpty() && newFunction.dark.isEmpty()) return false

        // appVersionとlatestHistoryVersionの差がなければ表示しない
        return appVersion != latestHistoryVersion
    }
}
