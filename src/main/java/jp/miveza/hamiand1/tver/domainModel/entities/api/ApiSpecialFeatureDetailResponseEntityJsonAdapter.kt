/*
 * Converts between JSON and ApiSpecialFeatureDetailResponseEntity, the top of the special-feature
 * detail tree. fromJson reads the contents and sortKey keys in any order and passes the contents
 * object whole to a ContentsEntity adapter taken from the same Moshi instance. It throws if either
 * key is null or absent. toJson writes contents, then sortKey.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSpecialFeatureDetailResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSpecialFeatureDetailResponseEntity>() {
    /**
     * Index 0 is contents and index 1 is sortKey; these must match the branches of the when in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contents", "sortKey")

    private val contentsEntityAdapter: JsonAdapter<ApiSpecialFeatureDetailResponseEntity.ContentsEntity>
            = moshi.adapter(ApiSpecialFeatureDetailResponseEntity.ContentsEntity::class.java,
        emptySet(), "contents")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "sortKey")

    public override fun toString(): String =
        "GeneratedJsonAdapter(ApiSpecialFeatureDetailResponseEntity)"

    public override fun fromJson(reader: JsonReader): ApiSpecialFeatureDetailResponseEntity {
        var contents: ApiSpecialFeatureDetailResponseEntity.ContentsEntity? = null
        var sortKey: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any exception from the nested ContentsEntity adapter passes out of this call and
                // ends the whole parse.
                0 -> contents = contentsEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contents", "contents", reader)
                1 -> sortKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortKey",
                    "sortKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject, so {"sortKey":"a"} is read to its end before the
        // missing contents throws.
        return ApiSpecialFeatureDetailResponseEntity(
                contents = contents ?: throw Util.missingProperty("contents", "contents",
                        reader), sortKey = sortKey ?: throw Util.missingProperty("sortKey", "sortKey",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiSpecialFeatureDetailResponseEntity?) {
        // Wrap this adapter with nullSafe() when the value may be null; a direct call with null
        // throws before anything is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        contentsEntityAdapter.toJson(writer, value_.contents)
        writer.name("sortKey")
        stringAdapter.toJson(writer, value_.sortKey)
        writer.endObject()
    }
}
