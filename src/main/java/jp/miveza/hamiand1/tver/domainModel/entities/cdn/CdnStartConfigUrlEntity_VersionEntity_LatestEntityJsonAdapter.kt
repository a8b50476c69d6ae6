/*
 * Converts the latest-version object to and from
 * CdnStartConfigUrlEntity.VersionEntity.LatestEntity, which holds one string for each of the keys
 * android, androidtv, firetv and ios. fromJson reads the keys in any order into nullable locals
 * through one shared string adapter, skips keys it does not know, and requires all four when it
 * constructs the entity. toJson writes the four keys back in a fixed order.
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
class CdnStartConfigUrlEntity_VersionEntity_LatestEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CdnStartConfigUrlEntity.VersionEntity.LatestEntity>() {
    /**
     * The order here fixes the case numbers in fromJson: "android" is 0, "androidtv" 1, "firetv" 2
     * and "ios" 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android", "androidtv",
            "firetv", "ios")

    /**
     * This one non-null string adapter reads and writes all four values.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "android")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("CdnStartConfigUrlEntity.VersionEntity.LatestEntity").append(')')
    }

    /**
     * For {"ios":"a","android":"b","firetv":"c","androidtv":"d","web":"x"} the loop sets all four
     * locals, skips "web" and builds the entity. Without "ios", it throws a missing-property error
     * instead.
     */
    override fun fromJson(reader: JsonReader): CdnStartConfigUrlEntity.VersionEntity.LatestEntity {
        var android: String? = null
         var androidtv: String? = null
         var firetv: String? = null
         var ios: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the four keys is rejected at once under that key's
                    // name, not held until construction.
                    android = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android",
                            "android", reader)
                }
                1 -> {
                    androidtv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("androidtv",
                            "androidtv", reader)
                }
                2 -> {
                    firetv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firetv",
                            "firetv", reader)
                }
                3 -> {
                    ios = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ios", "ios",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the presence checks, so a missing key is reported
        // only after the whole object has been read.
        reader.endObject()

        val _result = CdnStartConfigUrlEntity.VersionEntity.LatestEntity(
            android = android ?: throw Util.missingProperty("android", "android", reader),
            androidtv = androidtv ?: throw Util.missingProperty("androidtv", "androidtv", reader),
            firetv = firetv ?: throw Util.missingProperty("firetv", "firetv", reader),
            ios = ios ?: throw Util.missingProperty("ios", "ios", reader)
        )
        return _result
    }

    override fun toJson(writer: JsonWriter,
        value_: CdnStartConfigUrlEntity.VersionEntity.LatestEntity?): Unit {
        // A null entity cannot be written, so wrapping the adapter with nullSafe is needed to emit
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output key order is fixed here and does not follow the order in which the keys were
        // read.
        writer.beginObject()
        writer.name("android")
        stringAdapter.toJson(writer, value_.android)
        writer.name("androidtv")
        stringAdapter.toJson(writer, value_.androidtv)
        writer.name("firetv")
        stringAdapter.toJson(writer, value_.firetv)
        writer.name("ios")
        stringAdapter.toJson(writer, value_.ios)
        writer.endObject()
    }
}
