/*
 * Keeps the playback rate, quality and subtitle choices in memory as a state flow backed by the
 * settings storage manager. The values are read from storage once, at construction. Each setter
 * writes to storage first and then publishes a copy with only that field changed.
 */
package jp.miveza.hamiand1.tver.data.datasource.local

import javax.inject.Inject
import jp.miveza.hamiand1.tver.data.repository.source.LocalVodSettingDatasource
import jp.miveza.hamiand1.tver.domain.model.VodSetting
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LocalVodSettingDatasourceImpl @Inject constructor(
    private val localStorageManager: SettingLocalStorageManager = SettingLocalStorageManager.getInstance()
) : LocalVodSettingDatasource {

    /**
     * Loaded only once, so storage changes made elsewhere after construction do not appear here.
     */
    private val _vodSetting = MutableStateFlow(
        VodSetting(
            rate = localStorageManager.getEpisodeSelectedPlaybackRate(),
            quality = localStorageManager.getEpisodeSelectedQuality(),
            subtitle = localStorageManager.getEpisodeSelectedIsShowSubtitle()
        )
    )

    override val vodSetting: StateFlow<VodSetting>
        get() = _vodSetting

    override fun setRate(rate: Int) {
        localStorageManager.putEpisodeSelectedPlaybackRate(rate)
        // The copy keeps the other fields, e.g. setRate(2) on rate 1, quality 3 leaves quality 3.
        // StateFlow skips equal values, so setting the current rate again saves it but does not
        // notify collectors.
        _vodSetting.value = _vodSetting.value.copy(rate = rate)
    }

    override fun setQuality(quality: Int) {
        localStorageManager.putEpisodeSelectedQuality(quality)
        _vodSetting.value = _vodSetting.value.copy(quality = quality)
    }

    override fun setSubtitle(subtitle: Boolean) {
        localStorageManager.putEpisodeSelectedIsShowSubtitle(subtitle)
        _vodSetting.value = _vodSetting.value.copy(subtitle = subtitle)
    }
}
