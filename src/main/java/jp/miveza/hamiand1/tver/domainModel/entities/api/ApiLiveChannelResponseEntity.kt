/*
 * Models a live-channel API response that Moshi parses. It holds a required list of channel
 * contents, each paired with its video identifiers, an optional default channel ID, and an
 * optional special-live status code that getSpecialLiveSchedule maps onto a fixed schedule enum.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import timber.log.Timber
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ApiLiveChannelResponseEntity(
        val contents: List<LiveChannelContent>,
        val specialLiveStatus: Int?,
        val defaultChannelID: String?
) : Entity(), Serializable {
    enum class SpecialLiveSchedule(val status: Int?) {
        NONE(0),
        HAVE(1),
        SOON(2),
        ON_AIR(3);

        companion object {
            /**
             * Finds the entry whose code equals status. A null code, or one that matches no entry
             * such as 5, is logged at debug level and falls back to NONE, so callers never receive
             * null.
             */
            fun get(status: Int?): SpecialLiveSchedule {
                val specialLiveSchedule = values().find { it.status ==  status }
                return if (specialLiveSchedule != null) {
                    specialLiveSchedule;
                } else {
                    Timber.d("Undefined SpecialLiveStatus " + status)
                    NONE
                }
            }
        }
    }

    fun getSpecialLiveSchedule() = SpecialLiveSchedule.get(specialLiveStatus)

    @JsonClass(generateAdapter = true)
    class LiveChannelContent(type: String, content: ApiContentEntity, val video: Video)
        : ApiContentAndTypeEntity(type, content), Serializable

    @JsonClass(generateAdapter = true)
    class Video(
            val apiKey: String?,
            val mediaID: String?,
            val projectID: String?
    ) : Entity(), Serializable
}
