/*
 * Converts the one-field object holding content to and from ApiNextContentEntity. Unlike the
 * strict adapters, this one has no null or presence checks: a missing key and an explicit JSON
 * null both leave content null. Unknown names are skipped. toJson always writes the content name
 * and passes the value, null included, to the nested adapter.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiNextContentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiNextContentEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val nullableApiContentAndTypeEntityAdapter:
      JsonAdapter<ApiContentAndTypeEntity?> = moshi.adapter(ApiContentAndTypeEntity::class.java,
      emptySet(), "content")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ApiNextContentEntity").append(')') }

  public override fun fromJson(reader: JsonReader): ApiNextContentEntity {
    var content: ApiContentAndTypeEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No unexpectedNull check here, so a JSON null is accepted as it is.
        0 -> content = nullableApiContentAndTypeEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // content keeps its initial null when the key never appears, so no missingProperty error is
    // possible.
    return ApiNextContentEntity(
        content = content
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiNextContentEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    // The nested adapter receives null unchanged and decides how it is written.
    nullableApiContentAndTypeEntityAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
