/*
 * Reads and writes CdnTalentContentDataEntity as a JSON object with eight keys through Moshi. The
 * constructor gets delegate adapters once: a String adapter shared by six text fields, an Int
 * adapter for version, and the ShareEntity adapter for the nested share object. fromJson accepts
 * keys in any order and skips unknown ones. Every field is required, and a JSON null for any of
 * them throws at once. toJson writes all eight keys in a fixed order, whatever order they had when
 * read.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CdnTalentContentDataEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CdnTalentContentDataEntity>() {
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * depend on it: 0 is id and 7 is share.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "name", "kana", "birthday", "profile", "gender", "share")

    /**
     * This one String adapter handles id, name, kana, birthday, profile and gender. The "id"
     * argument only names the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "version")

    private val shareEntityAdapter: JsonAdapter<CdnTalentContentDataEntity.ShareEntity> =
        moshi.adapter<CdnTalentContentDataEntity.ShareEntity>(CdnTalentContentDataEntity.ShareEntity::class.java, emptySet(), "share")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CdnTalentContentDataEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): CdnTalentContentDataEntity {
        var id: String? = null
        // Nullable Int, so an absent "version" key can be told apart from a real 0.
        var version: Int? = null
        var name: String? = null
        var kana: String? = null
        var birthday: String? = null
        var profile: String? = null
        var gender: String? = null
        var share: CdnTalentContentDataEntity.ShareEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For each recognised key, the matching delegate reads the value, and a null
                // result throws unexpectedNull with that key's name. A key that appears twice
                // keeps its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
                    reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                3 -> kana = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kana",
                    "kana", reader)
                4 -> birthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
                    "birthday", reader)
                5 -> profile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile",
                    "profile", reader)
                6 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
                    "gender", reader)
                7 -> share = shareEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("share",
                    "share", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so the first missing field in the order id,
        // version, name, kana, birthday, profile, gender, share is the one reported. For example,
        // if both kana and share are absent, the error names kana.
        return CdnTalentContentDataEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            version = version ?: throw Util.missingProperty("version", "version",
                reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            kana = kana ?: throw Util.missingProperty("kana", "kana", reader),
            birthday = birthday ?: throw Util.missingProperty("birthday", "birthday",
                reader),
            profile = profile ?: throw Util.missingProperty("profile", "profile",
                reader),
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
            share = share ?: throw Util.missingProperty("share", "share", reader)
        )
    }

    /**
     * Null input is rejected; callers needing nullable output wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CdnTalentContentDataEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("kana")
        stringAdapter.toJson(writer, value_.kana)
        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)
        writer.name("profile")
        stringAdapter.toJson(writer, value_.profile)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("share")
        shareEntityAdapter.toJson(writer, value_.share)
        writer.endObject()
    }
}
