/*
 * Converts between JSON and ApiInitResponseEntity, whose only key, privacyPolicy, holds a nested
 * object. fromJson looks for that key, skips every other name, and hands the nested object to the
 * adapter Moshi returns for PrivacyPolicyEntity; toJson writes the single key back through the
 * same adapter. The result is built only after the outer object closes.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiInitResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiInitResponseEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "privacyPolicy"
    )

    private val privacyPolicyEntityAdapter: JsonAdapter<ApiInitResponseEntity.PrivacyPolicyEntity> =
        moshi.adapter(
            ApiInitResponseEntity.PrivacyPolicyEntity::class.java, emptySet(),
            "privacyPolicy"
        )

    /**
     * 43 is the exact length of the result: a 21-character prefix, a 21-character type name and a
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("ApiInitResponseEntity").append(')') }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ApiInitResponseEntity {
        reader.beginObject()
        // Holds the last privacyPolicy value seen; a repeated key overwrites the earlier value.
        var privacyPolicyEntity: ApiInitResponseEntity.PrivacyPolicyEntity? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here at once, while an absent key is caught only
                    // after endObject; for example, {"other":1} is skipped entirely and then
                    // reported as a missing privacyPolicy.
                    privacyPolicyEntity = privacyPolicyEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("privacyPolicy", "privacyPolicy", reader)
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiInitResponseEntity(
            privacyPolicy = privacyPolicyEntity
                ?: throw Util.missingProperty("privacyPolicy", "privacyPolicy", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiInitResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("privacyPolicy")
        privacyPolicyEntityAdapter.toJson(writer, value_.privacyPolicy)
        writer.endObject()
    }
}
