/*
 * Converts between JSON and ApiSpecialLiveTimelineResponseEntity with Moshi, reading and writing a
 * single object whose only known key is contents. Each entry of that array is handed to the list
 * adapter resolved from the Moshi instance, so how an entry parses depends on the adapter Moshi
 * supplies for Content.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiSpecialLiveTimelineResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSpecialLiveTimelineResponseEntity>() {

    /**
     * In selectName, index 0 matches contents and any other key returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contents")

    private val contentsAdapter: JsonAdapter<List<ApiSpecialLiveTimelineResponseEntity.Content>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiSpecialLiveTimelineResponseEntity.Content::class.java), emptySet(), "contents")

    /**
     * Capacity 58 is the exact length of the resulting text: 21 for the prefix, 36 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(58) {
            append("GeneratedJsonAdapter(").append("ApiSpecialLiveTimelineResponseEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiSpecialLiveTimelineResponseEntity {
        var contents: List<ApiSpecialLiveTimelineResponseEntity.Content>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A duplicate contents key overwrites the earlier list, while an explicit JSON
                // null throws instead.
                0 -> contents = contentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents", "contents", reader)
            }
        }
        reader.endObject()
        return ApiSpecialLiveTimelineResponseEntity(
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSpecialLiveTimelineResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        contentsAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }
}
