/*
 * Models a detail payload whose single contents value is a Newer. A Newer carries a type and
 * content through its base class plus a list of NewerContentsDetail items. Each item keeps a type,
 * a content and a start and end time. Each item serves the INewerEnderDetailAdapter view by
 * reading through to content on every access. All three classes are marked for Moshi adapters and
 * are Serializable.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import jp.miveza.hamiand1.tver.ui.widgets.home.item.newerender.INewerEnderDetailAdapter
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ApiNewerDetailEntity(
        val contents: Newer
) : Entity(), Serializable {

    /**
     * type and content are plain constructor parameters passed to ApiContentAndTypeEntity, so
     * Newer itself stores only contents.
     */
    @JsonClass(generateAdapter = true)
    class Newer(
            type: String,
            content: ApiContentEntity,
            val contents: List<NewerContentsDetail>
    ) : ApiContentAndTypeEntity(type = type, content = content), Serializable

    @JsonClass(generateAdapter = true)
    class NewerContentsDetail(
            val type: String,
            val content: ApiContentEntity,
            val startAt: Long,
            val endAt: Long
    ) : Entity(), Serializable, INewerEnderDetailAdapter {
        /**
         * These getters hold no state of their own; each call reads the current value from
         * content.
         */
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
        /**
         * The time window comes from this item's own startAt and endAt, not from content.
         */
        override val startTime: Long
            get() = startAt
        override val endTime: Long
            get() = endAt
        override val imageUrl: String?
            get() = content.imageURL
        /**
         * ribbonID may be null, as may the texts taken from content, so callers must handle null.
         */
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
