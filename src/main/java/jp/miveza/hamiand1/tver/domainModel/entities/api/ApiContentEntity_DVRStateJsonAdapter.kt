/*
 * Converts a content entry's DVR state to and from a JSON object with five optional fields,
 * reusing Moshi adapters for booleans, longs and string lists. Reading matches each name against a
 * fixed option table and stores the value in a local variable. The object is built only once the
 * closing brace is consumed. Writing emits all five names in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity.DVRState

class ApiContentEntity_DVRStateJsonAdapter(moshi: Moshi) : JsonAdapter<DVRState>() {
  /**
   * Each name's index here is the branch number that selectName returns in fromJson, so reordering
   * this list without changing the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allow", "isDVR", "startAt",
      "endAt", "allowPlatforms")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "allow")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "startAt")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "allowPlatforms")

  override fun toString(): String = "GeneratedJsonAdapter(ApiContentEntity.DVRState)"

  override fun fromJson(reader: JsonReader): DVRState {
    var allow: Boolean? = null
    var isDVR: Boolean? = null
    var startAt: Long? = null
    var endAt: Long? = null
    var allowPlatforms: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and an explicit JSON null both leave the field null, because no branch
        // here throws on null.
        0 -> allow = nullableBooleanAdapter.fromJson(reader)
        1 -> isDVR = nullableBooleanAdapter.fromJson(reader)
        2 -> startAt = nullableLongAdapter.fromJson(reader)
        3 -> endAt = nullableLongAdapter.fromJson(reader)
        4 -> allowPlatforms = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is constructed only after the whole JSON object is read, so keys may come in any
    // order, and a repeated key keeps its last value.
    return DVRState(
        allow = allow,
        isDVR = isDVR,
        startAt = startAt,
        endAt = endAt,
        allowPlatforms = allowPlatforms
    )
  }

  override fun toJson(writer: JsonWriter, value_: DVRState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allow")
    nullableBooleanAdapter.toJson(writer, value_.allow)
    writer.name("isDVR")
    nullableBooleanAdapter.toJson(writer, value_.isDVR)
    writer.name("startAt")
    nullableLongAdapter.toJson(writer, value_.startAt)
    writer.name("endAt")
    nullableLongAdapter.toJson(writer, value_.endAt)
    writer.name("allowPlatforms")
    nullableListOfStringAdapter.toJson(writer, value_.allowPlatforms)
    writer.endObject()
  }
}
