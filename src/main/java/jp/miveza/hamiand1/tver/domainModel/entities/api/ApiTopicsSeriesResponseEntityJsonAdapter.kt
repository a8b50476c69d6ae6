/*
 * Reads and writes ApiTopicsSeriesResponseEntity as a JSON object with the keys targetURL and
 * contents. fromJson walks the object once and matches each name against the options table by
 * index. It hands each value to a sub-adapter obtained from Moshi at construction: a nullable
 * String adapter for targetURL and a List of Topic adapter for contents. targetURL may be absent
 * or null, but contents must be present and non-null. toJson writes both keys in that order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiTopicsSeriesResponseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiTopicsSeriesResponseEntity>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("targetURL", "contents")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "targetURL")

    private val listOfTopicAdapter: JsonAdapter<List<ApiTopicsSeriesResponseEntity.Topic>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiTopicsSeriesResponseEntity.Topic::class.java
            ),
            emptySet(),
            "contents"
        )

    override fun fromJson(reader: JsonReader): ApiTopicsSeriesResponseEntity {
        var targetURL: String? = null
        var contents: List<ApiTopicsSeriesResponseEntity.Topic>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched name's index in options, 0 for targetURL and 1 for
            // contents, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> targetURL = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for contents fails at once with unexpectedNull. A missing
                // contents key instead fails after the loop with missingProperty.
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

        return ApiTopicsSeriesResponseEntity(
            targetURL = targetURL,
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiTopicsSeriesResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("targetURL")
        nullableStringAdapter.toJson(writer, value_.targetURL)

        writer.name("contents")
        listOfTopicAdapter.toJson(writer, value_.contents)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiTopicsSeriesResponseEntity)"
}
