/*
 * Converts the special-feature details response between JSON and
 * ApiSpecialFeatureDetailsResponseEntity with Moshi. The object's two keys are matched against a
 * fixed options table, and each value goes to a nested adapter taken from the Moshi instance at
 * construction: one for SpecialMain and one for a list of SpecialsEntity, which delegate further
 * down. Reading accepts keys in any order and skips unknown keys, but both keys must be present
 * and non-null. Writing always emits both keys in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailsResponseEntity.SpecialMain
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailsResponseEntity.SpecialsEntity

public class ApiSpecialFeatureDetailsResponseEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSpecialFeatureDetailsResponseEntity>() {
    /**
     * selectName returns 0 for "specialMain" and 1 for "specials", and those are the branch
     * numbers in fromJson, so the two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("specialMain", "specials")

    private val specialMainAdapter: JsonAdapter<SpecialMain> = moshi.adapter(SpecialMain::class.java,
            emptySet(), "specialMain")

    /**
     * Types.newParameterizedType builds List<SpecialsEntity> as a full type, because a bare
     * List::class.java would lose the element type and Moshi could not pick the element adapter.
     */
    private val listOfSpecialsEntityAdapter: JsonAdapter<List<SpecialsEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SpecialsEntity::class.java), emptySet(), "specials")

    /**
     * Capacity 60 is the exact length: 21 characters for the prefix, 38 for the type name and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("ApiSpecialFeatureDetailsResponseEntity").append(')') }

    public override
            fun fromJson(reader: JsonReader): ApiSpecialFeatureDetailsResponseEntity {
        var specialMain: SpecialMain? = null
        var specials: List<SpecialsEntity>? = null
        reader.beginObject()
        // A repeated key overwrites the value read earlier, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> specialMain = specialMainAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("specialMain", "specialMain", reader)
                1 -> specials = listOfSpecialsEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("specials", "specials", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here as a missing property; an
        // explicit JSON null was already rejected inside the loop.
        return ApiSpecialFeatureDetailsResponseEntity(
            specialMain = specialMain ?: throw Util.missingProperty("specialMain", "specialMain",
                    reader),
            specials = specials ?: throw Util.missingProperty("specials", "specials", reader)
        )
    }

    public override
            fun toJson(writer: JsonWriter, value_: ApiSpecialFeatureDetailsResponseEntity?) {
        // A null value cannot be written as an object, so callers must wrap this adapter with
        // nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("specialMain")
        specialMainAdapter.toJson(writer, value_.specialMain)
        writer.name("specials")
        listOfSpecialsEntityAdapter.toJson(writer, value_.specials)
        writer.endObject()
    }
}
