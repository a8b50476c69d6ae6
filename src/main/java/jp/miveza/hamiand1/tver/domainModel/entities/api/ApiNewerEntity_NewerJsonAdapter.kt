/*
 * Turns a JSON object with "type" and "content" keys into an ApiNewerEntity.Newer, and back, using
 * Moshi. The constructor gets a String adapter and an ApiContentEntity adapter from the given
 * Moshi instance, and both methods hand each field's value to them. fromJson accepts keys in any
 * order and skips unknown ones. Both keys are required and must not be null. toJson always writes
 * both keys in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiNewerEntity_NewerJsonAdapter(moshi: Moshi) : JsonAdapter<ApiNewerEntity.Newer>() {
    /**
     * selectName returns each name's index in this list, so 0 means "type" and 1 means "content";
     * reordering the list means changing the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
        moshi.adapter<ApiContentEntity>(ApiContentEntity::class.java, emptySet(), "content")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ApiNewerEntity.Newer").append(')')
        }

    /**
     * Each field is held in a nullable local until the object closes. If a key appears twice, the
     * later value overwrites the earlier one: {"type":"a","type":"b"} yields type "b".
     */
    override fun fromJson(reader: JsonReader): ApiNewerEntity.Newer {
        var type: String? = null
        var content: ApiContentEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                1 -> content = apiContentEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null already failed in the loop. This step only catches keys that never
        // appeared. "type" is checked before "content", so if both are absent the error names
        // "type".
        return ApiNewerEntity.Newer(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    /**
     * Null is rejected outright; writing a nullable value needs this adapter wrapped with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ApiNewerEntity.Newer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
