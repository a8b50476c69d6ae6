/*
 * Converts CdnTutorialRecommendDataEntity to and from a JSON object with the five keys talents,
 * series, tags, interests and seriesCount. The constructor asks Moshi for one delegate adapter per
 * property, and both fromJson and toJson hand each field's value to its delegate. Reading demands
 * every key with a non-null value and skips unknown keys. Writing emits all five keys in a fixed
 * order and refuses a null root value.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CdnTutorialRecommendDataEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CdnTutorialRecommendDataEntity>() {
  /**
   * The position of each name sets the index selectName returns (talents 0 through seriesCount 4),
   * so reordering this list breaks the branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("talents", "series", "tags", "interests", "seriesCount")

  /**
   * Built from a parameterized List type, so element conversion goes to Moshi's adapter for
   * TalentEntity; the trailing name feeds error messages.
   */
  private val listOfTalentEntityAdapter:
      JsonAdapter<List<CdnTutorialRecommendDataEntity.TalentEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CdnTutorialRecommendDataEntity.TalentEntity::class.java), emptySet(), "talents")

  private val listOfSeriesEntityAdapter:
      JsonAdapter<List<CdnTutorialRecommendDataEntity.SeriesEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CdnTutorialRecommendDataEntity.SeriesEntity::class.java), emptySet(), "series")

  private val listOfTagEntityAdapter:
      JsonAdapter<List<CdnTutorialRecommendDataEntity.TagEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CdnTutorialRecommendDataEntity.TagEntity::class.java), emptySet(), "tags")

  private val listOfInterestsEntityAdapter:
      JsonAdapter<List<CdnTutorialRecommendDataEntity.InterestsEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CdnTutorialRecommendDataEntity.InterestsEntity::class.java), emptySet(), "interests")

  /**
   * Adapter for the primitive Int type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "seriesCount")

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("CdnTutorialRecommendDataEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): CdnTutorialRecommendDataEntity {
    // Each local stays null until its key is read; a repeated key simply overwrites the earlier
    // value.
    var talents: List<CdnTutorialRecommendDataEntity.TalentEntity>? = null
    var series: List<CdnTutorialRecommendDataEntity.SeriesEntity>? = null
    var tags: List<CdnTutorialRecommendDataEntity.TagEntity>? = null
    var interests: List<CdnTutorialRecommendDataEntity.InterestsEntity>? = null
    var seriesCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields -1 for any key not listed in options.
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here at once, separately from a key that is absent
        // altogether.
        0 -> talents = listOfTalentEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("talents", "talents", reader)
        1 -> series = listOfSeriesEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("series", "series", reader)
        2 -> tags = listOfTagEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tags", "tags", reader)
        3 -> interests = listOfInterestsEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("interests", "interests", reader)
        4 -> seriesCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("seriesCount", "seriesCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after the object closes; for example, input lacking
    // "seriesCount" throws missingProperty naming it.
    return CdnTutorialRecommendDataEntity(
        talents = talents ?: throw Util.missingProperty("talents", "talents", reader),
        series = series ?: throw Util.missingProperty("series", "series", reader),
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
        interests = interests ?: throw Util.missingProperty("interests", "interests", reader),
        seriesCount = seriesCount ?: throw Util.missingProperty("seriesCount", "seriesCount",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CdnTutorialRecommendDataEntity?) {
    // A null root is rejected outright; nullable values need nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this order whatever order the input had.
    writer.beginObject()
    writer.name("talents")
    listOfTalentEntityAdapter.toJson(writer, value_.talents)
    writer.name("series")
    listOfSeriesEntityAdapter.toJson(writer, value_.series)
    writer.name("tags")
    listOfTagEntityAdapter.toJson(writer, value_.tags)
    writer.name("interests")
    listOfInterestsEntityAdapter.toJson(writer, value_.interests)
    writer.name("seriesCount")
    intAdapter.toJson(writer, value_.seriesCount)
    writer.endObject()
  }
}
