/*
 * Reads and writes Config as a JSON object with two required string fields, device and uri. One
 * shared String adapter handles both fields. Unknown keys are skipped, and a null or missing field
 * throws.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.thv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class THVConfigs_ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<THVConfigs.AdsConfigs.Config>() {
    /**
     * selectName returns 0 for device and 1 for uri. Any other key returns -1 and falls to the
     * else branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device", "uri")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "device")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(THVConfigs.AdsConfigs.Config)")
    }

    override fun fromJson(reader: JsonReader): THVConfigs.AdsConfigs.Config? {
        var device: String? = null
        // For {"uri":"u","extra":1}, uri becomes "u" and extra is skipped. device stays null, so
        // construction throws missing-property for device.
        var uri: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> device = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device", "device", reader)
                1 -> uri = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uri", "uri", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so when both fields are missing the device error is
        // the one reported.
        return THVConfigs.AdsConfigs.Config(
            device ?: throw Util.missingProperty("device", "device", reader),
            uri ?: throw Util.missingProperty("uri", "uri", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: THVConfigs.AdsConfigs.Config?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        // Keys are always written as device then uri, whatever order they were read in.
        stringAdapter.toJson(writer, value.device)
        writer.name("uri")
        stringAdapter.toJson(writer, value.uri)
        writer.endObject()
    }
}
