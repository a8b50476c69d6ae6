/*
 * Converts the Mrss block of a live episode between JSON and the Mrss class, with all six
 * properties held as optional strings. fromJson walks the object once, matches each key against a
 * fixed name table and reads its value through one shared String adapter. toJson writes the same
 * six keys in that same order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity.Mrss

/**
 * [CdnLiveEpisodeContentDataEntity.Mrss]に対応するadapterです。
 */
class CdnLiveEpisodeContentDataEntity_MrssJsonAdapter(moshi: Moshi) :
    JsonAdapter<Mrss>() {

    /**
     * selectName returns a key's index in this list, so the order must stay aligned with the 0 to
     * 5 branches in fromJson; inserting a name in the middle would shift every later field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "episodeSIEventID",
        "programKey",
        "programCategory",
        "episodeCode",
        "originalMeta1",
        "originalMeta2",
    )

    /**
     * One adapter instance serves all six fields, and its type lets a JSON null come back as a
     * Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "episodeSIEventID"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(CdnLiveEpisodeContentDataEntity.Mrss)"

    override fun fromJson(reader: JsonReader): Mrss {
        return reader.run {
            beginObject()
            var episodeSIEventID: String? = null
            var programKey: String? = null
            var programCategory: String? = null
            var episodeCode: String? = null
            var originalMeta1: String? = null
            var originalMeta2: String? = null
            // A key that never appears leaves its variable null, and a repeated key overwrites the
            // earlier value, so the last one wins.
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> episodeSIEventID = nullableStringAdapter.fromJson(this)
                    1 -> programKey = nullableStringAdapter.fromJson(this)
                    2 -> programCategory = nullableStringAdapter.fromJson(this)
                    3 -> episodeCode = nullableStringAdapter.fromJson(this)
                    4 -> originalMeta1 = nullableStringAdapter.fromJson(this)
                    5 -> originalMeta2 = nullableStringAdapter.fromJson(this)
                    -1 -> {
                        // An unknown key gives -1; its name and its whole value, even a nested
                        // object, are skipped so the reader stays in step for the next key.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // No field is required, so an empty object {} produces an Mrss whose six values are
            // all null.
            Mrss(
                episodeSIEventID = episodeSIEventID,
                programKey = programKey,
                programCategory = programCategory,
                episodeCode = episodeCode,
                originalMeta1 = originalMeta1,
                originalMeta2 = originalMeta2,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Mrss?) {
        // A null Mrss throws instead of being written as null, so callers that may pass null must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("episodeSIEventID")
            nullableStringAdapter.toJson(this, value_.episodeSIEventID)
            name("programKey")
            nullableStringAdapter.toJson(this, value_.programKey)
            name("programCategory")
            nullableStringAdapter.toJson(this, value_.programCategory)
            name("episodeCode")
            nullableStringAdapter.toJson(this, value_.episodeCode)
            name("originalMeta1")
            nullableStringAdapter.toJson(this, value_.originalMeta1)
            name("originalMeta2")
            nullableStringAdapter.toJson(this, value_.originalMeta2)
            endObject()
        }
    }
}
