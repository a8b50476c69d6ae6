/*
 * Converts between a JSON object and ApiSpecialContentsResponseEntity.SpecialMainEntity, which has
 * four keys: type, content, isFavorite and favoriteCount. fromJson collects each recognised key
 * into a nullable local and skips unknown keys. It builds the entity only after the whole object
 * is read, and throws if any key was null or absent. toJson writes the four keys back in that
 * fixed order. The nested content object goes to an ApiContentEntity adapter looked up from the
 * same Moshi instance, so the rules for parsing it sit outside this class.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSpecialContentsResponseEntity_SpecialMainEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSpecialContentsResponseEntity.SpecialMainEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content",
        "isFavorite", "favoriteCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * Looked up once here and reused for each call; fromJson and toJson both hand the whole
     * content sub-object to it.
     */
    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
        moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isFavorite")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "favoriteCount")

    public override fun toString(): String =
        "GeneratedJsonAdapter(ApiSpecialContentsResponseEntity.SpecialMainEntity)"

    public override fun fromJson(reader: JsonReader):
            ApiSpecialContentsResponseEntity.SpecialMainEntity {
        var type: String? = null
        var content: ApiContentEntity? = null
        var isFavorite: Boolean? = null
        var favoriteCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options: 0 is type, 1 is content, 2 is
            // isFavorite and 3 is favoriteCount.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 -> content = apiContentEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("content", "content", reader)
                // isFavorite must be a JSON boolean; a null here throws instead of defaulting to
                // false.
                2 -> isFavorite = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isFavorite", "isFavorite", reader)
                3 -> favoriteCount = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("favoriteCount", "favoriteCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"type":"x","content":{...}} the loop ends cleanly, but construction throws
        // for isFavorite, the first required key that is missing.
        return ApiSpecialContentsResponseEntity.SpecialMainEntity(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                isFavorite = isFavorite ?: throw Util.missingProperty("isFavorite", "isFavorite",
                        reader),
                favoriteCount = favoriteCount ?: throw Util.missingProperty("favoriteCount",
                    "favoriteCount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: ApiSpecialContentsResponseEntity.SpecialMainEntity?) {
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
        writer.name("favoriteCount")
        intAdapter.toJson(writer, value_.favoriteCount)
        writer.endObject()
    }
}
