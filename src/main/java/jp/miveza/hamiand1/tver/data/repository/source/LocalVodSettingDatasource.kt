/*
 * Holds the current VodSetting as a StateFlow, with non-suspending setters that take quality, rate
 * and subtitle values one at a time.
 */
package jp.miveza.hamiand1.tver.data.repository.source

import jp.miveza.hamiand1.tver.domain.model.VodSetting

import kotlinx.coroutines.flow.StateFlow

interface LocalVodSettingDatasource {
    val vodSetting: StateFlow<VodSetting>
    fun setQuality(quality: Int)
    fun setRate(rate: Int)
    fun setSubtitle(subtitle: Boolean)
}
