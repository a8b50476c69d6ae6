/*
 * Converts CdnSpecialMainContentDataEntity to and from a JSON object with five required keys: id,
 * version, title, share and official. The constructor asks the given Moshi for one adapter per
 * value type. fromJson and toJson hand each key's value to those adapters, so the nested share and
 * official objects go through whatever adapters Moshi supplies for those types. fromJson collects
 * values in nullable locals while it walks the object and builds the entity only after the closing
 * brace, so every key must be present and none may be JSON null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CdnSpecialMainContentDataEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CdnSpecialMainContentDataEntity>() {

    /**
     * The key order here fixes the index that selectName returns (id 0, version 1, title 2, share
     * 3, official 4), and these indexes must match the when branches in fromJson; reordering one
     * side without the other would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "version",
            "title",
            "share",
            "official")

    /**
     * This single String adapter is reused for both id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "version")

    private val shareEntityAdapter: JsonAdapter<CdnSpecialMainContentDataEntity.ShareEntity> =
            moshi.adapter(CdnSpecialMainContentDataEntity.ShareEntity::class.java,
            emptySet(), "share")

    private val officialEntityAdapter: JsonAdapter<CdnSpecialMainContentDataEntity.OfficialEntity> =
            moshi.adapter(CdnSpecialMainContentDataEntity.OfficialEntity::class.java,
            emptySet(), "official")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "CdnSpecialMainContentDataEntity" +
            ")"

    override fun fromJson(reader: JsonReader): CdnSpecialMainContentDataEntity {
        // Each local stays null until its key is read, which lets the constructor call below
        // detect keys that never appeared.
        var id: String? = null
        var version: Int? = null
        var title: String? = null
        var share: CdnSpecialMainContentDataEntity.ShareEntity? = null
        var official: CdnSpecialMainContentDataEntity.OfficialEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here with unexpectedNull,
                // while a key that is absent fails later with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                3 -> share = shareEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("share",
                        "share", reader)
                4 -> official = officialEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("official",
                        "official", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including any nested object or array,
                    // must be consumed so that the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with id "a", version 1, title "t" and share but no official throws
        // missingProperty for official, even though the other four values were read.
        return CdnSpecialMainContentDataEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                version = version ?: throw Util.missingProperty("version", "version",
                        reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                share = share ?: throw Util.missingProperty("share", "share", reader),
                official = official ?: throw Util.missingProperty("official", "official",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CdnSpecialMainContentDataEntity?) {
        // This adapter cannot write null, so a caller holding a nullable value must use the
        // nullSafe wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, in a fixed order, so output read back by fromJson
        // passes its required-key checks.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("share")
        shareEntityAdapter.toJson(writer, value_.share)
        writer.name("official")
        officialEntityAdapter.toJson(writer, value_.official)
        writer.endObject()
    }
}
