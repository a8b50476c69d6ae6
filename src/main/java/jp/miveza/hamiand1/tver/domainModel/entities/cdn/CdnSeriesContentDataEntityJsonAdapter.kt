/*
 * Converts between a JSON object and CdnSeriesContentDataEntity using Moshi. fromJson walks the
 * object's keys once, matches each against the options table and hands its value to that field's
 * adapter, then builds the entity, failing if a required key was absent. toJson writes all eleven
 * keys in a fixed order through the same adapters. The nested types' adapters are all looked up
 * from the Moshi instance passed to the constructor.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CdnSeriesContentDataEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CdnSeriesContentDataEntity>() {
  /**
   * The position of each name is the index selectName returns: branch 0 handles "id", 5
   * "broadcastProvider" and 10 "svod". Reordering this list without renumbering the branches in
   * fromJson would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "title", "description", "startDateLabel",
      "broadcastProvider", "official", "information", "viewStartAt", "share", "svod")

  /**
   * One String adapter serves id, title, description and startDateLabel, and intAdapter likewise
   * serves both version and viewStartAt.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "version")

  private val broadcastProviderAdapter: JsonAdapter<CdnSeriesContentDataEntity.BroadcastProvider> =
      moshi.adapter(CdnSeriesContentDataEntity.BroadcastProvider::class.java, emptySet(),
      "broadcastProvider")

  private val officialAdapter: JsonAdapter<CdnSeriesContentDataEntity.Official> =
      moshi.adapter(CdnSeriesContentDataEntity.Official::class.java, emptySet(), "official")

  /**
   * These two adapters are typed nullable because information and svod may be null in the entity,
   * and their reads have no null check after them.
   */
  private val nullableInformationAdapter: JsonAdapter<CdnSeriesContentDataEntity.Information?> =
      moshi.adapter(CdnSeriesContentDataEntity.Information::class.java, emptySet(),
      "information")

  private val shareEntityAdapter: JsonAdapter<CdnSeriesContentDataEntity.ShareEntity> =
      moshi.adapter(CdnSeriesContentDataEntity.ShareEntity::class.java, emptySet(), "share")

  private val nullableListOfSVodDataAdapter: JsonAdapter<List<SVodData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SVodData::class.java), emptySet(),
      "svod")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CdnSeriesContentDataEntity").append(')') }

  override fun fromJson(reader: JsonReader): CdnSeriesContentDataEntity {
    reader.beginObject()
    // Each field starts null, so after the loop null means the key never appeared. A repeated key
    // overwrites the earlier value, so the last one wins.
    var id: String? = null
    var version: Int? = null
    var title: String? = null
    var description: String? = null
    var startDateLabel: String? = null
    var broadcastProvider: CdnSeriesContentDataEntity.BroadcastProvider? = null
    var official: CdnSeriesContentDataEntity.Official? = null
    var information: CdnSeriesContentDataEntity.Information? = null
    var viewStartAt: Int? = null
    var share: CdnSeriesContentDataEntity.ShareEntity? = null
    var svod: List<SVodData>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A present key with a JSON null value fails here with unexpectedNull. An absent key
            // fails later with missingProperty.
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                "version", reader)
        }
        2 -> {
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
        }
        3 -> {
            description = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("description", "description", reader)
        }
        4 -> {
            startDateLabel = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("startDateLabel", "startDateLabel", reader)
        }
        5 -> {
            broadcastProvider = broadcastProviderAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("broadcastProvider", "broadcastProvider", reader)
        }
        6 -> {
            official = officialAdapter.fromJson(reader) ?: throw Util.unexpectedNull("official",
                "official", reader)
        }
        7 -> {
            // An explicit null and an absent key both leave information null, which the
            // constructor accepts.
            information = nullableInformationAdapter.fromJson(reader)
        }
        8 -> {
            // viewStartAt is read as an Int, so a value beyond the Int range, such as 3000000000,
            // fails here rather than being truncated.
            viewStartAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewStartAt",
                "viewStartAt", reader)
        }
        9 -> {
            share = shareEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("share",
                "share", reader)
        }
        10 -> {
            svod = nullableListOfSVodDataAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched key unread. skipName consumes it, and skipValue drops
          // its whole value, nested arrays or objects included, before the loop checks for the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here was never in the input, so it raises missingProperty
    // naming the key. information and svod pass through as null.
    return CdnSeriesContentDataEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        startDateLabel = startDateLabel ?: throw Util.missingProperty("startDateLabel",
            "startDateLabel", reader),
        broadcastProvider = broadcastProvider ?: throw Util.missingProperty("broadcastProvider",
            "broadcastProvider", reader),
        official = official ?: throw Util.missingProperty("official", "official", reader),
        information = information,
        viewStartAt = viewStartAt ?: throw Util.missingProperty("viewStartAt", "viewStartAt",
            reader),
        share = share ?: throw Util.missingProperty("share", "share", reader),
        svod = svod
    )
  }

  override fun toJson(writer: JsonWriter, value_: CdnSeriesContentDataEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table. Whether a key with a null
    // information or svod value appears in the output depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("startDateLabel")
    stringAdapter.toJson(writer, value_.startDateLabel)
    writer.name("broadcastProvider")
    broadcastProviderAdapter.toJson(writer, value_.broadcastProvider)
    writer.name("official")
    officialAdapter.toJson(writer, value_.official)
    writer.name("information")
    nullableInformationAdapter.toJson(writer, value_.information)
    writer.name("viewStartAt")
    intAdapter.toJson(writer, value_.viewStartAt)
    writer.name("share")
    shareEntityAdapter.toJson(writer, value_.share)
    writer.name("svod")
    nullableListOfSVodDataAdapter.toJson(writer, value_.svod)
    writer.endObject()
  }
}
