/*
 * Reads and writes ApiTopicsEpisodeResponseEntity as a JSON object with an optional targetURL and
 * a required contents array. The array goes through a List<Topic> adapter that Moshi assembles
 * from the element type, so each element is parsed by Moshi's adapter for Topic. Unknown keys are
 * skipped, and an absent or null contents stops parsing with an exception.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiTopicsEpisodeResponseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiTopicsEpisodeResponseEntity>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("targetURL", "contents")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "targetURL")

    /**
     * newParameterizedType keeps the element type Topic, which a plain List class would lose, so
     * Moshi can pick the element adapter.
     */
    private val listOfTopicAdapter: JsonAdapter<List<ApiTopicsEpisodeResponseEntity.Topic>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiTopicsEpisodeResponseEntity.Topic::class.java
            ),
            emptySet(),
            "contents"
        )

    override fun fromJson(reader: JsonReader): ApiTopicsEpisodeResponseEntity {
        var targetURL: String? = null
        var contents: List<ApiTopicsEpisodeResponseEntity.Topic>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: a JSON null and an absent key both leave targetURL
                // null, and the entity cannot tell them apart.
                0 -> targetURL = nullableStringAdapter.fromJson(reader)
                1 -> contents = listOfTopicAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contents", "contents", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiTopicsEpisodeResponseEntity(
            targetURL = targetURL,
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiTopicsEpisodeResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("targetURL")
        // The name is written even when targetURL is null; Moshi's JsonWriter drops that pair
        // unless serializeNulls is on.
        nullableStringAdapter.toJson(writer, value_.targetURL)

        writer.name("contents")
        listOfTopicAdapter.toJson(writer, value_.contents)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiTopicsEpisodeResponseEntity)"
}
