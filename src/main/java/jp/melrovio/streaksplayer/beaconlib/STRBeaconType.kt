package jp.melrovio.streaksplayer.beaconlib

/**
 * ビーコン対象タイプ
 */
enum class STRBeaconType {
    /** ビデオオンデマンド */
    VOD,

    /** ライブ配信 */
    LIVE,

    /** ライブ配信（タイムシフト） */
    DVR
}
