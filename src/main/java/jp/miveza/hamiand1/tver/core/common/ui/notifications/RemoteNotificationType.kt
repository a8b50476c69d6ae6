/*
 * Maps link and notification path kinds to path strings, and pairs each with a clearTask flag. The
 * companion's String extensions sort a path by comparing it with the values of some entries.
 * isHome uses exact equality for two entries and containment for one, while the other checks use
 * containment only.
 */
package jp.miveza.hamiand1.tver.core.common.ui.notifications

//通知・リンクのパス種別
enum class RemoteNotificationType(val value:String, val clearTask: Boolean) {
    HOME("/", true),
    HOME_2("", true),
    HOME_3("/home", true),
    OLYMPIC_2024_VIDEO("/olympic/paris2024/video/", false),
    OLYMPIC_2024_LIVE("/olympic/paris2024/live/", false),
    SERIES("/series/", false),
    EPISODES("/episodes/", false),
    SPOT_LIVE("/live/special/", false),
    SIMUL_LIVE("/live/simul/", false),
    LIVE("/live/", true),
    LIVE_PATH("/live", true),
    SUB_CHANNEL("/subchannel/", false),
    RANKING("/ranking", false),
    EPISODE_RANKING("/rankings/episode", false),
    TOPICS("/topics", true),
    PROGRAM("/program", false),
    SEARCH("/search", true),
    R_SEARCH("/r/search", true),
    TAG("/tags", true),
    R_TAG("/r/tags", true),
    NOTIFICATION("/info/notification", false),
    INFO_NEWS("/info/news", false),
    CONFIG("/config", false),
    HOW_TO("/config/howto", false),
    TALENT("/talents", false),
    TOS("/tos", false),
    PRIVACY_POLICY("/privacypolicy", false),
    FAV("/mypage/fav", true),
    LATER("/mypage/later", true),
    RESUME("/mypage/resume", true),
    SPECIAL_MAIN_DETAIL("/specials/", false),
    NEWER("/newer", false),
    ENDER("/ender", false),
    CATEGORIES("/categories", false),
    OTHER("//", false),
    LP_LINK("/lp", false),
    TV_APP_LINK("/_login/tvapp", false),
    TVER_LINK("/_login/tverlink", false),
    ;

    companion object {
        /**
         * For example, "" and "/" match exactly, "/home/x" matches by containment, and "/series/1"
         * does not match.
         */
        fun String.isHome(): Boolean =
                this == HOME.value || this == HOME_2.value || this.contains(HOME_3.value)

        /**
         * True when the path contains any of three values; for example, "/config/howto" and "/tos"
         * both match.
         */
        fun String.isCustomBrowser(): Boolean {
            return this.contains(HOW_TO.value) ||
                    this.contains(TOS.value) ||
                    this.contains(PRIVACY_POLICY.value)
        }

        /**
         * This is containment, not a prefix test: any string with "/olympic/paris2024/video/"
         * inside it counts.
         */
        fun String.isOlympicVideo(): Boolean = this.contains(OLYMPIC_2024_VIDEO.value)

        fun String.isOlympicLive(): Boolean = this.contains(OLYMPIC_2024_LIVE.value)

    }



}
