/*
 * Converts between JSON and ApiRecommendSearchResponseEntity with Moshi, handling only the
 * contents key. fromJson reads that array into a list of ApiRecommendSearchContent through an
 * element-list adapter that is resolved once, at construction. The key must be present and
 * non-null. toJson writes the list back as the single field.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiRecommendSearchResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiRecommendSearchResponseEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contents")

  /**
   * Each element is read and written by whatever adapter Moshi resolves for
   * ApiRecommendSearchContent.
   */
  private val mutableListOfApiRecommendSearchContentAdapter:
      JsonAdapter<List<ApiRecommendSearchContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiRecommendSearchContent::class.java), emptySet(), "contents")

  /**
   * Capacity 54 is the result's length: 21 for the prefix, 32 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("ApiRecommendSearchResponseEntity").append(')')
  }

  /**
   * [ApiRecommendSearchResponseEntity]をパース
   * @param reader jsonテキストReader
   * @return [ApiRecommendSearchResponseEntity]
   */
  override fun fromJson(reader: JsonReader): ApiRecommendSearchResponseEntity {
    var contents: List<ApiRecommendSearchContent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contents = mutableListOfApiRecommendSearchContentAdapter.fromJson(reader)
          // Checked right after reading, so a JSON null fails while the reader is still at this
          // key.
          if (contents == null) throw Util.unexpectedNull("contents", "contents", reader)
        }
        -1 -> {
          // Unknown keys are skipped whole, so extra fields in the response are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiRecommendSearchResponseEntity(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiRecommendSearchResponseEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    mutableListOfApiRecommendSearchContentAdapter.toJson(writer, value_.contents)

    writer.endObject()
  }
}
