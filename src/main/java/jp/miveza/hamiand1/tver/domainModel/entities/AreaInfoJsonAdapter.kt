/*
 * Converts AreaInfo to and from JSON objects with Moshi, using the property names id, areaName,
 * prefectureCode, parentName and showing as keys. fromJson reads the object in one pass: it
 * matches each key against the precomputed options, hands the value to a shared Int, String or
 * Boolean adapter and keeps it in a local slot. AreaInfo is built only after endObject, once all
 * five slots are filled. toJson writes the same five keys in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AreaInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AreaInfo>() {
    /**
     * The index of each name here must match its branch in fromJson: "id" selects 0 and "showing"
     * selects 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "areaName", "prefectureCode", "parentName", "showing")
    /**
     * id and prefectureCode share this one adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "areaName")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showing")

    override fun fromJson(reader: JsonReader): AreaInfo {
        var id: Int? = null
        var areaName: String? = null
        var prefectureCode: Int? = null
        var parentName: String? = null
        var showing: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once instead of leaving the slot unset.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> areaName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaName", "areaName", reader)
                2 -> prefectureCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prefectureCode", "prefectureCode", reader)
                3 -> parentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentName", "parentName", reader)
                4 -> showing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showing", "showing", reader)
                -1 -> {
                    // Unknown keys are skipped, first the name and then its value, so extra fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object leaves its slot null and throws missingProperty here. If a
        // key appears twice, the last value wins.
        return AreaInfo(
            id ?: throw Util.missingProperty("id", "id", reader),
            areaName ?: throw Util.missingProperty("areaName", "areaName", reader),
            prefectureCode ?: throw Util.missingProperty("prefectureCode", "prefectureCode", reader),
            parentName ?: throw Util.missingProperty("parentName", "parentName", reader),
            showing ?: throw Util.missingProperty("showing", "showing", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AreaInfo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("areaName")
        stringAdapter.toJson(writer, value_.areaName)
        writer.name("prefectureCode")
        intAdapter.toJson(writer, value_.prefectureCode)
        writer.name("parentName")
        stringAdapter.toJson(writer, value_.parentName)
        writer.name("showing")
        booleanAdapter.toJson(writer, value_.showing)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AreaInfo)"
}
