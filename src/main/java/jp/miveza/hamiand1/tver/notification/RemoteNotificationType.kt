/*
 * Maps link paths from remote notifications to destination kinds, each with a flag for whether
 * opening it should clear the existing task. The companion extensions classify a raw path string
 * by comparing it against these path values.
 */
package jp.miveza.hamiand1.tver.notification

enum class RemoteNotificationType(val value: String, val clearTask: Boolean) {
    HOME("/", true),
    HOME_2("", true),
    HOME_3("/home", true),
    SERIES("/series/", false),
    EPISODES("/episodes/", false),
    SPOT_LIVE("/live/special/", false),
    SIMUL_LIVE("/live/simul/", false),
    LIVE("/live/", true),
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
    TOS("/tos", false),
    PRIVACY_POLICY("/privacypolicy", false),
    FAV("/mypage/fav", true),
    LATER("/mypage/later", true),
    SPECIAL_MAIN_DETAIL("/specials/", false),
    NEWER("/newer", false),
    ENDER("/ender", false),
    CATEGORY("/category", false),
    OTHER("//", false),
    LP_LINK("/lp", false),
    TV_APP_LINK("/_login/tvapp", false),
    TVER_LINK("/_login/tverlink", false);

    companion object {
        /**
         * "/" and "" must match exactly, but the HOME_3 test is a substring check, so "/home/x"
         * also counts as home.
         */
        fun String.isHome(): Boolean =
            this == HOME.value || this == HOME_2.value || this.contains(HOME_3.value)

        /**
         * Each check is a substring match, so a path such as "/x/tos" returns true because it
         * contains "/tos".
         */
        fun String.isCustomBrowser(): Boolean =
            this.contains(HOW_TO.value) || this.contains(TOS.value) || this.contains(PRIVACY_POLICY.value)
    }
}
