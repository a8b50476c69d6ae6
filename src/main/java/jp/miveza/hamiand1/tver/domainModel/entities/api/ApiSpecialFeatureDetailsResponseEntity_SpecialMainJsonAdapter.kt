/*
 * Reads and writes the SpecialMain part of the response, an object holding a string "type", a
 * content object and a boolean "isFavorite". fromJson walks the object's keys and stores each
 * value in a nullable local, then builds SpecialMain only after the object is closed. All three
 * keys must therefore be present and none may be JSON null. Decoding "content" is left to whatever
 * adapter Moshi supplies for ApiContentEntity, and toJson writes the same three keys back in fixed
 * order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiSpecialFeatureDetailsResponseEntity_SpecialMainJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSpecialFeatureDetailsResponseEntity.SpecialMain>() {
    /**
     * Positions 0 to 2 in this table are the when-branch numbers in fromJson, so reordering the
     * names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "content",
            "isFavorite")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
            moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isFavorite")

    /**
     * 72 characters: 21 for the prefix, 50 for the qualified type name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(72) {
            append("GeneratedJsonAdapter(").append("ApiSpecialFeatureDetailsResponseEntity.SpecialMain").append(')') }

    public override
            fun fromJson(reader: JsonReader): ApiSpecialFeatureDetailsResponseEntity.SpecialMain {
        var type: String? = null
        var content: ApiContentEntity? = null
        var isFavorite: Boolean? = null
        reader.beginObject()
        // Keys may arrive in any order; a duplicate key replaces the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> content = apiContentEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("content", "content", reader)
                2 -> isFavorite = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isFavorite", "isFavorite", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so unknown keys with
                    // complex values do not upset the reader position.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"a","content":{}} with no "isFavorite" parses both fields and then
        // fails here on "isFavorite".
        return ApiSpecialFeatureDetailsResponseEntity.SpecialMain(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            isFavorite = isFavorite ?: throw Util.missingProperty("isFavorite", "isFavorite", reader)
        )
    }

    public override
            fun toJson(writer: JsonWriter, value_: ApiSpecialFeatureDetailsResponseEntity.SpecialMain?) {
        // Writing null requires wrapping with nullSafe(); this adapter only writes whole objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value_.content)
        writer.name("isFavorite")
        booleanAdapter.toJson(writer, value_.isFavorite)
        writer.endObject()
    }
}
