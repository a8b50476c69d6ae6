/*
 * Converts between Moshi JSON and ApiEntranceAdResponseEntity.ConditionEntity.FieldsEntity objects
 * with the keys pcode, gender, ageGroup and questionnaire. Reading goes through the object once.
 * Each key is matched against a prebuilt options table, each value is handed to a list adapter
 * obtained from Moshi at construction, and unrecognized keys are skipped. All four fields must be
 * present and non-null, or reading throws. Writing emits the same four keys in a fixed order
 * through the same adapters.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiEntranceAdResponseEntity_ConditionEntity_FieldsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiEntranceAdResponseEntity.ConditionEntity.FieldsEntity>() {
    /**
     * Option indices match the when branches in fromJson: 0 is pcode, 1 gender, 2 ageGroup and 3
     * questionnaire. selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("pcode",
            "gender",
            "ageGroup",
            "questionnaire")
    /**
     * One adapter serves pcode, ageGroup and questionnaire. The boxed Integer type is used because
     * list elements are objects, and "pcode" is only the field name Moshi reports if adapter
     * lookup fails.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "pcode")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "gender")

    override fun toString(): String = "GeneratedJsonAdapter(ApiEntranceAdResponseEntity.ConditionEntity.FieldsEntity)"

    override fun fromJson(reader: JsonReader): ApiEntranceAdResponseEntity.ConditionEntity.FieldsEntity {
        var pcode: List<Int>? = null
        var gender: List<String>? = null
        var ageGroup: List<Int>? = null
        var questionnaire: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws here rather than leaving the local null, so
                // explicit nulls and absent keys get different errors.
                0 -> pcode = listOfIntAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pcode", "pcode", reader)
                1 -> gender = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("gender", "gender", reader)
                2 -> ageGroup = listOfIntAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ageGroup", "ageGroup", reader)
                3 -> questionnaire = listOfIntAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("questionnaire", "questionnaire", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and building the entity throws a
        // missing-property error. If a key repeats, the last value read wins.
        return ApiEntranceAdResponseEntity.ConditionEntity.FieldsEntity(
                pcode ?: throw Util.missingProperty("pcode", "pcode", reader),
                gender ?: throw Util.missingProperty("gender", "gender", reader),
                ageGroup ?: throw Util.missingProperty("ageGroup", "ageGroup", reader),
                questionnaire ?: throw Util.missingProperty("questionnaire", "questionnaire", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiEntranceAdResponseEntity.ConditionEntity.FieldsEntity?) {
        if (value_ == null) {
            // This adapter rejects null, so nullable values must go through a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pcode")
        listOfIntAdapter.toJson(writer, value_.pcode)
        writer.name("gender")
        listOfStringAdapter.toJson(writer, value_.gender)
        writer.name("ageGroup")
        listOfIntAdapter.toJson(writer, value_.ageGroup)
        writer.name("questionnaire")
        listOfIntAdapter.toJson(writer, value_.questionnaire)
        writer.endObject()
    }
}
