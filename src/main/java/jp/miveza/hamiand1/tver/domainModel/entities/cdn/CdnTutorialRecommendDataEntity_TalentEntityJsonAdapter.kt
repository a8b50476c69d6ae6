/*
 * Converts a CdnTutorialRecommendDataEntity.TalentEntity to and from a JSON object with the keys
 * type and content. Type is read as a string. The content object is passed to an ApiContentEntity
 * adapter resolved from the same Moshi instance, which decides how that nested object is read.
 * Unknown keys are skipped. Both fields must be present and non-null or reading throws. Writing
 * needs a non-null value and emits type before content.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity

class CdnTutorialRecommendDataEntity_TalentEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CdnTutorialRecommendDataEntity.TalentEntity>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "content")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Fetched once at construction and reused for every content value in both directions.
     */
    private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
        moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): CdnTutorialRecommendDataEntity.TalentEntity {
        var type: String? = null
        var content: ApiContentEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for type, 1 for content or -1 for other keys. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                // A JSON null for content throws here. The nested adapter consumes the whole
                // object value.
                1 -> content = apiContentEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both checks run only after endObject, so a missing key is reported once the whole object
        // has been consumed.
        return CdnTutorialRecommendDataEntity.TalentEntity(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CdnTutorialRecommendDataEntity.TalentEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("content")
        apiContentEntityAdapter.toJson(writer, value_.content)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CdnTutorialRecommendDataEntity.TalentEntity)"
}
