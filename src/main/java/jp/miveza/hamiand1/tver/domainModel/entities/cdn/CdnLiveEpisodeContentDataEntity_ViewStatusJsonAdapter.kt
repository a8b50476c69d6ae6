/*
 * Converts the view status of a live episode, a start time and an end time as Long values, between
 * JSON and the ViewStatus class. Both keys are required. fromJson tracks each one as a nullable
 * Long while scanning and fails when a value is null or never appears, so a ViewStatus is only
 * built with both values set. toJson writes startAt and then endAt through the same Long adapter.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity.ViewStatus

/**
 * [CdnLiveEpisodeContentDataEntity.ViewStatus]に対応するadapterです。
 */
class CdnLiveEpisodeContentDataEntity_ViewStatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<ViewStatus>() {

    private val options: JsonReader.Options = JsonReader.Options.of("startAt", "endAt")

    /**
     * The adapter is bound to the primitive long type, and one instance is shared by both fields.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "startAt")

    override fun toString(): String =
        "GeneratedJsonAdapter(CdnLiveEpisodeContentDataEntity.ViewStatus)"

    override fun fromJson(reader: JsonReader): ViewStatus {
        return reader.run {
            beginObject()
            // These are nullable so that a key not seen yet can be told apart from any real value,
            // including 0.
            var startAt: Long? = null
            var endAt: Long? = null
            while (hasNext()) {
                when (selectName(options)) {
                    // A JSON null for startAt stops reading with an error instead of leaving
                    // startAt unset.
                    0 -> {
                        startAt =
                            longAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                                "startAt",
                                "startAt",
                                this
                            )
                    }

                    1 -> {
                        // endAt follows the same rule as startAt, so a null here also fails.
                        endAt =
                            longAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                                "endAt",
                                "endAt",
                                this
                            )
                    }

                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // If either key is absent, missingProperty is thrown. For example, {"startAt":100}
            // fails on endAt, while {"startAt":100,"endAt":200} gives ViewStatus(100, 200).
            ViewStatus(
                startAt = startAt ?: throw Util.missingProperty("startAt", "startAt", this),
                endAt = endAt ?: throw Util.missingProperty("endAt", "endAt", this)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViewStatus?) {
        // A null ViewStatus throws; nullSafe() is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("startAt")
            longAdapter.toJson(this, value_.startAt)
            name("endAt")
            longAdapter.toJson(this, value_.endAt)
            endObject()
        }
    }
}
