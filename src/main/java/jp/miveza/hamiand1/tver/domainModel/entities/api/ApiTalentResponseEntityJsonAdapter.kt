/*
 * Converts between a JSON object and ApiTalentResponseEntity through Moshi, and all three fields
 * are required. fromJson walks the object's keys and maps each one to an index through options. It
 * passes the value to the matching per-field adapter and keeps the result in a local nullable,
 * then builds the entity once the object closes. toJson writes the three names in a fixed order
 * through the same delegates, which are built once in the constructor.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiTalentResponseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiTalentResponseEntity>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the 0, 1 and
     * 2 branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "content", "isFavorite")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
        moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isFavorite")

    override fun fromJson(reader: JsonReader): ApiTalentResponseEntity {
        var type: String? = null
        var content: ApiContentEntity? = null
        var isFavorite: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, while a key that never appears is caught
                // only after the loop.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> content = apiContentEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                2 -> isFavorite = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFavorite", "isFavorite", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown key's value so that the loop resumes at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appeared twice, the later value has replaced the earlier one by this point; an
        // absent key throws missingProperty.
        return ApiTalentResponseEntity(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            isFavorite = isFavorite ?: throw Util.missingProperty("isFavorite", "isFavorite", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiTalentResponseEntity?) {
        if (value_ == null) {
            // Non-null input is required; callers that may pass null must use the nullSafe()
            // wrapper.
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

    override fun toString(): String = "GeneratedJsonAdapter(ApiTalentResponseEntity)"
}
