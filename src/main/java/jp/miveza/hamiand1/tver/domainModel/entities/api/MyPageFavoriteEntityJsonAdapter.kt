/*
 * Moshi adapter that converts MyPageFavoriteEntity to and from a JSON object with keys "type" and
 * "content". Reading matches each name against the options table and passes the value to a String
 * or ApiContentEntity adapter, both taken from the Moshi instance at construction. Unknown names
 * are skipped. Both fields must be present and non-null, or reading throws. Writing emits the two
 * keys in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyPageFavoriteEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MyPageFavoriteEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MyPageFavoriteEntity").append(')')
    }

  /**
   * Values go into nullable locals first. A repeated key overwrites the earlier value, and a
   * missing key is detected only after the whole object has been consumed.
   */
  override fun fromJson(reader: JsonReader): MyPageFavoriteEntity {
    var type: String? = null
    var content: ApiContentEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 or 1 for a listed name and -1 for any other name, so the -1 branch
      // discards unknown keys along with their values.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> content = apiContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "content", "content", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MyPageFavoriteEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  /**
   * A null value is rejected, so callers needing nulls must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: MyPageFavoriteEntity?) {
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
}
