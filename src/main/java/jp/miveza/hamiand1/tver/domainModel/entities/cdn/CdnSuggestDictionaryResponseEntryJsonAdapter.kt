/*
 * Converts CdnSuggestDictionaryResponseEntry to and from a JSON object whose one known key is
 * contents. That key holds a list of CdnSuggestDictionaryEntry, read through a list adapter
 * obtained from Moshi at construction. fromJson skips every other key, so extra fields in the
 * response are ignored. contents is required: a JSON null fails at once with unexpectedNull, and
 * an absent key fails with missingProperty after the object is closed. toJson writes only
 * contents.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CdnSuggestDictionaryResponseEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CdnSuggestDictionaryResponseEntry>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("contents")

    private val listOfCdnSuggestDictionaryEntryAdapter: JsonAdapter<List<CdnSuggestDictionaryEntry>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CdnSuggestDictionaryEntry::class.java),
            emptySet(),
            "contents"
        )

    override fun fromJson(reader: JsonReader): CdnSuggestDictionaryResponseEntry {
        var contents: List<CdnSuggestDictionaryEntry>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // With a single option, selectName yields only 0 for contents or -1 for anything else.
            when (reader.selectName(options)) {
                0 -> contents = listOfCdnSuggestDictionaryEntryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contents", "contents", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty array [] is accepted and gives an empty list; only null or a missing key is
        // rejected.
        return CdnSuggestDictionaryResponseEntry(
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CdnSuggestDictionaryResponseEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contents")
        listOfCdnSuggestDictionaryEntryAdapter.toJson(writer, value_.contents)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CdnSuggestDictionaryResponseEntry)"
}
