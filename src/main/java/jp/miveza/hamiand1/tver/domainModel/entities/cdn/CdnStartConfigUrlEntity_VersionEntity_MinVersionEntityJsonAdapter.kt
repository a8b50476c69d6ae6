/*
 * Reads and writes the minimum-version entity as a JSON object with four required string members,
 * all handled by one shared string adapter. fromJson keeps each known member in its own nullable
 * local, skips members it does not know, and only builds the entity after the whole object is
 * consumed. A member given as an explicit JSON null fails at once, while an absent member fails
 * after endObject. toJson always writes all four members in a fixed order and rejects a null
 * value.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CdnStartConfigUrlEntity_VersionEntity_MinVersionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CdnStartConfigUrlEntity.VersionEntity.MinVersionEntity>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must stay
     * in step with the when branches 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android", "androidtv", "firetv", "ios")

    /**
     * One adapter serves all four members because every member is a non-null String with no
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "android")

    override fun toString(): String = "GeneratedJsonAdapter(CdnStartConfigUrlEntity.VersionEntity.MinVersionEntity)"

    override fun fromJson(reader: JsonReader): CdnStartConfigUrlEntity.VersionEntity.MinVersionEntity {
        var android: String? = null
        var androidtv: String? = null
        var firetv: String? = null
        var ios: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index or -1 for any name not listed; if a name
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> android = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android", "android", reader)
                1 -> androidtv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("androidtv", "androidtv", reader)
                2 -> firetv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firetv", "firetv", reader)
                3 -> ios = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ios", "ios", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next name, so
                    // the loop stays in step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"android":"1","ios":"2"} passes the loop but throws missingProperty for
        // androidtv, the first absent member checked here.
        return CdnStartConfigUrlEntity.VersionEntity.MinVersionEntity(
            android = android ?: throw Util.missingProperty("android", "android", reader),
            androidtv = androidtv ?: throw Util.missingProperty("androidtv", "androidtv", reader),
            firetv = firetv ?: throw Util.missingProperty("firetv", "firetv", reader),
            ios = ios ?: throw Util.missingProperty("ios", "ios", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CdnStartConfigUrlEntity.VersionEntity.MinVersionEntity?) {
        if (value_ == null) {
            // Callers that may hold null must wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        stringAdapter.toJson(writer, value_.android)
        writer.name("androidtv")
        stringAdapter.toJson(writer, value_.androidtv)
        writer.name("firetv")
        stringAdapter.toJson(writer, value_.firetv)
        writer.name("ios")
        stringAdapter.toJson(writer, value_.ios)
        writer.endObject()
    }
}
