/*
 * Converts between a JSON object and
 * ApiSpecialContentsResponseEntity.SpecialContentsEntity.ContentEntity. fromJson reads six keys
 * into nullable locals and builds the object in one constructor call once the whole object has
 * been read. Because each key is matched against the options table, keys may arrive in any order,
 * and unknown keys are dropped. toJson writes the same six keys back in a fixed order. The two
 * delegate adapters are looked up from the Moshi instance once, at construction, and every call
 * shares them; one String adapter serves all five text fields.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSpecialContentsResponseEntity_SpecialContentsEntity_ContentEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSpecialContentsResponseEntity.SpecialContentsEntity.ContentEntity>() {
    /**
     * The position of each name here is its branch number in fromJson's when, so reordering or
     * inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "version", "title", "label", "specialMainID",
        "specialMainTitle"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "version")

    public override fun toString(): String =
        "GeneratedJsonAdapter(ApiSpecialContentsResponseEntity.SpecialContentsEntity.ContentEntity)"

    public override fun fromJson(reader: JsonReader):
            ApiSpecialContentsResponseEntity.SpecialContentsEntity.ContentEntity {
        var id: String? = null
        var version: Int? = null
        var title: String? = null
        var label: String? = null
        var specialMainID: String? = null
        var specialMainTitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index and consumes the name. For a key outside the
            // table it returns -1 and leaves the name unread, which is why that branch skips both
            // the name and its value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an absent key is only caught after the
                // loop. A repeated key simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "version", "version", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader)
                3 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "label", "label", reader)
                4 -> specialMainID = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("specialMainID", "specialMainID", reader)
                5 -> specialMainTitle = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("specialMainTitle", "specialMainTitle", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in order, so an empty object {} fails on id first, and an
        // object holding only id and version fails on title.
        return ApiSpecialContentsResponseEntity.SpecialContentsEntity.ContentEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                version = version ?: throw Util.missingProperty("version", "version",
                        reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                specialMainID = specialMainID ?: throw Util.missingProperty("specialMainID",
                    "specialMainID", reader),
                specialMainTitle = specialMainTitle ?: throw
                    Util.missingProperty("specialMainTitle", "specialMainTitle", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: ApiSpecialContentsResponseEntity.SpecialContentsEntity.ContentEntity?)
            {
        // The value must not be null here. Callers writing optional values must wrap this adapter
        // with nullSafe(), which handles null before this method is reached.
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
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("specialMainID")
        stringAdapter.toJson(writer, value_.specialMainID)
        writer.name("specialMainTitle")
        stringAdapter.toJson(writer, value_.specialMainTitle)
        writer.endObject()
    }
}
