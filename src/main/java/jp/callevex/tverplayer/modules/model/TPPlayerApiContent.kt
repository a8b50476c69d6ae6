/*
 * Models one content item from a player API response as a flat data class in which every field
 * except id and version is nullable and defaults to null, so callers can fill only what a given
 * item type uses. Nested data classes hold DVR state, allowed ordering options and a typed wrapper
 * whose content is another TPPlayerApiContent, which allows nesting to any depth. Enums turn raw
 * string codes into constants through lookups that return null when nothing matches. The data
 * classes implement java.io.Serializable, so a whole tree can go through Java serialization.
 */
package jp.callevex.tverplayer.modules.model

data class TPPlayerApiContent(
        val type: String? = null,
        val id: String,
        val version: Int,
        val title: String? = null,
        val seriesTitle: String? = null,
        val seriesID: String? = null,
        val startAt: Long? = null,
        val endAt: Long? = null,
        val isDVR: Boolean? = null,
        val isDVRNow: Boolean? = null,
        val name: String? = null,
        val specialMainTitle: String? = null,
        val text: String? = null,
        val specialMainID: String? = null,
        val body: String? = null,
        val targetURL: String? = null,
        val ankerText: String? = null,
        val anchorText: String? = null,
        val imageURL: String? = null,
        val aspectRatio: String? = null,
        val isAvailable: Boolean? = null,
        val dvr: TPPlayerDVRState? = null,
        val allowOrder: List<TPPlayerAllowOrder>? = null,
        val createdAt: Long? = null,
        val content: TPPlayerTypeContent? = null,
        val isNHKContent: Boolean? = null,
        val broadcasterName: String? = null,
        val onairStartAt: Long? = null,
        val onairEndAt: Long? = null,
        val liveType: Int? = null,
        val productionProviderName: String? = null,
        val broadcastDateLabel: String? = null,
        val existsThumbnail: Boolean? = null,
        val externalBrowser: Boolean? = null,
        val ribbonID: Int? = null,
        val allowPlatforms: List<String>? = null,
        val episodeCc: String? = null,
        val gameUnitCode: String? = null
) : java.io.Serializable {

    enum class TPPlayerType(val type: String) {
        SERIES("series"),
        SEASON("season"),
        EPISODE("episode"),
        TAG("tag"),
        TALENT("talent"),
        SPECIAL("special"),
        SPECIAL_MAIN("specialMain"),
        LIVE("live"),
        AD("ad"),
        DVR("dvr"),
        VOD("vod");
          companion object {
              /**
               * Linear, case-sensitive match on the raw code, so "specialMain" gives SPECIAL_MAIN
               * while "special_main" or null gives null.
               */
              fun getType(type: String?): TPPlayerType? = entries.find { it.type == type }
          }
    }


    // The type string is kept raw and can be resolved with TPPlayerType.getType.
    data class TPPlayerTypeContent(
            val type: String,
            val content: TPPlayerApiContent
    ) : java.io.Serializable


    data class TPPlayerAllowOrder(
            val key: String,
            val name: String
    ) : java.io.Serializable {}

    data class TPPlayerDVRState(
            val allow: Boolean?,
            val isDVR: Boolean?,
            val startAt: Long?,
            val endAt: Long?,
            val allowPlatforms: List<String>?
    ) : java.io.Serializable {}

    fun isSpecialLive(): Boolean {
        // A null liveType yields false, and so does any value other than exactly 2.
        return liveType != null && liveType == 2
    }

    enum class TPPlayerEpisodeCcType(val value: String) {
        NO_SUBTITLE("0"),
        WITH_SUBTITLE("1");

        companion object {
            /**
             * Matches against the episodeCc string: "0" gives NO_SUBTITLE, "1" gives
             * WITH_SUBTITLE, and null or any other code gives null.
             */
            fun getType(value: String?): TPPlayerEpisodeCcType? = entries.find { it.value == value }
        }
    }
}
