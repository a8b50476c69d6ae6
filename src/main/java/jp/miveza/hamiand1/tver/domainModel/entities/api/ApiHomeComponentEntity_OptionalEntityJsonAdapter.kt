/*
 * Reads and writes an ApiHomeComponentEntity.OptionalEntity, whose twelve keys all map to nullable
 * values. Scalar keys share a few cached adapters, while thv, specialContent and descriptions go
 * to adapters for OptionalTHV, ApiContentAndTypeEntity and List<String>. fromJson fills local
 * variables key by key and builds the entity once the object ends. toJson writes the keys back in
 * the order of options.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiHomeComponentEntity_OptionalEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiHomeComponentEntity.OptionalEntity>() {
    /**
     * Index order here must match the when branches in fromJson: for example, "thv" is 3,
     * "descriptions" is 6 and "isRichView" is 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "title", "thv",
            "specialContent", "description", "descriptions", "recommendTestID", "targetURL",
            "titleImageURL", "backgroundImageURL", "isRichView")

    /**
     * Serves all seven String keys: id, title, description, recommendTestID, targetURL,
     * titleImageURL and backgroundImageURL. "id" is only the label given to the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "version")

    /**
     * Decoding an OptionalTHV is handed to whatever adapter Moshi resolves for that class, and any
     * exception it throws propagates out of fromJson here.
     */
    private val nullableOptionalTHVAdapter: JsonAdapter<ApiHomeComponentEntity.OptionalEntity.OptionalTHV?> =
            moshi.adapter(ApiHomeComponentEntity.OptionalEntity.OptionalTHV::class.java, emptySet(),
                    "thv")

    private val nullableApiContentAndTypeEntityAdapter: JsonAdapter<ApiContentAndTypeEntity?> =
            moshi.adapter(ApiContentAndTypeEntity::class.java, emptySet(), "specialContent")

    /**
     * Types.newParameterizedType builds the full List<String> type, because List::class.java alone
     * carries no element type and Moshi needs one to pick a collection adapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "descriptions")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRichView")

    /**
     * 59 is the exact length of the result: 21 for the prefix, 37 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("ApiHomeComponentEntity.OptionalEntity").append(')')
    }

    override
    /**
     * Reads keys in any order, overwrites on duplicates and leaves absent keys null. description
     * and descriptions are kept apart: {"description":"a","descriptions":["b","c"]} gives
     * description "a" and a descriptions list of two entries, and neither is derived from the
     * other.
     */
    fun fromJson(reader: JsonReader): ApiHomeComponentEntity.OptionalEntity {
        var id: String? = null
        var version: Int? = null
        var title: String? = null
        var thv: ApiHomeComponentEntity.OptionalEntity.OptionalTHV? = null
        var specialContent: ApiContentAndTypeEntity? = null
        var description: String? = null
        var descriptions: List<String>? = null
        var recommendTestID: String? = null
        var targetURL: String? = null
        var titleImageURL: String? = null
        var backgroundImageURL: String? = null
        var isRichView: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> version = nullableIntAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> thv = nullableOptionalTHVAdapter.fromJson(reader)
                4 -> specialContent = nullableApiContentAndTypeEntityAdapter.fromJson(reader)
                5 -> description = nullableStringAdapter.fromJson(reader)
                6 -> descriptions = nullableListOfStringAdapter.fromJson(reader)
                7 -> recommendTestID = nullableStringAdapter.fromJson(reader)
                8 -> targetURL = nullableStringAdapter.fromJson(reader)
                9 -> titleImageURL = nullableStringAdapter.fromJson(reader)
                10 -> backgroundImageURL = nullableStringAdapter.fromJson(reader)
                11 -> isRichView = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName runs first.
                    // skipValue then drops the value together with anything nested in it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field may be null, so an empty object {} still produces an entity.
        return ApiHomeComponentEntity.OptionalEntity(
            id = id,
            version = version,
            title = title,
            thv = thv,
            specialContent = specialContent,
            description = description,
            descriptions = descriptions,
            recommendTestID = recommendTestID,
            targetURL = targetURL,
            titleImageURL = titleImageURL,
            backgroundImageURL = backgroundImageURL,
            isRichView = isRichView,
        )
    }

    /**
     * Writes all twelve names in options order, and thv, specialContent and descriptions are
     * written by their own adapters. A null field goes out as a JSON null, which the writer drops
     * along with its name unless it serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: ApiHomeComponentEntity.OptionalEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("thv")
        nullableOptionalTHVAdapter.toJson(writer, value_.thv)
        writer.name("specialContent")
        nullableApiContentAndTypeEntityAdapter.toJson(writer, value_.specialContent)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("descriptions")
        nullableListOfStringAdapter.toJson(writer, value_.descriptions)
        writer.name("recommendTestID")
        nullableStringAdapter.toJson(writer, value_.recommendTestID)
        writer.name("targetURL")
        nullableStringAdapter.toJson(writer, value_.targetURL)
        writer.name("titleImageURL")
        nullableStringAdapter.toJson(writer, value_.titleImageURL)
        writer.name("backgroundImageURL")
        nullableStringAdapter.toJson(writer, value_.backgroundImageURL)
        writer.name("isRichView")
        nullableBooleanAdapter.toJson(writer, value_.isRichView)
        writer.endObject()
    }
}
