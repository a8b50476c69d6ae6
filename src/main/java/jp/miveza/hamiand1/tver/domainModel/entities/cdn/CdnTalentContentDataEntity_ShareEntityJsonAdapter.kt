/*
 * Converts the nested share object of a talent record between JSON and
 * CdnTalentContentDataEntity.ShareEntity. A single String adapter from Moshi reads and writes both
 * "text" and "url". Both keys are required and must not be null. Unknown keys are skipped when
 * reading, and toJson always writes text then url.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CdnTalentContentDataEntity_ShareEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<CdnTalentContentDataEntity.ShareEntity>() {
    /**
     * Index 0 is "text" and 1 is "url"; the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "text")

    override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("CdnTalentContentDataEntity.ShareEntity")
                .append(')')
        }

    /**
     * Collects both fields in nullable locals across the loop. A repeated key overwrites the
     * earlier value, and a null value throws right away.
     */
    override fun fromJson(reader: JsonReader): CdnTalentContentDataEntity.ShareEntity {
        var text: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                    "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked text first, so if the object is {} the error names "text".
        return CdnTalentContentDataEntity.ShareEntity(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    /**
     * Throws on null rather than writing a JSON null; nullSafe() is the way to allow that.
     */
    override fun toJson(writer: JsonWriter, value_: CdnTalentContentDataEntity.ShareEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
