/*
 * Converts ApiHomeSpecialResponseEntity to and from a JSON object whose only known key is
 * contents. Decoding of the list and its elements goes to a list adapter obtained from Moshi.
 * fromJson skips unknown keys and needs contents to be present and non-null. toJson writes that
 * single key back.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiHomeSpecialResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiHomeSpecialResponseEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "contents"
    )
    /**
     * The parameterized List<Special> type makes Moshi decode each element with the adapter it
     * resolves for Special.
     */
    private val listOfSpecialAdapter: JsonAdapter<List<ApiHomeSpecialResponseEntity.Special>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiHomeSpecialResponseEntity.Special::class.java
            ),
            emptySet(),
            "contents"
        )

    override fun fromJson(reader: JsonReader): ApiHomeSpecialResponseEntity {
        var _contents: List<ApiHomeSpecialResponseEntity.Special>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array throws here, while an empty array gives an empty list that passes
                // the final check.
                0 -> _contents = listOfSpecialAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contents", "contents", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Input such as {} or an object with only unknown names leaves _contents null and throws a
        // missing-property error here.
        return ApiHomeSpecialResponseEntity(
            _contents
                ?: throw Util.missingProperty("contents", "contents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiHomeSpecialResponseEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contents")
        listOfSpecialAdapter.toJson(writer, value.contents)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 50 is 21 for the prefix, 28 for the class name and 1 for the closing
        // parenthesis, which is exactly the label's length.
        val result = StringBuilder(50)
            .append("GeneratedJsonAdapter(ApiHomeSpecialResponseEntity)")
            .toString();
        return result;
    }
}
