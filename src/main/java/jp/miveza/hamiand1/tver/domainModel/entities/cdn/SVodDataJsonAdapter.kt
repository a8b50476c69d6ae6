/*
 * Converts SVodData to and from a JSON object with two required string fields, name and url, using
 * Moshi's streaming reader and writer. fromJson matches each key against a prebuilt options table,
 * skips unknown keys and throws if either field is null or absent; toJson writes both fields in a
 * fixed order and rejects a null value.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SVodDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SVodData>() {
    /**
     * The order here sets the indexes that selectName returns: 0 for name and 1 for url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): SVodData {
        reader.beginObject()
        var name: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so extra keys such as "id" are
            // consumed and ignored rather than failing the parse.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url",
                    "url",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after the whole object is read, so a JSON object holding only "name" fails
        // here on url, not during the loop.
        return SVodData(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SVodData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("SVodData").append(')')
    }
}
