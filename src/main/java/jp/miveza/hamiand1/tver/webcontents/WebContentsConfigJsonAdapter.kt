/*
 * Reads and writes WebContentsConfig as a JSON object with a single "space_id" string, using
 * Moshi. A null or missing space_id fails the read.
 */
package jp.miveza.hamiand1.tver.webcontents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebContentsConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebContentsConfig>() {

    /**
     * selectName returns 0 for "space_id" and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("space_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "spaceID")

    override fun fromJson(reader: JsonReader): WebContentsConfig {
        var spaceID: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once rather than leaving spaceID unset.
                0 -> spaceID = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("spaceID", "space_id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checked only after the whole object is read, so unknown fields never mask a missing
        // space_id.
        return WebContentsConfig(
            spaceID = spaceID ?: throw Util.missingProperty("spaceID", "space_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebContentsConfig?) {
        // Null values throw here; wrapping the adapter in nullSafe handles them before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("space_id")
        stringAdapter.toJson(writer, value_.spaceID)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WebContentsConfig)"
}
