/*
 * Converts JSON objects that hold a contents array and a counts object to and from
 * ApiMyPageFavoriteSettingResponseEntity, using one element adapter per field that is obtained
 * from Moshi once, at construction. fromJson accepts the keys in any order and stores them in
 * local variables. It builds the entity only after the object closes, so both keys must be
 * present. toJson always writes contents first and counts second.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiMyPageFavoriteSettingResponseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMyPageFavoriteSettingResponseEntity>() {
    /**
     * The position of each name here is the index that selectName returns: contents is 0 and
     * counts is 1. Reordering these names means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contents", "counts")

    private val listOfMyPageFavoriteEntityAdapter:
        JsonAdapter<List<MyPageFavoriteEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                MyPageFavoriteEntity::class.java), emptySet(), "contents")

    private val myPageFavoriteCountEntityAdapter:
        JsonAdapter<MyPageFavoriteCountEntity> =
            moshi.adapter(MyPageFavoriteCountEntity::class.java, emptySet(), "counts")

    override fun toString(): String {
        // A capacity of 60 is exactly the output length: a 21-character prefix, a 38-character
        // class name and the closing parenthesis.
        return buildString(60) {
            append("GeneratedJsonAdapter(").append("ApiMyPageFavoriteSettingResponseEntity")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiMyPageFavoriteSettingResponseEntity {
        var contentsEntity: List<MyPageFavoriteEntity>? = null
        var countsEntity: MyPageFavoriteCountEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated in the input, it is read again and the later value replaces the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here straight away. An absent key is a different
                    // case, and it is only detected after endObject.
                    contentsEntity = listOfMyPageFavoriteEntityAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("contents", "contents", reader)
                }
                1 -> {
                    countsEntity = myPageFavoriteCountEntityAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("counts", "counts", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return ApiMyPageFavoriteSettingResponseEntity(
            contentsEntity ?: throw Util.missingProperty("contents", "contents", reader),
            countsEntity ?: throw Util.missingProperty("counts", "counts", reader)
        )
    }

    /**
     * Passing null always throws, even though the parameter type allows it; nullable writes need
     * the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ApiMyPageFavoriteSettingResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("contents")
        listOfMyPageFavoriteEntityAdapter.toJson(writer, value_.contents)
        writer.name("counts")
        myPageFavoriteCountEntityAdapter.toJson(writer, value_.counts)
        writer.endObject()
    }
}
