package jp.melrovio.streaksplayer.beaconlib.model

import jp.melrovio.streaksplayer.beaconlib.STRBeaconType

/**
 * ビーコン対象のビデオ
 * @property videoId ビデオID（番組IDの更新で書き換わる）
 * @property videoType ビーコン対象タイプ
 */
interface BeaconVideo {
    var videoId: String
    val videoType: STRBeaconType
}
