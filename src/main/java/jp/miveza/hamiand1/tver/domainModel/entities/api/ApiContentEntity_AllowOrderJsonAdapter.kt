/*
 * Converts ApiContentEntity.AllowOrder, a pair of key and name strings, to and from JSON objects
 * with Moshi. One String adapter from the given Moshi serves both fields. Reading takes keys in
 * any order and skips unknown ones, while writing emits key first and then name.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiContentEntity_AllowOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiContentEntity.AllowOrder>() {
    /**
     * selectName returns 0 for key and 1 for name, so this order must match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ApiContentEntity.AllowOrder").append(')')
    }

    /**
     * For example, {"name":"a","key":"b","x":1} yields key b and name a, and x is skipped. A
     * missing or null field throws an exception.
     */
    override fun fromJson(reader: JsonReader): ApiContentEntity.AllowOrder {
        var key: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                1 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                -1 -> {
                    // Unknown names are skipped together with their values, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiContentEntity.AllowOrder(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiContentEntity.AllowOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
