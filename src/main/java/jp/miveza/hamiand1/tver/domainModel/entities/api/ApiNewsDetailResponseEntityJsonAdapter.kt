/*
 * Converts the news-detail JSON object to and from ApiNewsDetailResponseEntity using Moshi's
 * streaming reader and writer. The constructor gets one delegate adapter per value type (Int,
 * String, nullable String, Long) from the shared Moshi instance, and every property in both
 * directions goes through those delegates. fromJson collects properties in whatever order the JSON
 * lists them into local nullable slots, then checks that the required ones are present and builds
 * the entity in one call. toJson writes the nine properties in a fixed order. Only thumbnailURL
 * and targetURL may be null or absent.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiNewsDetailResponseEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiNewsDetailResponseEntity>() {
    /**
     * Names are matched by position: selectName returns 0 for id through 8 for openAt. The when
     * branches in fromJson depend on this order, so reordering one without the other would put
     * values in the wrong slot.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "label",
            "body", "thumbnailURL", "targetURL", "ankerText", "updatedAt", "openAt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Serves thumbnailURL and targetURL, whose reads have no null check after them, so a JSON null
     * is stored as it is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "thumbnailURL")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "updatedAt")

    /**
     * The capacity is the exact result length: 21 characters of "GeneratedJsonAdapter(", 27 of the
     * type name and 1 for ')' give 49.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ApiNewsDetailResponseEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiNewsDetailResponseEntity {
        var id: Int? = null
        var title: String? = null
        var label: String? = null
        var body: String? = null
        var thumbnailURL: String? = null
        var targetURL: String? = null
        var ankerText: String? = null
        var updatedAt: Long? = null
        var openAt: Long? = null

        reader.beginObject()
        // Keys may arrive in any order. A repeated key overwrites the earlier value, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                2 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                            "label", reader)
                }
                3 -> {
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                            "body", reader)
                }
                4 -> {
                    // With no null check, an explicit null and a missing key both leave
                    // thumbnailURL null, so the entity cannot tell the two apart.
                    thumbnailURL = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    targetURL = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    ankerText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ankerText",
                            "ankerText", reader)
                }
                7 -> {
                    updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                            "updatedAt", reader)
                }
                8 -> {
                    openAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openAt",
                            "openAt", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // must both be skipped before the loop continues. Because of this, extra
                    // fields from the server are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Explicit nulls already failed inside the loop, so a slot still null here means its key
        // was absent. For example, a payload lacking only openAt parses every other field and then
        // throws a missing-property error for openAt.
        return ApiNewsDetailResponseEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            thumbnailURL = thumbnailURL,
            targetURL = targetURL,
            ankerText = ankerText ?: throw Util.missingProperty("ankerText", "ankerText", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            openAt = openAt ?: throw Util.missingProperty("openAt", "openAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiNewsDetailResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output follows the options order. Null URLs go through the nullable delegate, so whether
        // their keys appear depends on the writer's serialize-nulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("thumbnailURL")
        nullableStringAdapter.toJson(writer, value_.thumbnailURL)
        writer.name("targetURL")
        nullableStringAdapter.toJson(writer, value_.targetURL)
        writer.name("ankerText")
        stringAdapter.toJson(writer, value_.ankerText)
        writer.name("updatedAt")
        longAdapter.toJson(writer, value_.updatedAt)
        writer.name("openAt")
        longAdapter.toJson(writer, value_.openAt)
        writer.endObject()
    }
}
