/*
 * Converts the video block of a live episode, which holds apiKey, mediaID and projectID as
 * optional strings, between JSON and the Video class. Reading matches each key by its index in the
 * options table, sends every value through the single String adapter and skips unknown keys.
 * Writing emits the three keys in the same fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity.Video

/**
 * [CdnLiveEpisodeContentDataEntity.Video]に対応するadapterです。
 */
class CdnLiveEpisodeContentDataEntity_VideoJsonAdapter(moshi: Moshi) :
    JsonAdapter<Video>() {

    /**
     * selectName returns 0, 1 or 2 according to this order, so this list and the when branches
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiKey", "mediaID", "projectID")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "apiKey")

    override fun toString(): String =
        "GeneratedJsonAdapter(CdnLiveEpisodeContentDataEntity.Video)"

    override fun fromJson(reader: JsonReader): Video {
        return reader.run {
            beginObject()
            var apiKey: String? = null
            var mediaID: String? = null
            var projectID: String? = null
            // A missing key leaves its value null, for example {"mediaID":"m"} yields Video(null,
            // "m", null).
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> apiKey = nullableStringAdapter.fromJson(this)
                    1 -> mediaID = nullableStringAdapter.fromJson(this)
                    2 -> projectID = nullableStringAdapter.fromJson(this)
                    -1 -> {
                        // For an unmatched key, both the name and its value are consumed before
                        // the next hasNext check.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // The arguments go by position, so this order must match the Video constructor.
            Video(apiKey, mediaID, projectID)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Video?) {
        // A null Video throws; wrap the adapter in nullSafe() to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("apiKey")
            nullableStringAdapter.toJson(this, value_.apiKey)
            name("mediaID")
            nullableStringAdapter.toJson(this, value_.mediaID)
            name("projectID")
            nullableStringAdapter.toJson(this, value_.projectID)
            endObject()
        }
    }
}
