/*
 * Reads and writes THVConfigs as a JSON object whose only known key is ads_configs, and hands the
 * nested value to a Moshi adapter for AdsConfigs. Reading scans keys with selectName and skips
 * unknown ones. It throws if ads_configs is absent or its value is JSON null. Writing rejects a
 * null root value.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.thv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Manual literal type with generics
 */

class THVConfigsJsonAdapter(moshi: Moshi) : JsonAdapter<THVConfigs>() {
    /**
     * selectName returns index 0 for ads_configs and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ads_configs")
    private val adsConfigsAdapter: JsonAdapter<THVConfigs.AdsConfigs> = moshi.adapter(
        THVConfigs.AdsConfigs::class.java,
        emptySet(),
        "configs"
    )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(THVConfigs)")
    }

    override fun fromJson(reader: JsonReader): THVConfigs? {
        var configs: THVConfigs.AdsConfigs? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once instead of leaving configs unset.
                0 -> configs = adsConfigsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("configs", "ads_configs", reader)
                else -> {
                    // Drops both the unknown key and its whole value so the loop stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // configs is still null only when ads_configs never appeared, which raises a
        // missing-property error.
        return THVConfigs(configs ?: throw Util.missingProperty("configs", "ads_configs", reader))
    }

    override fun toJson(writer: JsonWriter, value: THVConfigs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ads_configs")
        adsConfigsAdapter.toJson(writer, value.configs)
        writer.endObject()
    }
}
