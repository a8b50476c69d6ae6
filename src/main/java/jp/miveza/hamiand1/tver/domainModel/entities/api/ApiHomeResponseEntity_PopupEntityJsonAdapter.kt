/*
 * Turns a JSON object into a PopupEntity and back with Moshi. The constructor takes one adapter
 * per value type from the given Moshi. fromJson matches each key against a fixed name table, hands
 * its value to the matching adapter and keeps it in a local. The PopupEntity is built only after
 * the object closes, so a missing required key fails only after the whole object has been read.
 * toJson writes the same five keys in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity.PopupEntity

class ApiHomeResponseEntity_PopupEntityJsonAdapter(moshi: Moshi) :
        JsonAdapter<PopupEntity>() {

    /**
     * selectName returns a key's position in this table, so the order here must match the 0 to 4
     * branches in fromJson; a key that is not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "title", "description", "thumbnailURL", "updatedAt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "thumbnailURL")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "updatedAt")

    /**
     * 55 is the exact length of the result: 21 for the prefix and its parenthesis, 33 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ApiHomeResponseEntity.PopupEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): PopupEntity {
        var id: Int? = null
        var title: String? = null
        var description: String? = null
        var thumbnailURL: String? = null
        var updatedAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read both times, and the later value overwrites the
            // earlier one.
            when (reader.selectName(this.options)) {
                // A JSON null for any field except thumbnailURL throws at once, naming the field
                // and the reader's path.
                0 -> id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                2 -> description = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "description", reader)
                // thumbnailURL is the only optional field: an explicit null and a missing key both
                // leave it null without an error.
                3 -> thumbnailURL = this.nullableStringAdapter.fromJson(reader)
                4 -> updatedAt = this.longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null here never appeared in the object, and it throws a
        // missing-property error instead of building the entity.
        return PopupEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                thumbnailURL = thumbnailURL,
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PopupEntity?) {
        // A null value can't be written directly; the adapter has to be wrapped with nullSafe
        // before it can write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("thumbnailURL")
        this.nullableStringAdapter.toJson(writer, value_.thumbnailURL)
        writer.name("updatedAt")
        this.longAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
