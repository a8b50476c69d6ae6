/*
 * Maps a Newer object holding a string "type", a single "content" object and a "contents" array of
 * NewerContentsDetail items. The array is parsed through a Moshi list adapter for
 * List<NewerContentsDetail>, which uses the detail adapter for each element, so one fromJson call
 * here parses the whole nested structure. All three keys are required and non-null. Unknown keys
 * are skipped, and repeated keys keep the last value.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ApiNewerDetailEntity_NewerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiNewerDetailEntity.Newer>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "content",
            "contents")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
        moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    /**
     * Types.newParameterizedType keeps the element type available at runtime so Moshi can choose
     * the element adapter; a raw List class would not carry it.
     */
    private val listOfNewerContentsDetailAdapter:
            JsonAdapter<List<ApiNewerDetailEntity.NewerContentsDetail>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiNewerDetailEntity
                .NewerContentsDetail::class.java), emptySet(), "contents")

    override fun fromJson(reader: JsonReader): ApiNewerDetailEntity.Newer {
        var type: String? = null
        var content: ApiContentEntity? = null
        var contents: List<ApiNewerDetailEntity.NewerContentsDetail>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("type", "type", reader)
                1 -> content = apiContentEntityAdapter.fromJson(reader)
                    ?: throw unexpectedNull("content", "content", reader)
                // An empty array [] is accepted and yields an empty list; only null or an absent
                // key fails.
                2 -> contents = listOfNewerContentsDetailAdapter.fromJson(reader)
                    ?: throw unexpectedNull("contents", "contents", reader)
                -1 -> {
                    // Both the name and the value must be skipped to keep the reader positioned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing the error names
        // "type" first.
        return ApiNewerDetailEntity.Newer(
            type = type ?: throw missingProperty("type", "type", reader),
            content = content ?: throw missingProperty("content", "content", reader),
            contents = contents ?: throw missingProperty("contents", "contents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiNewerDetailEntity.Newer?) {
        // Writing null is refused here; nullSafe() is required for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value.content)
        writer.name("contents")
        // The list adapter writes a JSON array and calls the element adapter for each detail in
        // list order.
        listOfNewerContentsDetailAdapter.toJson(writer, value.contents)
        writer.endObject()
    }

    /**
     * 48 = 21 for the prefix + 26 for "ApiNewerDetailEntity.Newer" + 1 for ")".
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ApiNewerDetailEntity.Newer").append(')')
    }
}
