/*
 * Converts the start configuration JSON object to and from CdnStartConfigUrlEntity, reading the
 * four known keys in any order into local variables and building the entity only after the whole
 * object has been consumed. The nested version and privacyPolicy objects go to adapters that Moshi
 * supplies for those types, so parsing recurses into them on the same reader. Only
 * maintenanceMessage may be absent or null. Every other key must be present and non-null, or
 * reading fails with Moshi's data exception.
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
class CdnStartConfigUrlEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CdnStartConfigUrlEntity>() {
    /**
     * The index of each name here is its case number in fromJson. For example, "version" selects 2
     * and any unlisted key selects -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("service",
            "maintenanceMessage", "version", "privacyPolicy")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "service")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "maintenanceMessage")

    private val versionEntityAdapter: JsonAdapter<CdnStartConfigUrlEntity.VersionEntity> =
        moshi.adapter(CdnStartConfigUrlEntity.VersionEntity::class.java, emptySet(), "version")

    private val privacyPolicyAdapter: JsonAdapter<CdnStartConfigUrlEntity.PrivacyPolicy> =
        moshi.adapter(CdnStartConfigUrlEntity.PrivacyPolicy::class.java, emptySet(), "privacyPolicy")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("CdnStartConfigUrlEntity").append(')')
    }

    /**
     * Each key found overwrites its local variable, so a key that repeats in the input keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): CdnStartConfigUrlEntity {
        var service: Boolean? = null
        var maintenanceMessage: String? = null
        var version: CdnStartConfigUrlEntity.VersionEntity? = null
        var privacyPolicy: CdnStartConfigUrlEntity.PrivacyPolicy? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null read for service is rejected at once, with an error naming the key
                    // and the reader's path.
                    service = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service",
                            "service", reader)
                }
                1 -> {
                    // A null value and a missing key both leave maintenanceMessage null, so the
                    // two cases cannot be told apart afterward.
                    maintenanceMessage = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    version = versionEntityAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("version", "version", reader)
                }
                3 -> {
                    privacyPolicy = privacyPolicyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("privacyPolicy", "privacyPolicy", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips a nested object or array whole, so an unknown key of any
                    // shape leaves the loop at the next name.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the entity is built, which leaves the reader past
        // this object for whatever reads next.
        reader.endObject()

        // Required keys are checked only here, after the loop. Input such as
        // {"service":true,"version":{...}} therefore fails on privacyPolicy only once the whole
        // object has been read.
        val _result = CdnStartConfigUrlEntity(
            service = service ?: throw Util.missingProperty("service", "service", reader),
            maintenanceMessage = maintenanceMessage,
            version = version ?: throw Util.missingProperty("version", "version", reader),
            privacyPolicy = privacyPolicy ?: throw Util.missingProperty("privacyPolicy",
                    "privacyPolicy", reader)
        )
        return _result
    }

    /**
     * A null entity is refused rather than written as JSON null, so a caller that needs null
     * output must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CdnStartConfigUrlEntity?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("service")
        booleanAdapter.toJson(writer, value_.service)
        writer.name("maintenanceMessage")
        // For a null maintenanceMessage this writes a null value, and the writer's serializeNulls
        // setting decides whether the key appears in the output.
        nullableStringAdapter.toJson(writer, value_.maintenanceMessage)
        writer.name("version")
        versionEntityAdapter.toJson(writer, value_.version)
        writer.name("privacyPolicy")
        privacyPolicyAdapter.toJson(writer, value_.privacyPolicy)
        writer.endObject()
    }
}
