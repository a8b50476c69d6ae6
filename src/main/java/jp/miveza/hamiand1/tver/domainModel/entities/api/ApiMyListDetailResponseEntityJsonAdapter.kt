/*
 * Converts the my-list detail response between JSON and ApiMyListDetailResponseEntity using Moshi.
 * The constructor gets one delegate adapter per field type from the Moshi instance, and fromJson
 * and toJson send each of the five keys through the matching delegate. Reading gathers values into
 * local nullables and builds the entity only after the object closes. At that point contents,
 * filter and isStandard must be present and non-null, while lastViewedTime and sortKey may be
 * absent or null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyListDetailResponseEntity.FavoriteContent

/**
 * マイリスト詳細API
 */
class ApiMyListDetailResponseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMyListDetailResponseEntity>() {
    /**
     * The order of these keys sets the indices that selectName returns in fromJson: 0 is contents,
     * up to 4 for sortKey. Reordering the list without changing the when branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("contents", "filter", "isStandard", "lastViewedTime", "sortKey")
    private val mutableListOfFavoriteContentAdapter: JsonAdapter<MutableList<FavoriteContent>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        FavoriteContent::class.java), emptySet(), "contents")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "filter")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isStandard")
    /**
     * javaObjectType asks for the boxed Long, so a JSON null is read as null instead of being
     * treated as a primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "lastViewedTime")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sortKey")

    /**
     * The capacity 51 equals the exact length of the result: 21 characters for the prefix, 29 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ApiMyListDetailResponseEntity").append(')')
    }

    /**
     * Keys may come in any order. A repeated key overwrites the earlier value. An explicit null
     * for a required field fails at once with unexpectedNull, while a missing required key fails
     * only after endObject with missingProperty.
     */
    override fun fromJson(reader: JsonReader): ApiMyListDetailResponseEntity {
        var contents: MutableList<FavoriteContent>? = null
        var filter: String? = null
        var isStandard: Boolean? = null
        var lastViewedTime: Long? = null
        var sortKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contents = mutableListOfFavoriteContentAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("contents", "contents", reader)
                }
                1 -> {
                    filter = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("filter", "filter", reader)
                }
                2 -> {
                    isStandard = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isStandard", "isStandard", reader)
                }
                // An absent key and an explicit null both leave this field null, so the two cases
                // cannot be told apart after parsing.
                3 -> lastViewedTime = nullableLongAdapter.fromJson(reader)
                4 -> sortKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"contents":[],"isStandard":true} reaches this point with filter still null, so
        // missingProperty is thrown for filter.
        return ApiMyListDetailResponseEntity(
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
            filter = filter ?: throw Util.missingProperty("filter", "filter",
                    reader),
            isStandard = isStandard ?: throw Util.missingProperty("isStandard",
                "isStandard", reader),
            lastViewedTime = lastViewedTime,
            sortKey = sortKey)
    }

    /**
     * Names are written in the same order as the options list. A null value_ is rejected here
     * rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiMyListDetailResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        mutableListOfFavoriteContentAdapter.toJson(writer, value_.contents)
        writer.name("filter")
        stringAdapter.toJson(writer, value_.filter)
        writer.name("isStandard")
        booleanAdapter.toJson(writer, value_.isStandard)
        writer.name("lastViewedTime")
        nullableLongAdapter.toJson(writer, value_.lastViewedTime)
        writer.name("sortKey")
        nullableStringAdapter.toJson(writer, value_.sortKey)
        writer.endObject()
    }
}
