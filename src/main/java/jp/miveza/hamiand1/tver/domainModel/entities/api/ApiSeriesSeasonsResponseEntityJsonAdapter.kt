/*
 * Converts between JSON and ApiSeriesSeasonsResponseEntity, whose only property is the season list
 * under "contents". fromJson scans the object key by key and hands the list value to a Moshi
 * adapter for List<Season>, which calls the Season adapter for each element. The entity is built
 * only after endObject. toJson writes the same single key back through that list adapter. The
 * options table and list adapter are built once per instance and reused on every call.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [ApiSeriesSeasonsResponseEntity] に対する [JsonAdapter] 実装。
 *
 * サポートする JSON 形状:
 * `{ "contents": [ { "type": ..., "content": { ... } }, ... ] }`
 *
 * 未知キーは `skipName()` + `skipValue()` で読み飛ばす。
 */
class ApiSeriesSeasonsResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSeriesSeasonsResponseEntity>() {

    /**
     * Index 0 of this table is the only recognised key; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(CONTENTS)

    private val seasonListAdapter: JsonAdapter<List<ApiSeriesSeasonsResponseEntity.Season>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiSeriesSeasonsResponseEntity.Season::class.java,
            ),
            emptySet(),
            "contents",
        )

    override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter(ApiSeriesSeasonsResponseEntity)") }

    override fun fromJson(reader: JsonReader): ApiSeriesSeasonsResponseEntity {
        var contents: List<ApiSeriesSeasonsResponseEntity.Season>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A literal null here throws JsonDataException at once; if the key appears
                    // twice, the later list replaces the earlier one.
                    contents = seasonListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(CONTENTS, CONTENTS, reader)
                }
                -1 -> {
                    // 未知キーは読み飛ばす
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "contents" key is detected only here, after the whole object has been read.
        return ApiSeriesSeasonsResponseEntity(
            contents = contents
                ?: throw Util.missingProperty(CONTENTS, CONTENTS, reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiSeriesSeasonsResponseEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(CONTENTS)
        seasonListAdapter.toJson(writer, value.contents)
        writer.endObject()
    }

    private companion object {
        const val CONTENTS = "contents"
    }
}
