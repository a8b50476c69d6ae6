/*
 * Converts an {id, updatedAt} JSON object to and from
 * ApiNewsLatestResponseEntity.LatestNewsEntity. fromJson reads the two values in any order and
 * skips unknown keys, then requires both. toJson writes them back as an Int and a Long in a fixed
 * order. Each call is a single pass over the reader or writer, and no state is kept between calls
 * except the delegates created at construction.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiNewsLatestResponseEntity_LatestNewsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiNewsLatestResponseEntity.LatestNewsEntity>() {
    /**
     * Index 0 is id and index 1 is updatedAt. The when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "updatedAt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "updatedAt")

    /**
     * 66 = 21 for "GeneratedJsonAdapter(" + 44 for the dotted nested-class name + 1 for ')'.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("ApiNewsLatestResponseEntity.LatestNewsEntity")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): ApiNewsLatestResponseEntity.LatestNewsEntity {
        var id: Int? = null
        var updatedAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws at once. A repeated key overwrites the earlier one, so
                    // {"id":1,"id":2} yields id 2.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                            "updatedAt", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject. For {"id":5}, id passes and updatedAt throws a
        // missing-property error.
        return ApiNewsLatestResponseEntity.LatestNewsEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiNewsLatestResponseEntity.LatestNewsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("updatedAt")
        longAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
