/*
 * Describes the live timeline response as a list of typed entries, each pairing a ContentEntity
 * with an optional related episode. A ContentEntity may carry a nested DvrModel. Every class is
 * marked for Moshi adapter generation and is Serializable.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiLiveTimelineResponseEntity (
    val contents: List<LiveEpisodeContent>
): Entity(), Serializable {
    @JsonClass(generateAdapter = true)
    class LiveEpisodeContent(
        val type: String,
        val content: ContentEntity,
        val relationEpisode: ApiContentAndTypeEntity?
    ): Entity(), Serializable {
        /**
         * Computed on each read from type, so only the exact lowercase string "pause" gives true.
         */
        val isPause :Boolean
            get() = type == "pause"
    }

    @JsonClass(generateAdapter = true)
    open class ContentEntity(
        val id: String?,
        val version: Int?,
        var title: String?,
        var seriesTitle: String?,
        var startAt: Long,
        var endAt: Long,
        var onairStartAt: Long?,
        var onairEndAt: Long?,
        var isDVR: Boolean?,
        var dvr: DvrModel?,
        var episodeCc: String?
    ): Entity(), Serializable {

    }

    @JsonClass(generateAdapter = true)
    open class DvrModel(
        val isDVR: Boolean,
        val startAt: Long,
        val endAt: Long,
    ): Entity(), Serializable {}

}
