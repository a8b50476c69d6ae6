/*
 * Converts a RankingEntity nested in ApiHomeComponentEntity to and from a JSON object whose keys
 * id and thumbnailType are both required strings. fromJson reads the keys in any order into local
 * nullables, skips unknown keys, and builds the entity only after the object closes. toJson writes
 * both keys in a fixed order. One string adapter, taken from the Moshi instance at construction,
 * serves both fields.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ApiHomeComponentEntity_RankingEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiHomeComponentEntity.RankingEntity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "thumbnailType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(ApiHomeComponentEntity.RankingEntity)"

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApiHomeComponentEntity.RankingEntity {
    var id: String? = null
    var thumbnailType: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, so 0 is id, 1 is thumbnailType and -1 is any
      // other key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> thumbnailType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("thumbnailType", "thumbnailType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws here instead of building a
    // partial entity.
    return ApiHomeComponentEntity.RankingEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        thumbnailType = thumbnailType ?: throw Util.missingProperty("thumbnailType",
            "thumbnailType", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ApiHomeComponentEntity.RankingEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("thumbnailType")
    stringAdapter.toJson(writer, value.thumbnailType)
    writer.endObject()
  }
}
