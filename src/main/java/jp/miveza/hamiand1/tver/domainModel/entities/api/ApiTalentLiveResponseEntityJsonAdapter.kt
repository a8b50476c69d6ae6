/*
 * Reads and writes ApiTalentLiveResponseEntity as a JSON object with one required key, "contents",
 * that holds an array. Each element is handled by whatever adapter Moshi resolves for
 * ContentsEntity, through a list adapter obtained at construction. On read, other keys are
 * skipped; on write, only "contents" is emitted.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiTalentLiveResponseEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiTalentLiveResponseEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contents")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi returns a list adapter for
   * ContentsEntity rather than one for a raw List.
   */
  private val contentsAdapter: JsonAdapter<List<ApiTalentLiveResponseEntity.ContentsEntity>> =
      moshi.adapter<List<ApiTalentLiveResponseEntity.ContentsEntity>>(Types.newParameterizedType(List::class.java,
      ApiTalentLiveResponseEntity.ContentsEntity::class.java), emptySet(), "contents")

  /**
   * The capacity 49 is the exact length: 21 for the prefix, 27 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ApiTalentLiveResponseEntity").append(')')
      }

  public override fun fromJson(reader: JsonReader): ApiTalentLiveResponseEntity {
    var contents: List<ApiTalentLiveResponseEntity.ContentsEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null "contents" value throws, while an empty array is accepted and gives an empty
          // list.
          contents = contentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
              "contents", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws if "contents" never appeared, for example when the input is {}.
    return ApiTalentLiveResponseEntity(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ApiTalentLiveResponseEntity?) {
    // A null value is rejected; wrap this adapter with nullSafe to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    contentsAdapter.toJson(writer, value.contents)
    writer.endObject()
  }
}
