/*
 * Converts a news JSON object with the five required fields id, title, label, updatedAt and openAt
 * to and from NewsEntity through Moshi. fromJson reads names in any order into nullable locals,
 * throws as soon as a field holds JSON null, and skips unknown names. Only after the closing brace
 * does it check that every field was seen. toJson writes all five fields in one fixed order, using
 * adapters fetched from the Moshi instance at construction.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiNewsResponseEntity_NewsEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiNewsResponseEntity.NewsEntity>() {
  /**
   * selectName returns the index of a name in this list, so the when branches 0 to 4 in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "label",
      "updatedAt", "openAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * One String adapter serves both title and label, and the long adapter below serves both
   * updatedAt and openAt.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "updatedAt")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ApiNewsResponseEntity.NewsEntity").append(')') }

  /**
   * A repeated key overwrites the earlier value, because each branch just reassigns its local.
   * Example: an object with id, title, label and updatedAt but no openAt reaches endObject and
   * then throws missingProperty for openAt, while "id": null throws unexpectedNull at once.
   */
  public override fun fromJson(reader: JsonReader): ApiNewsResponseEntity.NewsEntity {
    var id: Int? = null
    var title: String? = null
    var label: String? = null
    var updatedAt: Long? = null
    var openAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
            "label", reader)
        3 -> updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updatedAt", reader)
        4 -> openAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openAt",
            "openAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread; skipValue consumes it, nested objects and
          // arrays included, so hasNext looks at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The NewsEntity is built only after endObject, and the first null local in argument order
    // decides which missingProperty error is thrown.
    return ApiNewsResponseEntity.NewsEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
        openAt = openAt ?: throw Util.missingProperty("openAt", "openAt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiNewsResponseEntity.NewsEntity?) {
    if (value_ == null) {
      // A null value is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("updatedAt")
    longAdapter.toJson(writer, value_.updatedAt)
    writer.name("openAt")
    longAdapter.toJson(writer, value_.openAt)
    writer.endObject()
  }
}
