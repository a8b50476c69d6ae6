/*
 * Describes one episode's content record as decoded by kotlinx.serialization, with each nested
 * type matching a nested JSON object and nullable fields accepting null values. The Video part
 * also works out a player policy key from its channel ID through a private lookup table in the
 * companion object. Streaks carries two mutable fields that default to empty, so they may be
 * missing from the input and set after decoding.
 */
package jp.miveza.hamiand1.tver.domain.model

import kotlinx.serialization.Serializable
import timber.log.Timber

@Serializable
data class CdnEpisodeContentDataModel(
    val id: String,
    val version: Int,
    val video: Video,
    val streaks: Streaks?,
    val seriesID: String,
    val title: String,
    val description: String?,
    val broadcastProviderLabel: String,
    val broadcastDateLabel: String,
    val broadcastProviderID: String,
    val productionProviderLabel: String,
    val isSubtitle: Boolean,
    val copyright: String,
    val isSimul: Boolean?,
    val viewStatus: ViewStatus,
    val isNhk: Boolean?,
    val isAllowCast: Boolean,
    val share: Share?,
    val information: Information?,
    val tags: TagGroup?,
    val svod: List<SVodData>?,
) {
    @Serializable
    data class Video(
        val videoID: String?,
        val videoRefID: String?,
        val accountID: String,
        val playerID: String,
        val channelID: String?
    ) {

        /**
         * This is a getter with no backing field, so it is computed on each access and is not
         * serialized. For example, channelID "tbs" returns that entry's value. An unknown channel,
         * or a null one (the map has no null key), is logged as an error and yields an empty
         * string instead of null.
         */
        val policyKey: String
            get() = mChannelIdAndPolicyKeyMap[channelID] ?: run {
                Timber.e("PolicyKey was not found. Source channel ID is $channelID")
                ""
            }

    }

    /**
     * apiKey and adTemplateId have defaults, so decoding succeeds without them, and as vars they
     * can be assigned afterwards.
     */
    @Serializable
    data class Streaks(
        val videoRefID : String,
        val mediaID: String,
        val projectID : String,
        var apiKey: String = "",
        var adTemplateId: String = ""
    )

    @Serializable
    data class ViewStatus(val startAt: Long, val endAt: Long)

    @Serializable
    data class Share(val text: String?, val url: String?)

    @Serializable
    data class Information(val text: String, val startAt: Long, val endAt: Long)

    @Serializable
    data class Chapter(val duration: Long, val title: String)

    /**
     * This is a plain class rather than a data class, so it has no value-based equals or copy.
     */
    @Serializable
    class TagGroup(val weekday: Tag?, val broadcaster: Tag?, val genre: Tag?)

    @Serializable
    data class Tag(val id: String?, val name: String?)

    @Serializable
    data class SVodData(
        val name: String,
        val url: String,
    )

    /**
     * The map is private, so it is read only through Video.policyKey.
     */
    companion object {
        // Policy key for each video channel ID, looked up by Video.policyKey
        private val mChannelIdAndPolicyKeyMap =
            mapOf(
                "gorin" to "YOUR_POLICY_KEY_GORIN",
                "tbs" to "YOUR_POLICY_KEY_TBS",
                "abc" to "YOUR_POLICY_KEY_ABC",
                "cx" to "YOUR_POLICY_KEY_CX",
                "ex" to "YOUR_POLICY_KEY_EX",
                "ktv" to "YOUR_POLICY_KEY_KTV",
                "mbs" to "YOUR_POLICY_KEY_MBS",
                "nhk" to "YOUR_POLICY_KEY_NHK",
                "ntvdfp" to "YOUR_POLICY_KEY_NTVDFP",
                "tvo" to "YOUR_POLICY_KEY_TVO",
                "ytv" to "YOUR_POLICY_KEY_YTV",
                "tx" to "YOUR_POLICY_KEY_TX",
                "ts_tver" to "YOUR_POLICY_KEY_TS_TVER",
                "local_test" to "YOUR_POLICY_KEY_LOCAL_TEST",
                "local" to "YOUR_POLICY_KEY_LOCAL"  )
    }
}
