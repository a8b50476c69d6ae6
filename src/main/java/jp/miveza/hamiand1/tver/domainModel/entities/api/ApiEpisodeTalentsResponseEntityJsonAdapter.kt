/*
 * Reads and writes ApiEpisodeTalentsResponseEntity as an object whose single required key,
 * "contents", holds a list of Talent. The whole array is handed to a list adapter that Moshi
 * resolves from a parameterized type. Unknown keys are skipped. A missing or null contents value
 * throws rather than yielding an empty list.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiEpisodeTalentsResponseEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiEpisodeTalentsResponseEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("contents")

    /**
     * newParameterizedType builds the MutableList<Talent> type, so Moshi supplies an adapter that
     * handles the whole array and decodes each element as Talent rather than as an untyped value.
     */
    private val mutableListOfTalentAdapter: JsonAdapter<MutableList<ApiEpisodeTalentsResponseEntity.Talent>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ApiEpisodeTalentsResponseEntity.Talent::class.java,
            ),
            emptySet(),
            "contents",
        )

    /**
     * contents stays null until the key appears; if the key repeats, the last array read wins.
     */
    override fun fromJson(reader: JsonReader): ApiEpisodeTalentsResponseEntity {
        var contents: MutableList<ApiEpisodeTalentsResponseEntity.Talent>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contents = mutableListOfTalentAdapter.fromJson(reader)
                    // An explicit null array fails here, while an empty array passes and produces
                    // an empty list.
                    if (contents == null) {
                        throw Util.unexpectedNull("contents", "contents", reader)
                    }
                }
                -1 -> {
                    // Skips an unlisted name and its entire value, including any nested arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiEpisodeTalentsResponseEntity(
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
        )
    }

    /**
     * Writes the list through the same parameterized adapter, so output elements use the Talent
     * encoding.
     */
    override fun toJson(writer: JsonWriter, value_: ApiEpisodeTalentsResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        mutableListOfTalentAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }

    override fun toString(): String {
        // 53 is the prefix (21), plus "ApiEpisodeTalentsResponseEntity" (31), plus ")" (1).
        return StringBuilder(53)
            .append("GeneratedJsonAdapter(")
            .append("ApiEpisodeTalentsResponseEntity")
            .append(')')
            .toString()
    }
}
