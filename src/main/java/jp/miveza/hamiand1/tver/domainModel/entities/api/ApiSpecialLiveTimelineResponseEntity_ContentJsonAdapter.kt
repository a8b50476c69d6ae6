/*
 * Reads and writes ApiSpecialLiveTimelineResponseEntity.Content as a JSON object with the required
 * keys type, content and broadcaster. The reader passes the content value to the Moshi adapter for
 * ApiContentEntity and the broadcaster value to the Broadcaster adapter, so an error in a nested
 * value surfaces from those adapters while this object is still open. After the object closes, all
 * three locals must be set or a missing-property exception is thrown; otherwise the Content
 * constructor receives them by name. Writing emits type, content and broadcaster in that order
 * using the same three adapters.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSpecialLiveTimelineResponseEntity_ContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSpecialLiveTimelineResponseEntity.Content>() {

    /**
     * Option indices 0, 1 and 2 map to type, content and broadcaster in the when below, so
     * reordering the keys here changes which branch each key hits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "content", "broadcaster")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
        moshi.adapter<ApiContentEntity>(ApiContentEntity::class.java, emptySet(), "content")

    private val broadcasterAdapter:
            JsonAdapter<ApiSpecialLiveTimelineResponseEntity.Broadcaster> = moshi.adapter<ApiSpecialLiveTimelineResponseEntity.Broadcaster>(ApiSpecialLiveTimelineResponseEntity.Broadcaster::class.java,
        emptySet(), "broadcaster")

    override fun toString(): String =
        buildString(66) {
            append("GeneratedJsonAdapter(").append("ApiSpecialLiveTimelineResponseEntity.Content")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): ApiSpecialLiveTimelineResponseEntity.Content {
        var type: String? = null
        var content: ApiContentEntity? = null
        var broadcaster: ApiSpecialLiveTimelineResponseEntity.Broadcaster? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                // A JSON null for content or broadcaster throws immediately, unlike an absent key,
                // which is caught only after endObject.
                1 -> content = apiContentEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                2 -> broadcaster = broadcasterAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("broadcaster", "broadcaster", reader)
            }
        }
        reader.endObject()
        return ApiSpecialLiveTimelineResponseEntity.Content(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            broadcaster = broadcaster ?: throw Util.missingProperty("broadcaster", "broadcaster",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: ApiSpecialLiveTimelineResponseEntity.Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value_.content)
        writer.name("broadcaster")
        broadcasterAdapter.toJson(writer, value_.broadcaster)
        writer.endObject()
    }
}
