/*
 * Reads and writes WatchLater as a JSON object with the keys type, content and resume. Each value
 * goes through a child adapter taken from Moshi at construction. Keys may come in any order, and
 * unknown keys are skipped. A missing key or an explicit null makes reading fail, and writing
 * always emits all three keys in the same order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WatchLaterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WatchLater>() {
    /**
     * The indices returned by selectName follow this order: 0 is type, 1 is content and 2 is
     * resume.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "resume")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity>
            = moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    private val resumeEntityAdapter: JsonAdapter<ResumeEntity>
            = moshi.adapter(ResumeEntity::class.java, emptySet(), "resume")

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("WatchLater").append(')') }

    override fun fromJson(reader: JsonReader): WatchLater {
        var type: String? = null
        var content: ApiContentEntity? = null
        var resume: ResumeEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> content = this.apiContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                2 -> resume = this.resumeEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resume", "resume", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped before the value, and the whole value subtree is
                    // consumed so that parsing resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each local still null at this point means its key was absent, which is reported as
        // missingProperty; explicit nulls were already rejected inside the loop.
        return WatchLater(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            resume = resume ?: throw Util.missingProperty("resume", "resume", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WatchLater?) {
        // Passing null throws instead of writing JSON null, unless the adapter is wrapped with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        this.apiContentEntityAdapter.toJson(writer, value_.content)
        writer.name("resume")
        this.resumeEntityAdapter.toJson(writer, value_.resume)
        writer.endObject()
    }
}
