/*
 * Reads and writes ApiSpecialLiveTimelineResponseEntity.Broadcaster as a JSON object with three
 * required string fields: id, name and label. Parsing accepts the keys in any order and collects
 * each field into a nullable local. The Broadcaster is built only after the object closes, so a
 * missing field is reported once the whole object has been consumed. Writing emits the fields in
 * the fixed order id, name, label.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSpecialLiveTimelineResponseEntity_BroadcasterJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSpecialLiveTimelineResponseEntity.Broadcaster>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "label")

    /**
     * One String adapter is shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String =
        buildString(70) {
            append("GeneratedJsonAdapter(")
                .append("ApiSpecialLiveTimelineResponseEntity.Broadcaster").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiSpecialLiveTimelineResponseEntity.Broadcaster {
        var id: String? = null
        var name: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null, and the exception is thrown here.
        return ApiSpecialLiveTimelineResponseEntity.Broadcaster(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSpecialLiveTimelineResponseEntity.Broadcaster?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
