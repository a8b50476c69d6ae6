/*
 * Converts between JSON and ApiRecommendEpisodeResponseEntity with Moshi, handling only the
 * contents key. Its list is parsed by an element-list adapter that is looked up once, at
 * construction. fromJson requires the key to be present and non-null. toJson writes the list back
 * as the object's single field.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiRecommendEpisodeResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiRecommendEpisodeResponseEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contents")

  /**
   * Looked up as a List of RecommendContentEntity, so each element is read by whatever adapter
   * Moshi resolves for that element class.
   */
  private val mutableListOfRecommendContentEntityAdapter:
      JsonAdapter<MutableList<ApiRecommendEpisodeResponseEntity.RecommendContentEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiRecommendEpisodeResponseEntity.RecommendContentEntity::class.java), emptySet(), "contents")

  /**
   * Capacity 55 matches the result: 21 for the prefix, 33 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ApiRecommendEpisodeResponseEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): ApiRecommendEpisodeResponseEntity {
    var contents: MutableList<ApiRecommendEpisodeResponseEntity.RecommendContentEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array yields an empty list and passes, while a JSON null throws.
        0 -> contents = mutableListOfRecommendContentEntityAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contents", "contents", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the contents key never appeared, the call throws here.
    return ApiRecommendEpisodeResponseEntity(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiRecommendEpisodeResponseEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    mutableListOfRecommendContentEntityAdapter.toJson(writer, value_.contents)

    writer.endObject()
  }
}
