/*
 * Converts the timeline response to and from JSON, handling only its single contents key. Each
 * list element goes to the LiveEpisodeContent adapter that Moshi resolves for the parameterized
 * list type. Unknown keys are skipped, so {"contents":[],"next":1} yields an entity with an empty
 * list.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [ApiLiveTimelineResponseEntity]; the `contents` field
 * is delegated to a `List<LiveEpisodeContent>` adapter.
 */
class ApiLiveTimelineResponseEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiLiveTimelineResponseEntity>() {
    /**
     * Types.newParameterizedType builds List<LiveEpisodeContent> at runtime, because a class
     * literal alone cannot carry the element type Moshi needs to pick the element adapter.
     */
    private val listAdapter: JsonAdapter<List<ApiLiveTimelineResponseEntity.LiveEpisodeContent>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiLiveTimelineResponseEntity.LiveEpisodeContent::class.java,
            ),
            emptySet(),
            "contents",
        )

    /**
     * {} fails with missingProperty after the object is closed, while {"contents":null} fails with
     * unexpectedNull during reading.
     */
    override fun fromJson(reader: JsonReader): ApiLiveTimelineResponseEntity {
        var contents: List<ApiLiveTimelineResponseEntity.LiveEpisodeContent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> contents = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contents", "contents", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiLiveTimelineResponseEntity(
            contents ?: throw Util.missingProperty("contents", "contents", reader),
        )
    }

    /**
     * A null argument throws, so wrap the adapter with nullSafe() when the entity may be null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiLiveTimelineResponseEntity?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("contents")
        listAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiLiveTimelineResponseEntity)"

    private companion object {
        val OPTIONS: JsonReader.Options = JsonReader.Options.of("contents")
    }
}
