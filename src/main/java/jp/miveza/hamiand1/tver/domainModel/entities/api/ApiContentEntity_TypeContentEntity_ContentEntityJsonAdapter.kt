/*
 * Converts between JSON objects and ApiContentEntity.TypeContentEntity.ContentEntity values using
 * Moshi. Reading matches each key against a fixed name table, hands each value to the adapter for
 * its type, and builds the entity only after the object is closed. Writing emits all seven keys in
 * a fixed order. id, version and title are required, while seriesTitle, isAvailable,
 * broadcasterName and broadcastDateLabel may be absent or null. The four delegate adapters are
 * created once in the constructor and reused on every call.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class ApiContentEntity_TypeContentEntity_ContentEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiContentEntity.TypeContentEntity.ContentEntity>() {

    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on it, so adding or reordering names means updating those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "version",
            "title",
            "seriesTitle",
            "isAvailable",
            "broadcasterName",
            "broadcastDateLabel")

    /**
     * One non-null String adapter serves both id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "version")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "seriesTitle")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can be read as a Kotlin null
     * instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isAvailable")

    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("ApiContentEntity.TypeContentEntity.ContentEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiContentEntity.TypeContentEntity.ContentEntity {
        // Every local starts as null, so after the loop a null required field means its key never
        // appeared.
        var id: String? = null
        var version: Int? = null
        var title: String? = null
        var seriesTitle: String? = null
        var isAvailable: Boolean? = null
        var broadcasterName: String? = null
        var broadcastDateLabel: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and that key's value is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull.
                    // An absent key is reported later by missingProperty instead. If a key
                    // repeats, the later value overwrites the earlier one.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }

                1 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                            "version", reader)
                }

                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }

                3 -> {
                    // Optional fields accept null and stay null when their key is absent.
                    seriesTitle = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    isAvailable = nullableBooleanAdapter.fromJson(reader)
                }

                5 -> {
                    broadcasterName = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    broadcastDateLabel = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","title":"t"} has no version key, so construction throws
        // missingProperty for version even though id and title are set.
        var result = jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity.TypeContentEntity.ContentEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            seriesTitle = seriesTitle,
            isAvailable = isAvailable,
            broadcasterName = broadcasterName,
            broadcastDateLabel = broadcastDateLabel
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ApiContentEntity.TypeContentEntity.ContentEntity?) {
        // A null entity is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The write order (id, version, title, then the four optional fields) matches the options
        // table, and every field is written whatever its value.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("seriesTitle")
        nullableStringAdapter.toJson(writer, value_.seriesTitle)
        writer.name("isAvailable")
        nullableBooleanAdapter.toJson(writer, value_.isAvailable)
        writer.name("broadcasterName")
        nullableStringAdapter.toJson(writer, value_.broadcasterName)
        writer.name("broadcastDateLabel")
        nullableStringAdapter.toJson(writer, value_.broadcastDateLabel)
        writer.endObject()
    }
}
