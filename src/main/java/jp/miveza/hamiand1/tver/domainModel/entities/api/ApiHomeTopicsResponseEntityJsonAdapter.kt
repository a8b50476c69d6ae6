/*
 * Converts ApiHomeTopicsResponseEntity to and from a JSON object with one known key, contents.
 * Each list element is decoded as Topics, and so its Article, through the adapter Moshi supplies.
 * fromJson skips unknown keys and throws if contents is null or absent. toJson writes contents
 * back as the single key.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiHomeTopicsResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiHomeTopicsResponseEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "contents"
    )
    /**
     * Built once in the constructor; the List<Topics> parameterized type is what makes Moshi
     * decode each element as Topics.
     */
    private val listOfTopicsAdapter: JsonAdapter<List<ApiHomeTopicsResponseEntity.Topics>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiHomeTopicsResponseEntity.Topics::class.java
            ),
            emptySet(),
            "contents"
        )

    override fun fromJson(reader: JsonReader): ApiHomeTopicsResponseEntity {
        var _contents: List<ApiHomeTopicsResponseEntity.Topics>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here; an empty array is accepted as an empty list.
                0 -> _contents = listOfTopicsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contents", "contents", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached once the object is closed; if contents never appeared, a missing-property error
        // is thrown here.
        return ApiHomeTopicsResponseEntity(
            _contents
                ?: throw Util.missingProperty("contents", "contents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiHomeTopicsResponseEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contents")
        listOfTopicsAdapter.toJson(writer, value.contents)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 49 matches the label exactly: 21 for the prefix, 27 for the class name
        // and 1 for the closing parenthesis.
        val result = StringBuilder(49)
            .append("GeneratedJsonAdapter(ApiHomeTopicsResponseEntity)")
            .toString();
        return result;
    }
}
