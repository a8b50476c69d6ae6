/*
 * Converts a suggestion dictionary entry to and from a JSON object with seven required members:
 * name, i1, id and t as strings, and o1, v and p as ints. fromJson stores each member in a
 * nullable local by its options index, fails at once on an explicit JSON null, skips unknown
 * members, and then checks that every member was present. The entry's own constructor then derives
 * readableList and type. toJson writes only the seven constructor values, so the derived fields
 * are never written and are rebuilt on each read.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CdnSuggestDictionaryEntryJsonAdapter(moshi: Moshi) : JsonAdapter<CdnSuggestDictionaryEntry>() {
    /**
     * The indices 0 to 6 here must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "i1", "o1", "id", "t", "v", "p")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The primitive int type is used for o1, v and p.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "o1")

    override fun toString(): String = "GeneratedJsonAdapter(CdnSuggestDictionaryEntry)"

    override fun fromJson(reader: JsonReader): CdnSuggestDictionaryEntry {
        var name: String? = null
        var keywords: String? = null
        // Boxed nullable locals let an absent member be told apart from a real 0.
        var order: Int? = null
        var id: String? = null
        var typeKey: String? = null
        var revision: Int? = null
        var thumbnailFlag: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted name yields -1, and a repeated name keeps its last value.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> keywords = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("i1", "i1", reader)
                2 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("o1", "o1", reader)
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> typeKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("t", "t", reader)
                5 -> revision = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("v", "v", reader)
                6 -> thumbnailFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p", "p", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value are skipped so that the next hasNext and
                    // selectName see a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked in constructor order, so the first absent member in that order is
        // the one reported.
        return CdnSuggestDictionaryEntry(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            i1 = keywords ?: throw Util.missingProperty("i1", "i1", reader),
            o1 = order ?: throw Util.missingProperty("o1", "o1", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            t = typeKey ?: throw Util.missingProperty("t", "t", reader),
            v = revision ?: throw Util.missingProperty("v", "v", reader),
            p = thumbnailFlag ?: throw Util.missingProperty("p", "p", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CdnSuggestDictionaryEntry?) {
        if (value_ == null) {
            // A null entry is rejected, and nullSafe is required for nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Members are written in a fixed order that mirrors the options list.
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("i1")
        stringAdapter.toJson(writer, value_.i1)
        writer.name("o1")
        intAdapter.toJson(writer, value_.o1)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("t")
        stringAdapter.toJson(writer, value_.t)
        writer.name("v")
        intAdapter.toJson(writer, value_.v)
        writer.name("p")
        intAdapter.toJson(writer, value_.p)
        writer.endObject()
    }
}
