/*
 * Converts FirstContentEntity, the six-field object nested inside each SpecialsEntity, between
 * JSON and Kotlin. Four string fields share one string adapter, "version" uses an Int adapter and
 * "contents" uses a list adapter whose elements go to the adapter Moshi supplies for
 * ApiContentAndTypeEntity. fromJson gathers each value into a nullable local while walking keys in
 * any order, skips unknown keys, and builds the object only after endObject, so all six keys are
 * required and non-null. toJson writes the six keys in the same order as the options table.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ApiSpecialFeatureDetailsResponseEntity_SpecialsEntity_FirstContentEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSpecialFeatureDetailsResponseEntity.SpecialsEntity.FirstContentEntity>() {
    /**
     * Indexes 0 to 5 follow this order: id, version, title, specialMainID, specialMainTitle,
     * contents; the when-branches in fromJson use the same numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "version",
            "title",
            "specialMainID",
            "specialMainTitle",
            "contents")

    /**
     * One adapter serves id, title, specialMainID and specialMainTitle; the "id" label only names
     * this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * "version" must hold a JSON number that fits an Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "version")

    /**
     * A parameterized List type keeps the element type, so each array item is decoded as
     * ApiContentAndTypeEntity.
     */
    private val listOfApiContentAndTypeEntityAdapter:
            JsonAdapter<List<ApiContentAndTypeEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiContentAndTypeEntity::class.java), emptySet(), "contents")

    /**
     * 94 characters: 21 for the prefix, 72 for the qualified type name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(94) {
            append("GeneratedJsonAdapter(").append("ApiSpecialFeatureDetailsResponseEntity.SpecialsEntity.FirstContentEntity").append(')') }

    public override
            fun fromJson(reader: JsonReader): ApiSpecialFeatureDetailsResponseEntity.SpecialsEntity.FirstContentEntity {
        var id: String? = null
        var version: Int? = null
        var title: String? = null
        var specialMainID: String? = null
        var specialMainTitle: String? = null
        var contents: List<ApiContentAndTypeEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each index from the options table stores into its own local; a repeated key simply
            // overwrites it.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                3 -> specialMainID = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("specialMainID", "specialMainID", reader)
                4 -> specialMainTitle = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("specialMainTitle", "specialMainTitle", reader)
                // An empty JSON array is accepted and gives an empty list; only a JSON null or a
                // missing key fails.
                5 -> contents =
                        listOfApiContentAndTypeEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contents", "contents", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value are both skipped so that the next hasNext call starts
                    // at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the six keys left unset fails here as a missing property, naming the first absent
        // field in argument order, for example "version" when both "version" and "title" are
        // missing.
        return ApiSpecialFeatureDetailsResponseEntity.SpecialsEntity.FirstContentEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            specialMainID = specialMainID ?: throw Util.missingProperty("specialMainID",
                    "specialMainID", reader),
            specialMainTitle = specialMainTitle ?: throw Util.missingProperty("specialMainTitle",
                    "specialMainTitle", reader),
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
        )
    }

    public override
            fun toJson(writer: JsonWriter,
            value_: ApiSpecialFeatureDetailsResponseEntity.SpecialsEntity.FirstContentEntity?) {
        // Callers that need to write null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("specialMainID")
        stringAdapter.toJson(writer, value_.specialMainID)
        writer.name("specialMainTitle")
        stringAdapter.toJson(writer, value_.specialMainTitle)
        writer.name("contents")
        // The list adapter writes a JSON array and encodes each element with the
        // ApiContentAndTypeEntity adapter.
        listOfApiContentAndTypeEntityAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }
}
