/*
 * Converts the share block of a live episode, a text and a url, between JSON and the Share class.
 * fromJson matches keys by their position in the options table and leaves missing ones null, while
 * toJson writes both keys in the same order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity.Share

/**
 * [CdnLiveEpisodeContentDataEntity.Share]に対応するadapterです。
 */
class CdnLiveEpisodeContentDataEntity_ShareJsonAdapter(moshi: Moshi) :
    JsonAdapter<Share>() {

    /**
     * Index 0 maps to text and index 1 to url in fromJson, so this order is fixed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String =
        "GeneratedJsonAdapter(CdnLiveEpisodeContentDataEntity.Share)"

    override fun fromJson(reader: JsonReader): Share {
        return reader.run {
            beginObject()
            var text: String? = null
            var url: String? = null
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> text = nullableStringAdapter.fromJson(this)
                    1 -> url = nullableStringAdapter.fromJson(this)
                    -1 -> {
                        // Unknown keys are skipped along with their values, for example
                        // {"text":"a","x":1,"url":"b"} gives Share("a", "b").
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // The arguments are passed by position, so text must stay the first constructor
            // parameter and url the second.
            Share(text, url)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Share?) {
        // A null Share throws; nullSafe() is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("text")
            nullableStringAdapter.toJson(this, value_.text)
            name("url")
            nullableStringAdapter.toJson(this, value_.url)
            endObject()
        }
    }
}
