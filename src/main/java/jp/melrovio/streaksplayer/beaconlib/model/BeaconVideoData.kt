package jp.melrovio.streaksplayer.beaconlib.model

import jp.melrovio.streaksplayer.beaconlib.STRBeaconType

/**
 * ビーコン用データ
 * @property videoId ビデオID
 */
open class BeaconVideoData(
    override var videoId: String,
    override val videoType: STRBeaconType,
): BeaconVideo
