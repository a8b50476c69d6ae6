/*
 * Converts ContentEntity to and from JSON with one adapter per value type, shared across fields of
 * the same type. fromJson scans keys into local variables and builds the entity after endObject.
 * Only startAt and endAt are required; every other field stays null when it is absent or given as
 * null. toJson writes all eleven keys in the constructor's order. Only the base constructor is
 * called, so a subclass instance read back through this adapter comes out as a plain
 * ContentEntity.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [ApiLiveTimelineResponseEntity.ContentEntity].
 */
class ApiLiveTimelineResponseEntity_ContentEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiLiveTimelineResponseEntity.ContentEntity>() {
    /**
     * Shared by id, title, seriesTitle and episodeCc.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * javaObjectType requests the boxed Integer adapter, so version can be null, unlike with the
     * primitive adapters.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "version")
    /**
     * The primitive long adapter is used only for the required startAt and endAt.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "startAt")
    /**
     * Shared by onairStartAt and onairEndAt; the boxed type lets either of them be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "onairStartAt")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDVR")
    private val nullableDvrAdapter: JsonAdapter<ApiLiveTimelineResponseEntity.DvrModel?> =
        moshi.adapter(
            ApiLiveTimelineResponseEntity.DvrModel::class.java,
            emptySet(),
            "dvr",
        )

    /**
     * For example, {"startAt":100,"endAt":200,"dvr":null,"foo":1} gives startAt 100, endAt 200 and
     * every other field null, with foo skipped. A missing startAt raises missingProperty, and
     * "startAt":null raises unexpectedNull. A nullable field cannot tell an absent key from an
     * explicit null.
     */
    override fun fromJson(reader: JsonReader): ApiLiveTimelineResponseEntity.ContentEntity {
        var id: String? = null
        var version: Int? = null
        var title: String? = null
        var seriesTitle: String? = null
        var startAt: Long? = null
        var endAt: Long? = null
        var onairStartAt: Long? = null
        var onairEndAt: Long? = null
        var isDVR: Boolean? = null
        var dvr: ApiLiveTimelineResponseEntity.DvrModel? = null
        var episodeCc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers 0 to 10 are positions in OPTIONS, so adding or reordering a key there
            // needs the same change here.
            when (reader.selectName(OPTIONS)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> version = nullableIntAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> seriesTitle = nullableStringAdapter.fromJson(reader)
                4 -> startAt = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startAt", "startAt", reader)
                5 -> endAt = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endAt", "endAt", reader)
                6 -> onairStartAt = nullableLongAdapter.fromJson(reader)
                7 -> onairEndAt = nullableLongAdapter.fromJson(reader)
                8 -> isDVR = nullableBooleanAdapter.fromJson(reader)
                9 -> dvr = nullableDvrAdapter.fromJson(reader)
                10 -> episodeCc = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name is still pending after selectName, so it is consumed
                    // before its value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // startAt and endAt are checked here rather than in the loop, because only after the whole
        // object is read is it known that a key never appeared.
        return ApiLiveTimelineResponseEntity.ContentEntity(
            id = id,
            version = version,
            title = title,
            seriesTitle = seriesTitle,
            startAt = startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
            endAt = endAt ?: throw Util.missingProperty("endAt", "endAt", reader),
            onairStartAt = onairStartAt,
            onairEndAt = onairEndAt,
            isDVR = isDVR,
            dvr = dvr,
            episodeCc = episodeCc,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiLiveTimelineResponseEntity.ContentEntity?,
    ) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Null fields go to the writer as JSON nulls; whether their names appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("seriesTitle")
        nullableStringAdapter.toJson(writer, value_.seriesTitle)
        writer.name("startAt")
        longAdapter.toJson(writer, value_.startAt)
        writer.name("endAt")
        longAdapter.toJson(writer, value_.endAt)
        writer.name("onairStartAt")
        nullableLongAdapter.toJson(writer, value_.onairStartAt)
        writer.name("onairEndAt")
        nullableLongAdapter.toJson(writer, value_.onairEndAt)
        writer.name("isDVR")
        nullableBooleanAdapter.toJson(writer, value_.isDVR)
        writer.name("dvr")
        nullableDvrAdapter.toJson(writer, value_.dvr)
        writer.name("episodeCc")
        nullableStringAdapter.toJson(writer, value_.episodeCc)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiLiveTimelineResponseEntity.ContentEntity)"

    private companion object {
        val OPTIONS: JsonReader.Options = JsonReader.Options.of(
            "id",
            "version",
            "title",
            "seriesTitle",
            "startAt",
            "endAt",
            "onairStartAt",
            "onairEndAt",
            "isDVR",
            "dvr",
            "episodeCc",
        )
    }
}
