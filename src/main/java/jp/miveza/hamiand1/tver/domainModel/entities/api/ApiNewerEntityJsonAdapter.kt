/*
 * Serializes ApiNewerEntity as {"contents": [...]}, where each array element is read and written
 * by the adapter Moshi resolves for ApiNewerEntity.Newer. fromJson requires the "contents" key
 * with a non-null array and skips all other keys. A repeated key overwrites the earlier list.
 * toJson emits only that key.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ApiNewerEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiNewerEntity>() {
    /**
     * With one name, selectName yields 0 for "contents" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contents")

    /**
     * Resolved once per adapter instance and reused on every call; the parameterized type carries
     * Newer as the element type.
     */
    private val listOfNewerAdapter: JsonAdapter<List<ApiNewerEntity.Newer>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiNewerEntity.Newer::class.java),
            emptySet(), "contents"
        )

    override fun fromJson(reader: JsonReader): ApiNewerEntity {
        var contents: List<ApiNewerEntity.Newer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "contents": null throws here, while "contents": [] gives an empty list and is
                // accepted.
                0 -> contents = listOfNewerAdapter.fromJson(reader)
                        ?: throw unexpectedNull("contents", "contents", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Because the object is closed before the check, a missing key is reported only after
        // every key has been consumed.
        reader.endObject()
        return ApiNewerEntity(
                contents = contents
                        ?: throw missingProperty("contents", "contents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiNewerEntity?) {
        if (value == null) {
            // Null is refused; callers must wrap with nullSafe() to write it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        listOfNewerAdapter.toJson(writer, value.contents)
        writer.endObject()
    }

    /**
     * 36 = 21 for the prefix + 14 for "ApiNewerEntity" + 1 for ")".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ApiNewerEntity").append(')')
    }
}
