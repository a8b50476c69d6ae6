/*
 * Creates a new OlympicVodViewModel, built with RemoteConfigInteractor, on each call.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.vod

import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data.RemoteConfigInteractor

object ViewModelCreator : () -> OlympicVodViewModel {
    override fun invoke(): OlympicVodViewModel = OlympicVodViewModel(RemoteConfigInteractor)
}
