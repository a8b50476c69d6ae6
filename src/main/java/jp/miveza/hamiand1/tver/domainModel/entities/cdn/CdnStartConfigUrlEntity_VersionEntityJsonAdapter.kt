/*
 * Converts the version object of the start configuration to and from
 * CdnStartConfigUrlEntity.VersionEntity, which holds a min part and a latest part. Both parts are
 * objects themselves. fromJson passes the reader to the adapters Moshi returns for
 * MinVersionEntity and LatestEntity and stores what they give back. Both keys are required, and
 * the entity is built only after the closing brace has been read.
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
class CdnStartConfigUrlEntity_VersionEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CdnStartConfigUrlEntity.VersionEntity>() {
    /**
     * "min" selects 0 and "latest" selects 1. Any other key selects -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min", "latest")

    private val minVersionEntityAdapter: JsonAdapter<CdnStartConfigUrlEntity.VersionEntity.MinVersionEntity> =
        moshi.adapter(CdnStartConfigUrlEntity.VersionEntity.MinVersionEntity::class.java,
            emptySet(), "min")

    private val latestEntityAdapter: JsonAdapter<CdnStartConfigUrlEntity.VersionEntity.LatestEntity>
            = moshi.adapter(CdnStartConfigUrlEntity.VersionEntity.LatestEntity::class.java, emptySet(), "latest")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("CdnStartConfigUrlEntity.VersionEntity").append(')')
    }

    /**
     * Keys may come in either order, so {"latest":{...},"min":{...}} yields the same entity as the
     * reverse order.
     */
    override fun fromJson(reader: JsonReader): CdnStartConfigUrlEntity.VersionEntity {
        var min: CdnStartConfigUrlEntity.VersionEntity.MinVersionEntity? = null
        var latest: CdnStartConfigUrlEntity.VersionEntity.LatestEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nested adapter consumes the whole min object and leaves the reader at
                    // the next key of this object.
                    min = minVersionEntityAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("min", "min", reader)
                }
                1 -> {
                    latest = latestEntityAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("latest", "latest", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping keeps the loop aligned when the input carries keys this type does
                    // not model.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing min or latest throws here, after the object has been read in full.
        val _result = CdnStartConfigUrlEntity.VersionEntity(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            latest = latest ?: throw Util.missingProperty("latest", "latest", reader)
        )
        return _result
    }

    /**
     * Serialization mirrors fromJson. A null value throws, and each nested part is written by its
     * own adapter inside this object.
     */
    override fun toJson(writer: JsonWriter, value_: CdnStartConfigUrlEntity.VersionEntity?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("min")
        minVersionEntityAdapter.toJson(writer, value_.min)
        writer.name("latest")
        latestEntityAdapter.toJson(writer, value_.latest)
        writer.endObject()
    }
}
