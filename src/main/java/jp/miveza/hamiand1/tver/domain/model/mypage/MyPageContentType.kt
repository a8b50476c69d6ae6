/*
 * Maps my-page content kinds to their string values, with lenient parsing.
 */
package jp.miveza.hamiand1.tver.domain.model.mypage

enum class MyPageContentType(val value: String) {
    EPISODE("episode"),
    LIVE("live");

    companion object {
        /**
         * The match is exact, so null, "Live" or any unknown string returns EPISODE.
         */
        fun getType(type: String?): MyPageContentType {
            return entries.find { it.value == type } ?: EPISODE
        }
    }
}
