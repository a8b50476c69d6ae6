/*
 * Converts the privacy policy object nested in the start configuration to and from
 * CdnStartConfigUrlEntity.PrivacyPolicy. fromJson collects revision, required and
 * lastestRequiredRevision into nullable locals while walking the object, then requires all three
 * when it constructs the result. toJson writes the same three keys in a fixed order. One int
 * adapter serves both integer keys.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION", "unused", "MaxLineLength",
    "LocalVariableName", "Wrapping", "NestedBlockDepth", "RedundantGetter", "USELESS_CAST",
    "ArrayLiteralInAnnotation", "PropertyName", "PropertyWrapping", "Reformat"
)
class CdnStartConfigUrlEntity_PrivacyPolicyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CdnStartConfigUrlEntity.PrivacyPolicy>() {
    /**
     * Key spellings here must match the JSON exactly. selectName returns 0, 1 or 2 for them and -1
     * for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("revision", "required",
            "lastestRequiredRevision")

    /**
     * Shared by revision and lastestRequiredRevision, so any change to this adapter affects both
     * keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "revision")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "required")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("CdnStartConfigUrlEntity.PrivacyPolicy").append(')')
    }

    /**
     * For {"revision":5,"required":true,"lastestRequiredRevision":4} the loop fills all three
     * locals and the result holds 5, true and 4. If lastestRequiredRevision is dropped from that
     * input, construction throws instead.
     */
    override fun fromJson(reader: JsonReader): CdnStartConfigUrlEntity.PrivacyPolicy {
        var revision: Int? = null
        var required: Boolean? = null
        var lastestRequiredRevision: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    revision = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("revision",
                            "revision", reader)
                }
                1 -> {
                    required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
                            "required", reader)
                }
                2 -> {
                    // A JSON null here is rejected under the key's name rather than treated as a
                    // missing key.
                    lastestRequiredRevision = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lastestRequiredRevision", "lastestRequiredRevision",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed together with their values, so known keys that
                    // follow are still read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val _result = CdnStartConfigUrlEntity.PrivacyPolicy(
            revision = revision ?: throw Util.missingProperty("revision", "revision", reader),
            required = required ?: throw Util.missingProperty("required", "required", reader),
            lastestRequiredRevision = lastestRequiredRevision ?: throw
                    Util.missingProperty("lastestRequiredRevision", "lastestRequiredRevision",
                    reader)
        )
        return _result
    }

    override fun toJson(writer: JsonWriter, value_: CdnStartConfigUrlEntity.PrivacyPolicy?):
            Unit {
        // Writing a null policy throws, and nullSafe on the adapter is the way to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("revision")
        intAdapter.toJson(writer, value_.revision)
        writer.name("required")
        booleanAdapter.toJson(writer, value_.required)
        // All three keys are always written, because none of these properties can be null.
        writer.name("lastestRequiredRevision")
        intAdapter.toJson(writer, value_.lastestRequiredRevision)
        writer.endObject()
    }
}
