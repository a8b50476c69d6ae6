/*
 * Reads and writes an OptionalTHV, whose two keys, visible and refID, are both required, unlike
 * the all-nullable adapters for its enclosing entity. fromJson rejects a null for either key as
 * soon as it is read, and rejects a missing key once the object ends. Both failures throw a
 * JsonDataException that names the property.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiHomeComponentEntity_OptionalEntity_OptionalTHVJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiHomeComponentEntity.OptionalEntity.OptionalTHV>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visible", "refID")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "visible")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "refID")

    /**
     * 71 is the exact length of the result: 21 for the prefix, 49 for the nested type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(").append("ApiHomeComponentEntity.OptionalEntity.OptionalTHV").append(')')
    }

    override
    /**
     * For {"visible":true}, the loop sets visible and the build below then fails on refID. For
     * {"visible":true,"refID":"x","other":0}, the call succeeds and "other" is skipped.
     */
    fun fromJson(reader: JsonReader): ApiHomeComponentEntity.OptionalEntity.OptionalTHV {
        var visible: Boolean? = null
        var refID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
                        "visible", reader)
                1 -> refID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refID",
                        "refID", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run only here, after endObject, so every key that is present has
        // already been read before an absent one is reported.
        return ApiHomeComponentEntity.OptionalEntity.OptionalTHV(
            visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
            refID = refID ?: throw Util.missingProperty("refID", "refID", reader),
        )
    }

    override
    /**
     * Both properties have non-null types, so each key is written with a real value and neither is
     * dropped as null.
     */
    fun toJson(writer: JsonWriter, value_: ApiHomeComponentEntity.OptionalEntity.OptionalTHV?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.name("refID")
        stringAdapter.toJson(writer, value_.refID)
        writer.endObject()
    }
}
