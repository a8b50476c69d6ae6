/*
 * Converts one SpecialsEntity between JSON and its Kotlin form: an object with a string "type" and
 * a "content" object. The content is handed to the adapter Moshi supplies for FirstContentEntity,
 * so this class only handles the two keys and the rules on them. Both keys are required and
 * non-null when reading, unknown keys are skipped, and writing emits "type" then "content".
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiSpecialFeatureDetailsResponseEntity_SpecialsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSpecialFeatureDetailsResponseEntity.SpecialsEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * The nested FirstContentEntity adapter is fetched once here and reused for every list element
     * that the parent's list adapter sends through this class.
     */
    private val firstContentEntityAdapter:
            JsonAdapter<ApiSpecialFeatureDetailsResponseEntity.SpecialsEntity.FirstContentEntity> =
            moshi.adapter(ApiSpecialFeatureDetailsResponseEntity.SpecialsEntity.FirstContentEntity::class.java,
            emptySet(), "content")

    /**
     * 75 characters: 21 for the prefix, 53 for the qualified type name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(75) {
            append("GeneratedJsonAdapter(").append("ApiSpecialFeatureDetailsResponseEntity.SpecialsEntity").append(')') }

    public override
            fun fromJson(reader: JsonReader): ApiSpecialFeatureDetailsResponseEntity.SpecialsEntity {
        var type: String? = null
        var content:
                ApiSpecialFeatureDetailsResponseEntity.SpecialsEntity.FirstContentEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "type": null fails at once with the field name and reader path,
                // without waiting for the object to end.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> content = firstContentEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only here does a key absent from the object cause a failure, because the loop cannot
        // tell a missing key from one not yet reached.
        return ApiSpecialFeatureDetailsResponseEntity.SpecialsEntity(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    public override
            fun toJson(writer: JsonWriter, value_: ApiSpecialFeatureDetailsResponseEntity.SpecialsEntity?) {
        // Use nullSafe() to allow null entries; without it a null list element aborts writing.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        firstContentEntityAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
