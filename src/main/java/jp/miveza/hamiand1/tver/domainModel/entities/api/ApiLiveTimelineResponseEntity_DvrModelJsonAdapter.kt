/*
 * Converts the DVR block of a live timeline response between JSON and
 * ApiLiveTimelineResponseEntity.DvrModel. The options table, a boolean adapter and one long
 * adapter are built once from the given Moshi and reused by every fromJson and toJson call.
 * Reading accepts isDVR, startAt and endAt in any order and fills three nullable locals. The model
 * is built only after the object closes, so every key must be present and non-null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiLiveTimelineResponseEntity_DvrModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiLiveTimelineResponseEntity.DvrModel>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("isDVR", "startAt", "endAt")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDVR")

    /**
     * Shared by startAt and endAt, since both are long values.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "startAt")

    /**
     * Capacity 60 is the exact length of the result: 21 characters of prefix, 38 of the model name
     * and one closing parenthesis.
     */
    override fun toString(): String =
        buildString(60) {
            append("GeneratedJsonAdapter(")
                .append("ApiLiveTimelineResponseEntity.DvrModel")
                .append(')')
                .toString()
        }

    override fun fromJson(reader: JsonReader): ApiLiveTimelineResponseEntity.DvrModel {
        var isDVR: Boolean? = null
        var startAt: Long? = null
        var endAt: Long? = null
        reader.beginObject()
        // A key seen twice overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isDVR = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isDVR", "isDVR", reader)
                1 -> startAt = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startAt", "startAt", reader)
                2 -> endAt = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endAt", "endAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiLiveTimelineResponseEntity.DvrModel(
            isDVR = isDVR ?: throw Util.missingProperty("isDVR", "isDVR", reader),
            startAt = startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
            endAt = endAt ?: throw Util.missingProperty("endAt", "endAt", reader)
        )
    }

    /**
     * Writes the keys in the fixed order isDVR, startAt, endAt, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: ApiLiveTimelineResponseEntity.DvrModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isDVR")
        booleanAdapter.toJson(writer, value_.isDVR)
        writer.name("startAt")
        longAdapter.toJson(writer, value_.startAt)
        writer.name("endAt")
        longAdapter.toJson(writer, value_.endAt)
        writer.endObject()
    }
}
