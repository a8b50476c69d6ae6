/*
 * Writes the given VodSetting to the debug log, prefixed with "update".
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.miveza.hamiand1.tver.domain.model.VodSetting

import timber.log.Timber

internal suspend fun logVodSetting(it: VodSetting) {
  Timber.d("update $it")
}
