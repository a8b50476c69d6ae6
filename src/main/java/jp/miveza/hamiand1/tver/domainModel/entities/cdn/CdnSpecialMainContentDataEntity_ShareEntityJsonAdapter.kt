/*
 * Reads and writes the share object nested inside CdnSpecialMainContentDataEntity as two string
 * keys, text and url, both handled by one String adapter from Moshi. fromJson fills two nullable
 * locals, skips unrecognised keys, and then requires both values before it constructs the entity.
 * toJson writes both keys in a fixed order and refuses a null value.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CdnSpecialMainContentDataEntity_ShareEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CdnSpecialMainContentDataEntity.ShareEntity>() {

    /**
     * Position in this list (text 0, url 1) must stay in step with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "CdnSpecialMainContentDataEntity.ShareEntity" +
            ")"

    override fun fromJson(reader: JsonReader): CdnSpecialMainContentDataEntity.ShareEntity {
        var text: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for text or url fails here, even though the key itself is
                // known.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with text "hi" and no url throws missingProperty for url.
        return CdnSpecialMainContentDataEntity.ShareEntity(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CdnSpecialMainContentDataEntity.ShareEntity?) {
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
