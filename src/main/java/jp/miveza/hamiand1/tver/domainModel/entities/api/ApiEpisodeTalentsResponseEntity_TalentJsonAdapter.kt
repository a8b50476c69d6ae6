/*
 * Reads and writes ApiEpisodeTalentsResponseEntity.Talent as a JSON object through Moshi. The
 * constructor gets one adapter per property from the given Moshi. fromJson reads the object's
 * names once, decodes each known value and builds the Talent only after the object is closed.
 * toJson writes the three properties back in a fixed order, and an absent or null property throws
 * instead of taking a default.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [ApiEpisodeTalentsResponseEntity.Talent].
 */
class ApiEpisodeTalentsResponseEntity_TalentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiEpisodeTalentsResponseEntity.Talent>() {

    /**
     * Name order fixes the indexes selectName returns (0 type, 1 content, 2 isFavorite), so the
     * when branches in fromJson must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "content",
        "isFavorite"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> = moshi.adapter(
        ApiContentEntity::class.java,
        emptySet(),
        "content"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isFavorite"
    )

    override fun fromJson(reader: JsonReader): ApiEpisodeTalentsResponseEntity.Talent {
        // Each slot stays null until its name is read, which lets the end of fromJson tell an
        // absent property apart; a repeated name overwrites the earlier value.
        var _type: String? = null
        var _content: ApiContentEntity? = null
        var _isFavorite: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, naming the property and reader path.
                0 -> _type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                1 -> _content = apiContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "content",
                    "content",
                    reader
                )
                2 -> _isFavorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isFavorite",
                    "isFavorite",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    // On -1 the name is not consumed, so skipName and then skipValue are both
                    // needed before the next name can be read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Names may come in any order, and absence is checked only here; for example, an object
        // without isFavorite fails after it has been fully read.
        return ApiEpisodeTalentsResponseEntity.Talent(
            _type ?: throw Util.missingProperty("type", "type", reader),
            _content ?: throw Util.missingProperty("content", "content", reader),
            _isFavorite ?: throw Util.missingProperty("isFavorite", "isFavorite", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiEpisodeTalentsResponseEntity.Talent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value.content)
        writer.name("isFavorite")
        booleanAdapter.toJson(writer, value.isFavorite)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 60 is the exact length of the label: 21 for the prefix, 31 for the outer
        // class name, 7 for .Talent and 1 for the closing parenthesis.
        val result = StringBuilder(60)
            .append("GeneratedJsonAdapter(ApiEpisodeTalentsResponseEntity.Talent)")
            .toString();
        return result;
    }
}
