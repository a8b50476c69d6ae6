/*
 * Converts between JSON objects and ApiContentEntity for Moshi. The constructor asks the Moshi
 * instance for one delegate adapter per distinct value type. Both directions share those delegates
 * and the options table of 39 key names. fromJson takes the keys in whatever order they arrive,
 * holds each in a local, and builds the entity only after the closing brace is consumed. toJson
 * writes every property back under the same key names that fromJson matches. Only id and version
 * are required; every other key may be absent or null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiContentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiContentEntity>() {
  /**
   * A name's position in this list is the index that selectName returns, so each name must stay at
   * the same position as its branch in fromJson: "type" is 0 and "isEndingSoon" is 38. Inserting a
   * name in the middle without renumbering those branches would send values into the wrong
   * properties. ankerText and anchorText are separate keys and are read into separate properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id",
      "version", "title", "seriesTitle", "seriesID", "startAt", "endAt", "isDVR",
      "isDVRNow", "name", "specialMainTitle", "text", "specialMainID", "body",
      "targetURL", "ankerText", "anchorText", "imageURL", "aspectRatio",
      "isAvailable", "dvr", "allowOrder", "createdAt", "content", "isNHKContent",
      "broadcasterName", "onairStartAt", "onairEndAt", "liveType",
      "productionProviderName", "broadcastDateLabel", "existsThumbnail",
      "externalBrowser", "ribbonID", "allowPlatforms", "episodeCc", "gameUnitCode",
      "isEndingSoon")

  /**
   * Shared by every String? property. The last argument is only the property name Moshi uses in
   * lookup error messages, so "type" does not limit where this delegate is used.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * Non-null String delegate, used only for id. A JSON null read through it still comes back as
   * null, which fromJson turns into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Primitive int delegate, used only for version, which must be present and non-null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "version")

  /**
   * The boxed Long type lets a JSON null map to null. This delegate is shared by startAt, endAt,
   * createdAt, onairStartAt and onairEndAt.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "startAt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isDVR")

  private val nullableDVRStateAdapter: JsonAdapter<ApiContentEntity.DVRState?> = moshi.adapter(ApiContentEntity.DVRState::class.java,
      emptySet(), "dvr")

  /**
   * Types.newParameterizedType builds List<AllowOrder> at runtime, because a class literal cannot
   * carry the element type.
   */
  private val nullableListOfAllowOrderAdapter: JsonAdapter<List<ApiContentEntity.AllowOrder>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiContentEntity.AllowOrder::class.java), emptySet(),
      "allowOrder")

  private val nullableTypeContentEntityAdapter: JsonAdapter<ApiContentEntity.TypeContentEntity?> = moshi.adapter(ApiContentEntity.TypeContentEntity::class.java, emptySet(),
      "content")

  /**
   * The boxed Integer type accepts a JSON null, unlike intAdapter. This delegate is shared by
   * liveType and ribbonID.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "liveType")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "allowPlatforms")

  /**
   * The capacity 38 is the exact length of the label: 21 characters of prefix, 16 of the class
   * name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApiContentEntity").append(')')
    }

  /**
   * Every local starts as null, so a key absent from the JSON leaves its property null. If a key
   * appears twice, the later branch overwrites the local, so the last value wins.
   */
  override fun fromJson(reader: JsonReader): ApiContentEntity {
    var type: String? = null
    var id: String? = null
    var version: Int? = null
    var title: String? = null
    var seriesTitle: String? = null
    var seriesID: String? = null
    var startAt: Long? = null
    var endAt: Long? = null
    var isDVR: Boolean? = null
    var isDVRNow: Boolean? = null
    var name: String? = null
    var specialMainTitle: String? = null
    var text: String? = null
    var specialMainID: String? = null
    var body: String? = null
    var targetURL: String? = null
    var ankerText: String? = null
    var anchorText: String? = null
    var imageURL: String? = null
    var aspectRatio: String? = null
    var isAvailable: Boolean? = null
    var dvr: ApiContentEntity.DVRState? = null
    var allowOrder: List<ApiContentEntity.AllowOrder>? = null
    var createdAt: Long? = null
    var content: ApiContentEntity.TypeContentEntity? = null
    var isNHKContent: Boolean? = null
    var broadcasterName: String? = null
    var onairStartAt: Long? = null
    var onairEndAt: Long? = null
    var liveType: Int? = null
    var productionProviderName: String? = null
    var broadcastDateLabel: String? = null
    var existsThumbnail: Boolean? = null
    var externalBrowser: Boolean? = null
    var ribbonID: Int? = null
    var allowPlatforms: List<String>? = null
    var episodeCc: String? = null
    var gameUnitCode: String? = null
    var isEndingSoon: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        // A present id whose value is JSON null fails here with unexpectedNull. A missing id fails
        // later with missingProperty. Both errors name the property and the reader's path.
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> seriesTitle = nullableStringAdapter.fromJson(reader)
        5 -> seriesID = nullableStringAdapter.fromJson(reader)
        6 -> startAt = nullableLongAdapter.fromJson(reader)
        7 -> endAt = nullableLongAdapter.fromJson(reader)
        8 -> isDVR = nullableBooleanAdapter.fromJson(reader)
        9 -> isDVRNow = nullableBooleanAdapter.fromJson(reader)
        10 -> name = nullableStringAdapter.fromJson(reader)
        11 -> specialMainTitle = nullableStringAdapter.fromJson(reader)
        12 -> text = nullableStringAdapter.fromJson(reader)
        13 -> specialMainID = nullableStringAdapter.fromJson(reader)
        14 -> body = nullableStringAdapter.fromJson(reader)
        15 -> targetURL = nullableStringAdapter.fromJson(reader)
        16 -> ankerText = nullableStringAdapter.fromJson(reader)
        17 -> anchorText = nullableStringAdapter.fromJson(reader)
        18 -> imageURL = nullableStringAdapter.fromJson(reader)
        19 -> aspectRatio = nullableStringAdapter.fromJson(reader)
        20 -> isAvailable = nullableBooleanAdapter.fromJson(reader)
        21 -> dvr = nullableDVRStateAdapter.fromJson(reader)
        22 -> allowOrder = nullableListOfAllowOrderAdapter.fromJson(reader)
        23 -> createdAt = nullableLongAdapter.fromJson(reader)
        24 -> content = nullableTypeContentEntityAdapter.fromJson(reader)
        25 -> isNHKContent = nullableBooleanAdapter.fromJson(reader)
        26 -> broadcasterName = nullableStringAdapter.fromJson(reader)
        27 -> onairStartAt = nullableLongAdapter.fromJson(reader)
        28 -> onairEndAt = nullableLongAdapter.fromJson(reader)
        29 -> liveType = nullableIntAdapter.fromJson(reader)
        30 -> productionProviderName = nullableStringAdapter.fromJson(reader)
        31 -> broadcastDateLabel = nullableStringAdapter.fromJson(reader)
        32 -> existsThumbnail = nullableBooleanAdapter.fromJson(reader)
        33 -> externalBrowser = nullableBooleanAdapter.fromJson(reader)
        34 -> ribbonID = nullableIntAdapter.fromJson(reader)
        35 -> allowPlatforms = nullableListOfStringAdapter.fromJson(reader)
        36 -> episodeCc = nullableStringAdapter.fromJson(reader)
        37 -> gameUnitCode = nullableStringAdapter.fromJson(reader)
        38 -> isEndingSoon = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed so the reader moves past the unknown key and its whole value,
          // including any nested object or array, before the next hasNext check.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits after this object for the caller. The checks
    // for id and version wait until this point because either key may appear anywhere in the
    // object.
    reader.endObject()
    // For example, {"id":"a","version":2,"x":1} yields id "a", version 2 and null for the other 37
    // properties, with "x" skipped. {"version":2} throws missingProperty for id.
    return ApiContentEntity(
        type = type,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        title = title,
        seriesTitle = seriesTitle,
        seriesID = seriesID,
        startAt = startAt,
        endAt = endAt,
        isDVR = isDVR,
        isDVRNow = isDVRNow,
        name = name,
        specialMainTitle = specialMainTitle,
        text = text,
        specialMainID = specialMainID,
        body = body,
        targetURL = targetURL,
        ankerText = ankerText,
        anchorText = anchorText,
        imageURL = imageURL,
        aspectRatio = aspectRatio,
        isAvailable = isAvailable,
        dvr = dvr,
        allowOrder = allowOrder,
        createdAt = createdAt,
        content = content,
        isNHKContent = isNHKContent,
        broadcasterName = broadcasterName,
        onairStartAt = onairStartAt,
        onairEndAt = onairEndAt,
        liveType = liveType,
        productionProviderName = productionProviderName,
        broadcastDateLabel = broadcastDateLabel,
        existsThumbnail = existsThumbnail,
        externalBrowser = externalBrowser,
        ribbonID = ribbonID,
        allowPlatforms = allowPlatforms,
        episodeCc = episodeCc,
        gameUnitCode = gameUnitCode,
        isEndingSoon = isEndingSoon
    )
  }

  /**
   * A null entity is rejected rather than written, so a caller that needs null output must wrap
   * this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ApiContentEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the same order as options, including keys whose value is null.
    // Whether those null members appear in the output depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("id")
    // id and version go through the non-null delegates because the entity always holds values for
    // them.
    stringAdapter.toJson(writer, value_.id)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("seriesTitle")
    nullableStringAdapter.toJson(writer, value_.seriesTitle)
    writer.name("seriesID")
    nullableStringAdapter.toJson(writer, value_.seriesID)
    writer.name("startAt")
    nullableLongAdapter.toJson(writer, value_.startAt)
    writer.name("endAt")
    nullableLongAdapter.toJson(writer, value_.endAt)
    writer.name("isDVR")
    nullableBooleanAdapter.toJson(writer, value_.isDVR)
    writer.name("isDVRNow")
    nullableBooleanAdapter.toJson(writer, value_.isDVRNow)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("specialMainTitle")
    nullableStringAdapter.toJson(writer, value_.specialMainTitle)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("specialMainID")
    nullableStringAdapter.toJson(writer, value_.specialMainID)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("targetURL")
    nullableStringAdapter.toJson(writer, value_.targetURL)
    writer.name("ankerText")
    nullableStringAdapter.toJson(writer, value_.ankerText)
    writer.name("anchorText")
    nullableStringAdapter.toJson(writer, value_.anchorText)
    writer.name("imageURL")
    nullableStringAdapter.toJson(writer, value_.imageURL)
    writer.name("aspectRatio")
    nullableStringAdapter.toJson(writer, value_.aspectRatio)
    writer.name("isAvailable")
    nullableBooleanAdapter.toJson(writer, value_.isAvailable)
    writer.name("dvr")
    nullableDVRStateAdapter.toJson(writer, value_.dvr)
    writer.name("allowOrder")
    nullableListOfAllowOrderAdapter.toJson(writer, value_.allowOrder)
    writer.name("createdAt")
    nullableLongAdapter.toJson(writer, value_.createdAt)
    writer.name("content")
    nullableTypeContentEntityAdapter.toJson(writer, value_.content)
    writer.name("isNHKContent")
    nullableBooleanAdapter.toJson(writer, value_.isNHKContent)
    writer.name("broadcasterName")
    nullableStringAdapter.toJson(writer, value_.broadcasterName)
    writer.name("onairStartAt")
    nullableLongAdapter.toJson(writer, value_.onairStartAt)
    writer.name("onairEndAt")
    nullableLongAdapter.toJson(writer, value_.onairEndAt)
    writer.name("liveType")
    nullableIntAdapter.toJson(writer, value_.liveType)
    writer.name("productionProviderName")
    nullableStringAdapter.toJson(writer, value_.productionProviderName)
    writer.name("broadcastDateLabel")
    nullableStringAdapter.toJson(writer, value_.broadcastDateLabel)
    writer.name("existsThumbnail")
    nullableBooleanAdapter.toJson(writer, value_.existsThumbnail)
    writer.name("externalBrowser")
    nullableBooleanAdapter.toJson(writer, value_.externalBrowser)
    writer.name("ribbonID")
    nullableIntAdapter.toJson(writer, value_.ribbonID)
    writer.name("allowPlatforms")
    nullableListOfStringAdapter.toJson(writer, value_.allowPlatforms)
    writer.name("episodeCc")
    nullableStringAdapter.toJson(writer, value_.episodeCc)
    writer.name("gameUnitCode")
    nullableStringAdapter.toJson(writer, value_.gameUnitCode)
    writer.name("isEndingSoon")
    nullableBooleanAdapter.toJson(writer, value_.isEndingSoon)
    writer.endObject()
  }
}
