/*
 * Converts between a JSON object and ApiInitResponseEntity.PrivacyPolicyEntity, which has two
 * integer keys and one boolean key, all required. fromJson matches names against the options table
 * and stores each value in a nullable local; after the object closes, any local that is still null
 * becomes a missingProperty error. toJson writes the three keys in table order, and one Int
 * adapter is shared by both integer keys.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiInitResponseEntity_PrivacyPolicyEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiInitResponseEntity.PrivacyPolicyEntity>() {

    /**
     * selectName returns 0, 1 or 2 according to position here, or -1 for any other name, so these
     * positions must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "revision",
        "required",
        "lastestRequiredRevision"
    )

    /**
     * This adapter is requested under the name revision, but it also reads and writes
     * lastestRequiredRevision.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "revision"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "required"
    )

    /**
     * 63 is the exact length of the result: a 21-character prefix, a 41-character type name and a
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(63) { append("GeneratedJsonAdapter(").append("ApiInitResponseEntity.PrivacyPolicyEntity").append(')') }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ApiInitResponseEntity.PrivacyPolicyEntity {
        reader.beginObject()
        // Nullable locals tell "not seen yet" apart from a real 0 or false, which the primitive
        // constructor parameters cannot express.
        var revision: Int? = null
        var required: Boolean? = null
        var lastestRequiredRevision: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    revision = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("revision", "revision", reader)
                }
                1 -> {
                    required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required", "required", reader)
                }
                2 -> {
                    lastestRequiredRevision = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastestRequiredRevision", "lastestRequiredRevision", reader)
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Trace: {"revision":3,"required":true,"lastestRequiredRevision":2,"x":0} skips x and
        // yields revision 3, required true and lastestRequiredRevision 2; if required is left out,
        // missingProperty is thrown for required.
        return ApiInitResponseEntity.PrivacyPolicyEntity(
            revision = revision ?: throw Util.missingProperty("revision", "revision", reader),
            required = required ?: throw Util.missingProperty("required", "required", reader),
            lastestRequiredRevision = lastestRequiredRevision ?: throw Util.missingProperty(
                "lastestRequiredRevision", "lastestRequiredRevision", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiInitResponseEntity.PrivacyPolicyEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("revision")
        intAdapter.toJson(writer, value_.revision)
        writer.name("required")
        booleanAdapter.toJson(writer, value_.required)
        writer.name("lastestRequiredRevision")
        intAdapter.toJson(writer, value_.lastestRequiredRevision)
        writer.endObject()
    }
}
