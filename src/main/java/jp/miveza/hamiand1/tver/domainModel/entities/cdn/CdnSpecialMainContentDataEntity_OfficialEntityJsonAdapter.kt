/*
 * Reads and writes the official object nested inside CdnSpecialMainContentDataEntity as exactly
 * two string keys, siteURL and twitterURL. One String adapter from Moshi handles both values.
 * fromJson skips unknown keys and requires both known keys to be present and non-null before it
 * builds the entity; toJson always emits both keys.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CdnSpecialMainContentDataEntity_OfficialEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CdnSpecialMainContentDataEntity.OfficialEntity>() {

    /**
     * The index in this list (siteURL 0, twitterURL 1) is what the when branches in fromJson
     * switch on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("siteURL", "twitterURL")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "siteURL")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "CdnSpecialMainContentDataEntity.OfficialEntity" +
            ")"

    override fun fromJson(reader: JsonReader): CdnSpecialMainContentDataEntity.OfficialEntity {
        var siteURL: String? = null
        var twitterURL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails immediately, whereas an absent key is caught after the loop.
                0 -> siteURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteURL",
                        "siteURL", reader)
                1 -> twitterURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("twitterURL",
                        "twitterURL", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only a siteURL key throws missingProperty for twitterURL, and no
        // partial entity is returned.
        return CdnSpecialMainContentDataEntity.OfficialEntity(
                siteURL = siteURL ?: throw Util.missingProperty("siteURL", "siteURL", reader),
                twitterURL = twitterURL ?: throw Util.missingProperty("twitterURL",
                        "twitterURL", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CdnSpecialMainContentDataEntity.OfficialEntity?) {
        // Null is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("siteURL")
        stringAdapter.toJson(writer, value_.siteURL)
        writer.name("twitterURL")
        stringAdapter.toJson(writer, value_.twitterURL)
        writer.endObject()
    }
}
