/*
 * Reads and writes ApiTopicsEpisodeResponseEntity.Topic as a JSON object whose type and content
 * keys are both required. fromJson matches keys via options and fills two locals through the
 * string adapter and the TopicContent adapter. It skips any other key along with its value, then
 * builds the Topic once the object is closed. toJson emits type and then content with the same
 * delegates.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiTopicsEpisodeResponseEntity_TopicJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiTopicsEpisodeResponseEntity.Topic>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "content")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Both adapters are looked up once, at construction, so if Moshi has no adapter for
     * TopicContent the failure surfaces when this adapter is created rather than during parsing.
     */
    private val topicContentAdapter: JsonAdapter<ApiTopicsEpisodeResponseEntity.TopicContent> =
        moshi.adapter(
            ApiTopicsEpisodeResponseEntity.TopicContent::class.java,
            emptySet(), "content"
        )

    override fun fromJson(reader: JsonReader): ApiTopicsEpisodeResponseEntity.Topic {
        var type: String? = null
        var content: ApiTopicsEpisodeResponseEntity.TopicContent? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                1 -> content = topicContentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys throw missingProperty here, which differs from the unexpectedNull thrown in
        // the loop for a present null value, so the error shows which case occurred.
        return ApiTopicsEpisodeResponseEntity.Topic(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiTopicsEpisodeResponseEntity.Topic?) {
        if (value_ == null) {
            // A null Topic cannot be written directly; the nullSafe() wrapper handles that case
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("content")
        topicContentAdapter.toJson(writer, value_.content)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiTopicsEpisodeResponseEntity.Topic)"
}
