package jp.melrovio.streaksplayer.beaconlib.model

import java.io.Serializable

/**
 * オプトイン関係イベント
 * @property type イベントタイプ
 * @property optInState オプトイン状態
 */
data class OptInEvent(
    val type: EventType,
    val optInState: OptInState,
) : Serializable {
    /**
     * Enums serialize by name, so renaming a constant breaks reading already-serialized events.
     */
    enum class EventType {
        NONE,
        OPT_OUT,
        OPT_IN,
        GAID_RESET
    }
}
