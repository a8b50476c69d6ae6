/*
 * Reads and writes a CdnTutorialRecommendDataEntity.TagEntity as a JSON object with the keys id
 * and name. Reading walks the object once, storing matched keys in local variables and skipping
 * any other key. It then requires both values before building the entity. Writing rejects a null
 * value and emits id, then name.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CdnTutorialRecommendDataEntity_TagEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CdnTutorialRecommendDataEntity.TagEntity>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): CdnTutorialRecommendDataEntity.TagEntity {
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is id and 1 is name, matching the order in options. -1 means the key is not
            // in the table.
            when (reader.selectName(options)) {
                // A present-but-null id fails here with unexpectedNull. An id that never appears
                // fails later with missingProperty.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"name":"A","id":"1","extra":true} yields id 1 and name A. extra is skipped,
        // and the key order does not matter.
        return CdnTutorialRecommendDataEntity.TagEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CdnTutorialRecommendDataEntity.TagEntity?) {
        // Writing null throws. Callers with nullable values must use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CdnTutorialRecommendDataEntity.TagEntity)"
}
