/*
 * Describes an episode JSON object as a Moshi-annotated data class with small nested value
 * classes, and copies it into CdnEpisodeContentDataModel. Non-null properties are required when
 * the JSON is parsed, while nullable ones may be null or absent. The toModel extension rebuilds
 * every nested object in the model's own types, keeps null wherever the entity holds null, and
 * hands each tag slot to Tag.toModel.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import jp.miveza.hamiand1.tver.domain.model.CdnEpisodeContentDataModel

@Keep
@JsonClass(generateAdapter = true)
data class CdnEpisodeContentDataEntity internal constructor(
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

    val isAllowCast: Boolean,

    val share: Share?,

    /**
     * Information About the Program
     */
    val information: Information?,

    val tags: TagGroup?,

    val svod: List<SVodData>?,
) {

    @Keep
    @JsonClass(generateAdapter = true)
    data class Video(
        val videoID: String?,

        val videoRefID: String?,

        val accountID: String,

        val playerID: String,

        val channelID: String?,
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class Streaks(
        val videoRefID: String,

        val mediaID: String,

        val projectID: String,
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class ViewStatus(
        val startAt: Long,

        val endAt: Long,
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class Share(
        val text: String?,

        val url: String?,
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class Information(
        val text: String,

        val startAt: Long,

        val endAt: Long,
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class TagGroup(
        val weekday: Tag?,

        val broadcaster: Tag?,

        val genre: Tag?,
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class Tag(
        val id: String?,

        val name: String?,
    )
}

/**
 * Arguments are positional, so their order must match the parameter order of the
 * CdnEpisodeContentDataModel constructor. Moving one silently puts values into the wrong fields
 * wherever the types agree, as they do for the many String labels. An absent nested object stays
 * null in the model, and svod is mapped element by element, so an empty list gives an empty list.
 */
fun CdnEpisodeContentDataEntity.toModel(): CdnEpisodeContentDataModel = CdnEpisodeContentDataModel(
    id,
    version,
    CdnEpisodeContentDataModel.Video(
        video.videoID,
        video.videoRefID,
        video.accountID,
        video.playerID,
        video.channelID,
    ),
    streaks?.let {
        CdnEpisodeContentDataModel.Streaks(
            it.videoRefID,
            it.mediaID,
            it.projectID,
        )
    },
    seriesID,
    title,
    description,
    broadcastProviderLabel,
    broadcastDateLabel,
    broadcastProviderID,
    productionProviderLabel,
    isSubtitle,
    copyright,
    isSimul,
    CdnEpisodeContentDataModel.ViewStatus(
        viewStatus.startAt,
        viewStatus.endAt,
    ),
    // always passed as true
    true,
    isAllowCast,
    share?.let {
        CdnEpisodeContentDataModel.Share(
            it.text,
            it.url,
        )
    },
    information?.let {
        CdnEpisodeContentDataModel.Information(
            it.text,
            it.startAt,
            it.endAt,
        )
    },
    tags?.let {
        CdnEpisodeContentDataModel.TagGroup(
            it.weekday?.toModel(),
            it.broadcaster?.toModel(),
            it.genre?.toModel(),
        )
    },
    svod?.map {
        CdnEpisodeContentDataModel.SVodData(
            it.name,
            it.url,
        )
    },
)

/**
 * Copies both fields as they are, null included; toModel calls it once for each of weekday,
 * broadcaster and genre that is present.
 */
fun CdnEpisodeContentDataEntity.Tag.toModel(): CdnEpisodeContentDataModel.Tag =
    CdnEpisodeContentDataModel.Tag(
        id,
        name,
    )
