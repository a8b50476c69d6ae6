/*
 * Converts between a JSON object and ApiHomeTopicsResponseEntity.Topics, which pairs a type string
 * with one nested Article. fromJson collects both keys in any order and builds Topics only after
 * the object ends; toJson writes type and then content. The nested object goes to the Article
 * adapter that Moshi supplies, so that adapter's required-key and null rules apply inside content.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiHomeTopicsResponseEntity_TopicsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiHomeTopicsResponseEntity.Topics>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "content"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val articleAdapter: JsonAdapter<ApiHomeTopicsResponseEntity.Article> = moshi.adapter(
        ApiHomeTopicsResponseEntity.Article::class.java,
        emptySet(),
        "content"
    )

    /**
     * 56 is the exact length of the result: a 21-character prefix, a 34-character type name and a
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(56) { append("GeneratedJsonAdapter(").append("ApiHomeTopicsResponseEntity.Topics").append(')') }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ApiHomeTopicsResponseEntity.Topics {
        reader.beginObject()
        var type: String? = null
        var content: ApiHomeTopicsResponseEntity.Article? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    // Here, unlike the content field inside Article, a null content is an error;
                    // for example, {"type":"x","content":null} throws unexpectedNull for content.
                    content = articleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required; for example, {"type":"x"} is read to its end and then fails with
        // missingProperty for content.
        return ApiHomeTopicsResponseEntity.Topics(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiHomeTopicsResponseEntity.Topics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        articleAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
