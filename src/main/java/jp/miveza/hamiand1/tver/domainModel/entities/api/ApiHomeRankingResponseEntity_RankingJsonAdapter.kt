/*
 * Converts a home ranking entry between JSON and ApiHomeRankingResponseEntity.Ranking using Moshi.
 * Sub-adapters for strings, the content entity and the list of ranking contents are obtained once
 * from the Moshi instance at construction and are used for both reading and writing. fromJson
 * accepts the four keys in any order, matching each name to an index in the options table, and
 * builds the Ranking only after the whole object is read and all four values are present. toJson
 * writes the same four keys in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiHomeRankingResponseEntity_RankingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiHomeRankingResponseEntity.Ranking>() {
    /**
     * The position of each name here is the case number that fromJson's when expects (type is 0,
     * contents is 3), so reordering this list without reordering the cases would send values to
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "thumbnailType",
        "contents")

    /**
     * One String adapter serves both type and thumbnailType when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
            moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    private val listOfRankingContentsAdapter: JsonAdapter<List<ApiHomeRankingResponseEntity.RankingContents>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiHomeRankingResponseEntity.RankingContents::class.java), emptySet(), "contents")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("ApiHomeRankingResponseEntity.Ranking").append(')') }

    override fun fromJson(reader: JsonReader): ApiHomeRankingResponseEntity.Ranking {
        var type: String? = null
        var content: ApiContentEntity? = null
        var thumbnailType: String? = null
        var contents: List<ApiHomeRankingResponseEntity.RankingContents>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here at once with
                    // unexpectedNull, before the missing-property check after the loop is reached.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    content = apiContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
                2 -> {
                    thumbnailType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailType", "thumbnailType", reader)
                }
                3 -> {
                    contents = listOfRankingContentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents", "contents", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 when the name matches no option; skipName and
                    // skipValue then drop that key and its whole value, nested objects included,
                    // so extra server fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here with missingProperty; if
        // a key appears twice, the later value wins because each case simply overwrites its local.
        return ApiHomeRankingResponseEntity.Ranking(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            thumbnailType = thumbnailType ?: throw Util.missingProperty("thumbnailType",
                    "thumbnailType", reader),
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
        )
    }

    /**
     * A null Ranking is rejected unless the adapter is wrapped with nullSafe; otherwise each field
     * is written through the same adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, value_: ApiHomeRankingResponseEntity.Ranking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value_.content)
        writer.name("thumbnailType")
        stringAdapter.toJson(writer, value_.thumbnailType)
        writer.name("contents")
        listOfRankingContentsAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }
}
