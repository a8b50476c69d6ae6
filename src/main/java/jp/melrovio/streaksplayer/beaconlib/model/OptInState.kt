package jp.melrovio.streaksplayer.beaconlib.model

import java.io.Serializable

/**
 * オプトインの状態
 * @property gaid GAIDの値 値が取得できなかったときはNONEの値
 * @property optOut オプトアウト状態か
 */
data class OptInState(
    val gaid: String,
    val optOut: Boolean,
) : Serializable {
    companion object {
        /**
         * Stored as gaid when no ID could be obtained; check equality against this.
         */
        const val GAID_NONE = "00000000-0000-0000-0000-000000000000"
    }
}
