/*
 * Reads and writes a single favorites entry made of type, content, isNew and an optional resume.
 * fromJson scans the keys in any order and stores each value in a nullable local. After the object
 * closes, it requires type, content and isNew to be present and non-null, while resume may be
 * absent or null. Decoding content and resume is delegated to the adapters Moshi resolves for
 * ApiContentEntity and ResumeEntity. toJson always writes all four keys in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiMyPageFavoriteEpisodesResponseEntity_FavoriteContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent>() {
  /**
   * The index order matches the fromJson branches 0 through 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "isNew",
      "resume")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
      moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isNew")

  private val nullableResumeEntityAdapter: JsonAdapter<ResumeEntity?> =
      moshi.adapter(ResumeEntity::class.java, emptySet(), "resume")

  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent {
    var type: String? = null
    var content: ApiContentEntity? = null
    var isNew: Boolean? = null
    var resume: ResumeEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys yield -1 and are skipped. If a key appears twice, the last value wins because
      // the local is overwritten.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for a required field throws unexpectedNull, which reports the
          // reader's current path.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          content = apiContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
        }
        2 -> {
          isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew", "isNew",
              reader)
        }
        // resume is optional, so a null value and a missing key both end up as null.
        3 -> resume = nullableResumeEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run in the order type, content, isNew, so only the first missing one is
    // reported. For example, an entry that has type and content but lacks isNew throws
    // missingProperty for isNew.
    return ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        isNew = isNew ?: throw Util.missingProperty("isNew", "isNew", reader),
        resume = resume
    )
  }

  /**
   * A null resume is either written as a JSON null or dropped with its name, depending on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("content")
    apiContentEntityAdapter.toJson(writer, value_.content)
    writer.name("isNew")
    booleanAdapter.toJson(writer, value_.isNew)
    writer.name("resume")
    nullableResumeEntityAdapter.toJson(writer, value_.resume)
    writer.endObject()
  }
}
