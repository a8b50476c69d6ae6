/*
 * Converts the DVR sub-object of a live episode to and from JSON, where allow is required and the
 * two timestamps may be null or absent. Reading accepts keys in any order, skips unknown ones and
 * fails only when allow is missing or null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 *
 * 自動生成用クラス
 *
 */
class CdnLiveEpisodeContentDataEntity_DVRJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CdnLiveEpisodeContentDataEntity.DVR>() {

    private val options: JsonReader.Options = JsonReader.Options.of("allow", "startAt", "endAt")

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!, emptySet(), "allow"
    )

    /**
     * Boxed Long type so that JSON null is accepted; shared by startAt and endAt.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType, emptySet(), "startAt"
    )

    override fun toString(): String {
        // 57 is the exact length: 21 prefix characters, 35 for the dotted class name and 1 closing
        // parenthesis.
        return buildString(57) {
            append("GeneratedJsonAdapter(")
            append("CdnLiveEpisodeContentDataEntity.DVR")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CdnLiveEpisodeContentDataEntity.DVR {
        reader.beginObject()
        var allow: Boolean? = null
        var startAt: Long? = null
        var endAt: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // allow is a primitive Boolean, so a JSON null fails here with a JsonDataException
                // rather than defaulting to false.
                0 -> allow = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("allow", "allow",
                          reader)
                1 -> startAt = nullableLongAdapter.fromJson(reader)
                2 -> endAt = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent allow fails through missingProperty; an absent startAt or endAt is passed on
        // as null.
        return CdnLiveEpisodeContentDataEntity.DVR(
            allow = allow ?: throw missingProperty("allow", "allow",
                    reader),
            startAt = startAt,
            endAt = endAt)
    }

    override fun toJson(writer: JsonWriter, value_: CdnLiveEpisodeContentDataEntity.DVR?) {
        // Null DVR values are refused; wrap this adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allow")
        booleanAdapter.toJson(writer, value_.allow)
        writer.name("startAt")
        nullableLongAdapter.toJson(writer, value_.startAt)
        writer.name("endAt")
        nullableLongAdapter.toJson(writer, value_.endAt)
        writer.endObject()
    }
}
