/*
 * Maps path strings from remote notification URLs to destination kinds, each with a flag for
 * whether the back stack is cleared. The companion extensions test a raw path string against
 * selected entries' values. The home check uses exact equality for the first two home entries and
 * substring containment for the third. The other checks use containment only, so they match the
 * path anywhere in a longer string.
 */
package jp.miveza.hamiand1.tver.core.ui.notification

/**
 * 遷移先のタブの種類
 * その他全パターンのURLが対応できているわけでは無い
 */
enum class RemoteNotificationType(
    val value: String,
    // backStack以下のfragmentを消すかどうか
    val clearTask: Boolean
) {
    HOME("/", clearTask = true),
    HOME_2("", clearTask = true),
    // 決済プランIDがある場合, /home/{plan-id}となる
    HOME_3("/home", clearTask = true),
    OLYMPIC_2024_VIDEO("/olympic/paris2024/video/", false),
    OLYMPIC_2024_LIVE("/olympic/paris2024/live/", false),
    SERIES("/series/", false),
    EPISODES("/episodes/", false),
    SPOT_LIVE("/live/special/", false),
    SIMUL_LIVE("/live/simul/", false),
    /**
     * LIVE's path is a prefix of the SPOT_LIVE and SIMUL_LIVE paths, so any containment test for
     * it would also match those.
     */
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
    CATEGORIES("/categories", false),
    OTHER("//", false),
    LP_LINK("/lp", false),
    TV_APP_LINK("/_login/tvapp", false),
    TVER_LINK("/_login/tverlink", false);

    companion object {
        // 各遷移先にそれぞれの文字列が含まれるか
        fun String.isHome() =
            (this.equals(HOME.value) ||
                    this.equals(HOME_2.value) ||
                    this.contains(HOME_3.value))

        /**
         * True if any of the three paths occurs anywhere in the string, e.g. "/tos?a=1" contains
         * "/tos".
         */
        fun String.isCustomBrowser() = (
                this.contains(HOW_TO.value) ||
                        this.contains(TOS.value) ||
                        this.contains(PRIVACY_POLICY.value))

        /**
         * A full URL with scheme and host still matches, because the test is a substring search.
         */
        fun String.isOlympicVideo() = this.contains(OLYMPIC_2024_VIDEO.value)

        fun String.isOlympicLive() = this.contains(OLYMPIC_2024_LIVE.value)
    }
}
