/*
 * Converts one NewerContentsDetail JSON object to and from its Kotlin class; the object holds a
 * string "type", a nested "content" object, and numeric "startAt" and "endAt". fromJson collects
 * each field into a nullable local and accepts keys in any order, with later duplicates
 * overwriting earlier ones. It checks that all four were present only after endObject. toJson
 * writes the four keys in fixed order, delegating "content" to the ApiContentEntity adapter and
 * both numbers to one shared Long adapter.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ApiNewerDetailEntity_NewerContentsDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiNewerDetailEntity.NewerContentsDetail>() {

    /**
     * Positions here are the branch numbers in fromJson (type 0, content 1, startAt 2, endAt 3),
     * so reordering these names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content",
            "startAt", "endAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
            moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    /**
     * Built for the primitive long type and shared by startAt and endAt; "startAt" only labels
     * lookup errors.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "startAt")

    override fun fromJson(reader: JsonReader): ApiNewerDetailEntity.NewerContentsDetail {
        var type: String? = null
        var content: ApiContentEntity? = null
        var startAt: Long? = null
        var endAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                        reader)
                1 -> content = apiContentEntityAdapter.fromJson(reader)
                    ?: throw unexpectedNull("content", "content", reader)
                // A JSON null for either number throws here instead of leaving the local null, so
                // an explicit null is never confused with an absent key.
                2 -> startAt = longAdapter.fromJson(reader) ?: throw unexpectedNull("startAt",
                        "startAt", reader)
                3 -> endAt = longAdapter.fromJson(reader) ?: throw unexpectedNull("endAt", "endAt",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type":"x","content":{...},"startAt":1} passes the first three checks and
        // throws missingProperty for "endAt", after the whole object has already been consumed.
        return ApiNewerDetailEntity.NewerContentsDetail(
            type = type ?: throw missingProperty("type", "type", reader),
            content = content ?: throw missingProperty("content", "content", reader),
            startAt = startAt ?: throw missingProperty("startAt", "startAt", reader),
            endAt = endAt ?: throw missingProperty("endAt", "endAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiNewerDetailEntity.NewerContentsDetail?) {
        if (value == null) {
            // Writing null is refused; wrap the adapter with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value.content)
        writer.name("startAt")
        longAdapter.toJson(writer, value.startAt)
        writer.name("endAt")
        longAdapter.toJson(writer, value.endAt)
        writer.endObject()
    }

    /**
     * 62 = 21 for the prefix + 40 for "ApiNewerDetailEntity.NewerContentsDetail" + 1 for ")".
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("ApiNewerDetailEntity.NewerContentsDetail")
                .append(')')
    }
}
