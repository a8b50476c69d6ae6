/*
 * Reads and writes ApiHomeComponentsResponseEntity as a JSON object whose only known key is
 * components, handing each list element to the ApiHomeComponentEntity adapter that Moshi supplies
 * at construction. fromJson skips every other key and requires components to be present and
 * non-null. toJson writes that single key.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ApiHomeComponentsResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiHomeComponentsResponseEntity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("components")

  /**
   * The List<ApiHomeComponentEntity> type is built with Types.newParameterizedType so that Moshi
   * can find the adapter for the element type.
   */
  private val listOfApiHomeComponentEntityAdapter: JsonAdapter<List<ApiHomeComponentEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiHomeComponentEntity::class.java), emptySet(),
      "components")

  override fun toString(): String = "GeneratedJsonAdapter(ApiHomeComponentsResponseEntity)"

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApiHomeComponentsResponseEntity {
    var components: List<ApiHomeComponentEntity>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, while an empty array is accepted and gives an
        // empty list.
        0 -> components = listOfApiHomeComponentEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("components", "components", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiHomeComponentsResponseEntity(
        components = components ?: throw Util.missingProperty("components", "components", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ApiHomeComponentsResponseEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("components")
    listOfApiHomeComponentEntityAdapter.toJson(writer, value.components)
    writer.endObject()
  }
}
