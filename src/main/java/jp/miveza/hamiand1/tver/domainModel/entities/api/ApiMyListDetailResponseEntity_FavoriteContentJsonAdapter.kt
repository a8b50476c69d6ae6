/*
 * Converts one FavoriteContent entry of the my-list detail response between JSON and its entity.
 * All six fields are optional and nullable, so fromJson does not fail on missing keys or null
 * values. It fails only on a non-object or on values its delegate adapters reject. The contents
 * field is itself a list of FavoriteContent, so entries can nest, and the input alone limits how
 * deep they go.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiMyListDetailResponseEntity_FavoriteContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMyListDetailResponseEntity.FavoriteContent>() {
    /**
     * selectName returns the index of a key in this list, 0 for type through 5 for contents. The
     * when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "isNew",
            "resume", "favorite", "contents")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")
    private val nullableApiContentEntityAdapter: JsonAdapter<ApiContentEntity?> =
        moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")
    /**
     * The boxed Boolean type lets a JSON null for isNew be read as null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNew")
    private val nullableResumeEntityAdapter: JsonAdapter<ResumeEntity?> =
        moshi.adapter(ResumeEntity::class.java, emptySet(), "resume")
    private val nullableApiContentAndTypeEntityAdapter: JsonAdapter<ApiContentAndTypeEntity?> =
        moshi.adapter(ApiContentAndTypeEntity::class.java, emptySet(), "favorite")
    /**
     * Each element of this list adapter is again decoded through the adapter Moshi resolves for
     * FavoriteContent, which is how nested entries are parsed.
     */
    private val nullableMutableListOfFavoriteContentAdapter:
            JsonAdapter<MutableList<ApiMyListDetailResponseEntity.FavoriteContent>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        ApiMyListDetailResponseEntity.FavoriteContent::class.java), emptySet(), "contents")

    /**
     * The capacity 67 equals the exact result length: 21 for the prefix, 45 for the qualified
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("ApiMyListDetailResponseEntity.FavoriteContent")
            .append(')')
    }

    /**
     * No key is required here, unlike in the parent response adapter. For example, {} yields a
     * FavoriteContent whose six fields are all null, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): ApiMyListDetailResponseEntity.FavoriteContent {
        var type: String? = null
        var content: ApiContentEntity? = null
        var isNew: Boolean? = null
        var resume: ResumeEntity? = null
        var favorite: ApiContentAndTypeEntity? = null
        var contents: MutableList<ApiMyListDetailResponseEntity.FavoriteContent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence in the
                // object wins.
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> content = nullableApiContentEntityAdapter.fromJson(reader)
                2 -> isNew = nullableBooleanAdapter.fromJson(reader)
                3 -> resume = nullableResumeEntityAdapter.fromJson(reader)
                4 -> favorite = nullableApiContentAndTypeEntityAdapter.fromJson(reader)
                // A nested contents array recurses through this adapter once per element. A JSON
                // null leaves the field null.
                5 -> contents =
                        nullableMutableListOfFavoriteContentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiMyListDetailResponseEntity.FavoriteContent(
            type = type,
            content = content,
            isNew = isNew,
            resume = resume,
            favorite = favorite,
            contents = contents)
    }

    /**
     * The six names are written in the same order as the options list, whatever values are null. A
     * null value_ is rejected instead of being written.
     */
    override fun toJson(writer: JsonWriter,
        value_: ApiMyListDetailResponseEntity.FavoriteContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("content")
        nullableApiContentEntityAdapter.toJson(writer, value_.content)
        writer.name("isNew")
        nullableBooleanAdapter.toJson(writer, value_.isNew)
        writer.name("resume")
        nullableResumeEntityAdapter.toJson(writer, value_.resume)
        writer.name("favorite")
        nullableApiContentAndTypeEntityAdapter.toJson(writer, value_.favorite)
        writer.name("contents")
        nullableMutableListOfFavoriteContentAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }
}
