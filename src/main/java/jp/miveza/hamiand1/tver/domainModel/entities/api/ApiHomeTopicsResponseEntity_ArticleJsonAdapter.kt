/*
 * Converts between a JSON object and ApiHomeTopicsResponseEntity.Article. fromJson reads the keys
 * in any order into nullable locals by matching each name against the options table, and builds
 * the Article only after the object closes. toJson writes all six keys back in a fixed order. The
 * per-type adapters are taken from the Moshi instance once, at construction, and both directions
 * reuse them.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiHomeTopicsResponseEntity_ArticleJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiHomeTopicsResponseEntity.Article>() {

    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches in fromJson depend on this order; adding or moving a key means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "version",
        "title",
        "content",
        "targetURL",
        "createdAt"
    )

    /**
     * This adapter is requested under the name id, but it also reads and writes title and
     * targetURL.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "version"
    )

    private val nullableApiContentAndTypeEntityAdapter: JsonAdapter<ApiContentAndTypeEntity> = moshi.adapter(
        ApiContentAndTypeEntity::class.java,
        emptySet(),
        "content"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "createdAt"
    )

    /**
     * The capacity 57 is the exact length of the result: 21 characters for the prefix, 35 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(57) { append("GeneratedJsonAdapter(").append("ApiHomeTopicsResponseEntity.Article").append(')') }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ApiHomeTopicsResponseEntity.Article {
        reader.beginObject()
        // Each value stays null until its key is seen; if a key is repeated in the input, the last
        // occurrence overwrites the earlier ones.
        var id: String? = null
        var version: Int? = null
        var title: String? = null
        var content: ApiContentAndTypeEntity? = null
        var targetURL: String? = null
        var createdAt: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails here at once, before the rest
                    // of the object is read.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                3 -> {
                    // Content has no null check, so an explicit null and an absent key both leave
                    // the Article's content null.
                    content = nullableApiContentAndTypeEntityAdapter.fromJson(reader)
                }
                4 -> {
                    targetURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetURL", "targetURL", reader)
                }
                5 -> {
                    createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                }
                -1 -> { // Unknown name, skip it.
                    // selectName does not consume a name it fails to match, so skipName must run
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are caught only here, after endObject; for example, an object
        // without createdAt is read to its end, and then missingProperty reports createdAt.
        return ApiHomeTopicsResponseEntity.Article(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            content = content,
            targetURL = targetURL ?: throw Util.missingProperty("targetURL", "targetURL", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiHomeTopicsResponseEntity.Article?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        nullableApiContentAndTypeEntityAdapter.toJson(writer, value_.content)
        writer.name("targetURL")
        stringAdapter.toJson(writer, value_.targetURL)
        writer.name("createdAt")
        longAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
