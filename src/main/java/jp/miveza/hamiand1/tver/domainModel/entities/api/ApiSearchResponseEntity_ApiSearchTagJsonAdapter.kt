/*
 * Reads and writes ApiSearchResponseEntity.ApiSearchTag as a JSON object with exactly two required
 * string fields, id and name. Unknown keys are skipped, and both values are collected before the
 * tag is built.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSearchResponseEntity_ApiSearchTagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSearchResponseEntity.ApiSearchTag>() {
    /**
     * Index 0 maps to id and index 1 maps to name in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * A single String adapter serves both fields; "id" is only the property name given when it is
     * requested.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("ApiSearchResponseEntity.ApiSearchTag")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): ApiSearchResponseEntity.ApiSearchTag {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside options, such as "label", return -1, and both the name and its value
            // are discarded.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A null name fails at once here, while an absent name is caught later as a
                // missing property.
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        // The tag is returned only if both id and name were seen; otherwise the first missing one
        // raises an error.
        return ApiSearchResponseEntity.ApiSearchTag(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSearchResponseEntity.ApiSearchTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
