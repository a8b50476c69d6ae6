/*
 * Reads and writes MyPageFavoriteCountEntity as a JSON object with three integer keys: series,
 * talent and special. One int adapter from Moshi, resolved at construction for the primitive int
 * type, serves all three fields. fromJson collects each value into a nullable local and skips any
 * other key. It builds the entity only after endObject, so all three counts must be present and
 * non-null. toJson writes them in the fixed order series, talent, special.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyPageFavoriteCountEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<MyPageFavoriteCountEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("series", "talent", "special")

    /**
     * The "series" label is passed when this shared adapter is looked up, but the same adapter
     * also reads and writes talent and special.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "series")

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("MyPageFavoriteCountEntity")
                .append(')').toString()
        }

    override fun fromJson(reader: JsonReader): MyPageFavoriteCountEntity {
        var series: Int? = null
        var talent: Int? = null
        var special: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> series = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("series", "series", reader)
                1 -> talent = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("talent", "talent", reader)
                2 -> special = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("special", "special", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"series":2,"talent":0} has no special, so missingProperty is thrown for
        // special.
        return MyPageFavoriteCountEntity(
            series = series ?: throw Util.missingProperty("series", "series", reader),
            talent = talent ?: throw Util.missingProperty("talent", "talent", reader),
            special = special ?: throw Util.missingProperty("special", "special", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyPageFavoriteCountEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("series")
        intAdapter.toJson(writer, value_.series)
        writer.name("talent")
        intAdapter.toJson(writer, value_.talent)
        writer.name("special")
        intAdapter.toJson(writer, value_.special)
        writer.endObject()
    }
}
