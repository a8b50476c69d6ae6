/*
 * Holds mutable playback settings and audience attributes, each with a default, so an instance can
 * be filled field by field before use. The gender, age and age group properties are computed
 * getters that ignore the other fields.
 */
package jp.callevex.tverplayer.scenes.ui

import jp.melrovio.streaksplayer.model.STRMedia
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.TPPlaybackQualityType
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.TPPlaybackStartType
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.VideoType

class TPPlaybackParam {
    var videoId: String? = null
    var videoRefId: String? = null
    var adConfigId: String? = null
    var channelId: String? = null
    var programId: String? = null
    var mediaType: VideoType = VideoType.UNKNOWN
    var bitrateMode: TPPlaybackQualityType = TPPlaybackQualityType.Auto
    /**
     * Starts at -1 and volume at NaN, neither of which is a real position or level.
     */
    var playHeadTime: Long = -1L
    var volume: Float = Float.NaN
    var autoPlay: Boolean = false
    var playbackStartType: TPPlaybackStartType = TPPlaybackStartType.Normal
    var prerollEnabled: Boolean = false

    var media: STRMedia? = null

    var personalIsLat: Boolean = false
    var contentPartnerIsLat: Boolean = false
    var researchPartnerIsLat: Boolean = false
    var tverIuId: String? = null
    var platformUid: String? = null
    var platformAdUid: String? = null
    var memberId: String? = null
    var interest: String? = null
    var deviceId: String? = null
    var expansion: String? = null
    var postCode: String? = null
    var prefCode: String? = null
    var cityCode: String? = null
    var genderCode: String = ""

    /**
     * Always an empty string, whatever genderCode holds.
     */
    val gender: String
        get() = ""

    var birthYyyymm: String? = null

    /**
     * Always an empty string; birthYyyymm is not read here or in ageGroupType.
     */
    val age: String
        get() = ""

    val ageGroupType: String
        get() = ""

    var grossAudience: String = ""
}
