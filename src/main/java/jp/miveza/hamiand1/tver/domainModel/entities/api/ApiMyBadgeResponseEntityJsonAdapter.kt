/*
 * Converts ApiMyBadgeResponseEntity to and from a JSON object with the keys isNew and
 * lastViewedTime. Reading takes the keys in any order and skips unknown ones. It raises a Moshi
 * error if either value is null or missing. Writing emits isNew first and lastViewedTime second.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiMyBadgeResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMyBadgeResponseEntity>() {
    /**
     * Index 0 selects isNew and index 1 selects lastViewedTime in fromJson, so reordering these
     * names requires swapping the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isNew", "lastViewedTime")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isNew")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "lastViewedTime")

    /**
     * Capacity 46 is 21 for the prefix, 24 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("ApiMyBadgeResponseEntity").append(')').toString()
        }

    override fun fromJson(reader: JsonReader): ApiMyBadgeResponseEntity {
        var isNew: Boolean? = null
        var lastViewedTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew", "isNew", reader)
                1 -> lastViewedTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastViewedTime", "lastViewedTime", reader)
                -1 -> {
                    // For an unknown key, the name and then its whole value, including any nested
                    // object or array, are discarded so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiMyBadgeResponseEntity(
            isNew = isNew ?: throw Util.missingProperty("isNew", "isNew", reader),
            lastViewedTime = lastViewedTime ?: throw Util.missingProperty("lastViewedTime", "lastViewedTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiMyBadgeResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // also runs the value write right after the name; the JsonWriter returned by name is not
        // used further.
        writer.name("isNew").also { booleanAdapter.toJson(writer, value_.isNew) }
        writer.name("lastViewedTime").also { longAdapter.toJson(writer, value_.lastViewedTime) }
        writer.endObject()
    }
}
