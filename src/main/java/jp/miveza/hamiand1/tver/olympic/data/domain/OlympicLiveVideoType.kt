/*
 * Maps integer video-type codes onto enum entries.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

/**
 * ライブビデオタイプ
 */
enum class OlympicLiveVideoType(val value: Int) {
    VIDEO_CLOUD(1), // デフォルト
    YOSPACE(2),
    ;

    companion object {
        /**
         * Null or unknown codes, such as 0, yield VIDEO_CLOUD.
         */
        fun fromValue(value: Int?): OlympicLiveVideoType =
            entries.firstOrNull { it.value == value } ?: VIDEO_CLOUD
    }
}
