/*
 * Reads and writes ApiSearchFilterTag as a JSON object with id, name and isSelected, where id and
 * name are required and isSelected may be absent. fromJson records in a bit mask which defaulted
 * parameters were supplied. When all of them were, it calls the public constructor directly.
 * Otherwise it calls a constructor found by reflection, which takes the mask and fills in the
 * default itself. That constructor is looked up on first use and cached in constructorRef. toJson
 * always writes all three keys.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiSearchFilterTagJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSearchFilterTag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "isSelected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  // Cached synthetic constructor that applies the default for isSelected when it is absent.
  @Volatile
  private var constructorRef: Constructor<ApiSearchFilterTag>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ApiSearchFilterTag)"

  override fun fromJson(reader: JsonReader): ApiSearchFilterTag {
    var isSelected: Boolean? = false
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    // -1 has every bit set, meaning every defaulted parameter is still to be defaulted. Bit 2
    // (value 4) stands for isSelected, the third parameter.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw  Util.unexpectedNull("name", "name",
             reader)
        2 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          // isSelected was given, so its default bit is cleared.
          mask0 = -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -5 is -1 with bit 2 cleared, so binary ...1111 becomes ...1011. This branch therefore runs
    // exactly when isSelected was read from the input.
    if (mask0 == -5) {
      return ApiSearchFilterTag(id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader), isSelected as Boolean)
    }
    val localConstructor: Constructor<ApiSearchFilterTag> = this.constructorRef
        ?: ApiSearchFilterTag::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // isSelected still holds the placeholder false here. The set mask bit tells the constructor to
    // use the declared default instead, and the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        isSelected,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiSearchFilterTag?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value.isSelected)
    writer.endObject()
  }
}
