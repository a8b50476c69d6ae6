/*
 * Models a special live timeline response: a list of entries, each pairing a typed content item
 * with its broadcaster, which has an id, name and label.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiSpecialLiveTimelineResponseEntity(val contents: List<Content>) : Entity(), Serializable {
    @JsonClass(generateAdapter = true)
    class Content(type: String, content: ApiContentEntity, val broadcaster: Broadcaster) : ApiContentAndTypeEntity(type,content), Serializable {
        /**
         * Missing times in the wrapped content read as 0 rather than null, so a null endAt yields
         * 0.
         */
        val startAt: Long get() = content.startAt ?: 0
        val endAt: Long get() = content.endAt ?: 0
        val onairStartAt: Long get() = content.onairStartAt ?: 0
        val onairEndAt: Long get() = content.onairEndAt ?: 0
    }

    @JsonClass(generateAdapter = true)
    class Broadcaster(val id: String, val name: String, val label: String) : Entity(), Serializable
}
