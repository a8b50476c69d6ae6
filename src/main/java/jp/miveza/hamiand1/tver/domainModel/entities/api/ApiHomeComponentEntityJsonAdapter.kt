/*
 * Converts ApiHomeComponentEntity to and from JSON with Moshi's streaming reader and writer, using
 * sub-adapters taken from the Moshi instance at construction. fromJson walks the object once,
 * storing each known key in a local by its index in options, then builds the entity. It throws
 * when type, label, contents or componentID is missing or null, and it skips unknown keys. toJson
 * writes all eight keys in one fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiHomeComponentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiHomeComponentEntity>() {
    /**
     * The positions 0 to 7 here are the branch numbers in fromJson's when, so adding or reordering
     * names must change both together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "label",
            "optional", "contents", "specialID", "ranking", "targetURL", "componentID")
    /**
     * Shared by type, label and componentID. A JSON null comes back as null, which fromJson turns
     * into an exception.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "type")
    private val nullableOptionalEntityAdapter: JsonAdapter<ApiHomeComponentEntity.OptionalEntity?> =
        moshi.adapter(ApiHomeComponentEntity.OptionalEntity::class.java, setOf(), "optional")
    /**
     * Built for MutableList<ContentsEntity> and held as List, so each element of contents is
     * parsed as a ContentsEntity.
     */
    private val mutableListOfContentsEntityAdapter:
            JsonAdapter<List<ApiHomeComponentEntity.ContentsEntity>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            ApiHomeComponentEntity.ContentsEntity::class.java), setOf(), "contents")
    /**
     * Shared by specialID and targetURL.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "specialID")
    private val nullableRankingEntityAdapter: JsonAdapter<ApiHomeComponentEntity.RankingEntity?> =
        moshi.adapter(ApiHomeComponentEntity.RankingEntity::class.java, setOf(), "ranking")


    override fun fromJson(reader: JsonReader): ApiHomeComponentEntity? {
        var type: String? = null
        var label: String? = null
        var optional: ApiHomeComponentEntity.OptionalEntity? = null
        var contents: List<ApiHomeComponentEntity.ContentsEntity>? = null
        var specialID: String? = null
        var ranking: ApiHomeComponentEntity.RankingEntity? = null
        var targetURL: String? = null
        var componentID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unlisted key. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit null for a required key fails here at once, before the rest of the
                // object is read.
                0 -> type = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                1 -> label = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("label", "label", reader)
                // For nullable keys, a null value and a missing key both leave the local as null,
                // so the entity cannot tell them apart.
                2 -> optional = nullableOptionalEntityAdapter.fromJson(reader)
                3 -> contents = mutableListOfContentsEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contents", "contents", reader)
                4 -> specialID = nullableStringAdapter.fromJson(reader)
                5 -> ranking = nullableRankingEntityAdapter.fromJson(reader)
                6 -> targetURL = nullableStringAdapter.fromJson(reader)
                7 -> componentID = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("componentID", "componentID", reader)
                -1 -> {
                    // Both the name and its value must be consumed, so that the next hasNext and
                    // selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in argument order, so when both type and componentID are
        // absent, the error names type. Example:
        // {"type":"banner","label":"x","contents":[],"componentID":"c1","extra":1} gives empty
        // contents, and optional, specialID, ranking and targetURL are null.
        return ApiHomeComponentEntity(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                optional = optional,
                contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
                specialID = specialID,
                ranking = ranking,
                targetURL = targetURL,
                componentID = componentID ?: throw Util.missingProperty("componentID",
                        "componentID", reader))
    }

    /**
     * Rejects a null value. Callers that must write null have to wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ApiHomeComponentEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        // Null optional, specialID, ranking or targetURL values are passed to the nullable
        // adapters. Whether the key then appears depends on the writer's serializeNulls setting.
        writer.name("optional")
        nullableOptionalEntityAdapter.toJson(writer, value_.optional)
        writer.name("contents")
        mutableListOfContentsEntityAdapter.toJson(writer, value_.contents)
        writer.name("specialID")
        nullableStringAdapter.toJson(writer, value_.specialID)
        writer.name("ranking")
        nullableRankingEntityAdapter.toJson(writer, value_.ranking)
        writer.name("targetURL")
        nullableStringAdapter.toJson(writer, value_.targetURL)
        writer.name("componentID")
        stringAdapter.toJson(writer, value_.componentID)
        writer.endObject()
    }

    /**
     * 44 is the builder's initial capacity, the exact length of
     * "GeneratedJsonAdapter(ApiHomeComponentEntity)".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ApiHomeComponentEntity").append(')')
            .toString()
    }
}
