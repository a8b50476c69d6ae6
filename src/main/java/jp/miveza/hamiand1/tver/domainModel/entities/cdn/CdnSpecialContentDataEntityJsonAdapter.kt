/*
 * Maps a flat JSON object of eight string fields and one integer "version" onto
 * CdnSpecialContentDataEntity and back. fromJson walks the object once and routes each recognised
 * key, by its index in options, to a typed local. It skips any other key, and after endObject it
 * requires every one of the nine values to have been seen. toJson emits the same nine keys in
 * constructor order, so its output holds every key fromJson requires.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CdnSpecialContentDataEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CdnSpecialContentDataEntity>() {
  /**
   * The index of each name here is its branch number in fromJson, from 0 for id to 8 for
   * contentMatchAD.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "specialMainID",
      "title", "label", "broadcasterLabel", "copyright", "description", "contentMatchAD")

  /**
   * One string adapter serves all eight string fields; "id" is only the field name given with the
   * request.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The adapter is requested for the primitive int type, and its result goes into a nullable Int
   * local so that a missing version can still be detected.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "version")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CdnSpecialContentDataEntity").append(')') }

  override fun fromJson(reader: JsonReader): CdnSpecialContentDataEntity {
    var id: String? = null
    // version stays null until its key is read, so a 0 in the JSON is kept as 0 and is not
    // mistaken for absence.
    var version: Int? = null
    var specialMainID: String? = null
    var title: String? = null
    var label: String? = null
    var broadcasterLabel: String? = null
    var copyright: String? = null
    var description: String? = null
    var contentMatchAD: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // A JSON null for version fails here with unexpectedNull instead of defaulting to 0.
        1 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
            reader)
        2 -> specialMainID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("specialMainID",
            "specialMainID", reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        5 -> broadcasterLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("broadcasterLabel",
            "broadcasterLabel", reader)
        6 -> copyright = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("copyright",
            "copyright", reader)
        7 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        8 -> contentMatchAD = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentMatchAD",
            "contentMatchAD", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in constructor order, so the error names the first missing field: with
    // only title and label absent, it names title.
    return CdnSpecialContentDataEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        specialMainID = specialMainID ?: throw Util.missingProperty("specialMainID", "specialMainID",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        broadcasterLabel = broadcasterLabel ?: throw Util.missingProperty("broadcasterLabel",
            "broadcasterLabel", reader),
        copyright = copyright ?: throw Util.missingProperty("copyright", "copyright", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        contentMatchAD = contentMatchAD ?: throw Util.missingProperty("contentMatchAD",
            "contentMatchAD", reader)
    )
  }

  /**
   * Writes all nine keys in a fixed order, no matter how the entity was read; version goes through
   * the int adapter and every other field through the string adapter.
   */
  override fun toJson(writer: JsonWriter, value_: CdnSpecialContentDataEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("specialMainID")
    stringAdapter.toJson(writer, value_.specialMainID)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("broadcasterLabel")
    stringAdapter.toJson(writer, value_.broadcasterLabel)
    writer.name("copyright")
    stringAdapter.toJson(writer, value_.copyright)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("contentMatchAD")
    stringAdapter.toJson(writer, value_.contentMatchAD)
    writer.endObject()
  }
}
