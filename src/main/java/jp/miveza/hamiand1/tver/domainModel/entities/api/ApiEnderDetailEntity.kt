/*
 * Models a response whose contents field holds an Ender: a typed content item plus a list of
 * detail entries. Each EnderDetailContents entry exposes its data through
 * INewerEnderDetailAdapter. Most of those properties are forwarded to the entry's own content
 * entity, while type and the start and end times come from the entry itself.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import jp.miveza.hamiand1.tver.ui.widgets.home.item.newerender.INewerEnderDetailAdapter

/**
 * With this annotation, Moshi uses ApiEnderDetailEntityJsonAdapter for this class, so the
 * constructor parameter name contents is the JSON key.
 */
@JsonClass(generateAdapter = true)
class ApiEnderDetailEntity(val contents: Ender) : Entity(), Serializable {

    /**
     * type and content are passed straight to the ApiContentAndTypeEntity constructor; contents is
     * the only property this class declares.
     */
    @JsonClass(generateAdapter = true)
    class Ender(type: String, content: ApiContentEntity, val contents: List<EnderDetailContents>) : ApiContentAndTypeEntity(type, content), Serializable

    @JsonClass(generateAdapter = true)
    class EnderDetailContents (
        val type: String,
        val content: ApiContentEntity,
        val startAt: Long,
        val endAt: Long): Entity(), Serializable, INewerEnderDetailAdapter
    {
        // id and version are read through content, whose adapter requires both, so they are never
        // null here.
        override val id: String
            get() = content.id
        override val version: Int
            get() = content.version
        override val typeString: String
            get() = type

        override val episodeTitle: String?
            get() = content.title
        override val seriesTitle: String?
            get() = content.seriesTitle
        // startTime and endTime use the entry's non-null startAt and endAt, not content.startAt
        // and content.endAt, which may be null.
        override val startTime: Long
            get() = startAt
        override val endTime: Long
            get() = endAt
        override val imageUrl: String?
            get() = content.imageURL
        override val ribbonID: Int?
            get() = content.ribbonID
        override val productionProviderName: String?
            get() = content.productionProviderName
        override val broadcastDateLabel: String?
            get() = content.broadcastDateLabel
        override val broadcasterName: String?
            get() = content.broadcasterName
        }
}
