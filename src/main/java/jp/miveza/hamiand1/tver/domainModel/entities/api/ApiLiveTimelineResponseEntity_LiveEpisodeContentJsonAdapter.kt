/*
 * Converts one live episode entry of the live timeline response between JSON and
 * ApiLiveTimelineResponseEntity.LiveEpisodeContent. Three child adapters, one per property, are
 * fetched from Moshi once and used in both directions. fromJson walks the object's keys and
 * dispatches on the index selectName returns. It requires type and content but accepts
 * relationEpisode as null or absent. toJson always hands relationEpisode to its adapter, even when
 * it is null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiLiveTimelineResponseEntity_LiveEpisodeContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiLiveTimelineResponseEntity.LiveEpisodeContent>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "content", "relationEpisode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val contentEntityAdapter: JsonAdapter<ApiLiveTimelineResponseEntity.ContentEntity> =
        moshi.adapter(ApiLiveTimelineResponseEntity.ContentEntity::class.java, emptySet(),
            "content")

    /**
     * Declared nullable because relationEpisode may be missing or JSON null; unlike the other two
     * branches, its result is stored without a null check.
     */
    private val nullableApiContentAndTypeEntityAdapter:
            JsonAdapter<ApiContentAndTypeEntity?> =
        moshi.adapter(ApiContentAndTypeEntity::class.java, emptySet(), "relationEpisode")

    /**
     * Capacity 70 matches the result length: 21 for the prefix, 48 for the model name and 1 for
     * the parenthesis.
     */
    override fun toString(): String =
        buildString(70) {
            append("GeneratedJsonAdapter(")
                .append("ApiLiveTimelineResponseEntity.LiveEpisodeContent")
                .append(')')
                .toString()
        }

    override fun fromJson(reader: JsonReader): ApiLiveTimelineResponseEntity.LiveEpisodeContent {
        var type: String? = null
        var content: ApiLiveTimelineResponseEntity.ContentEntity? = null
        // Stays null if the key never appears, which the constructor call accepts.
        var relationEpisode: ApiContentAndTypeEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> content = contentEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                2 -> relationEpisode = nullableApiContentAndTypeEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Values are checked for presence only after endObject, so a missing type or content is
        // reported once the whole object has been consumed.
        reader.endObject()
        return ApiLiveTimelineResponseEntity.LiveEpisodeContent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            relationEpisode = relationEpisode
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: ApiLiveTimelineResponseEntity.LiveEpisodeContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        contentEntityAdapter.toJson(writer, value_.content)
        writer.name("relationEpisode")
        nullableApiContentAndTypeEntityAdapter.toJson(writer, value_.relationEpisode)
        writer.endObject()
    }
}
