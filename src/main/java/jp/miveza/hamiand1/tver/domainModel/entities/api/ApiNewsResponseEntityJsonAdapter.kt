/*
 * Converts the news-list JSON object to and from ApiNewsResponseEntity by passing the news array
 * to a List<NewsEntity> adapter obtained from Moshi. fromJson requires the news key to be present
 * and non-null and ignores all other keys. toJson writes only that key.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiNewsResponseEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiNewsResponseEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("news")

    /**
     * Types.newParameterizedType builds the List<NewsEntity> type at runtime so Moshi can supply a
     * list adapter that parses each item with the element adapter. One item failing its own
     * required-field checks fails the whole list.
     */
    private val listOfNewsEntityAdapter: JsonAdapter<List<ApiNewsResponseEntity.NewsEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiNewsResponseEntity.NewsEntity::class.java), emptySet(), "news")

    /**
     * 43 = 21 for "GeneratedJsonAdapter(" + 21 for the type name + 1 for ')'.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ApiNewsResponseEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiNewsResponseEntity {
        var news: List<ApiNewsResponseEntity.NewsEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array gives an empty list and passes; only JSON null is rejected
                    // here.
                    news = listOfNewsEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("news",
                            "news", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without news, such as {}, fails here after the whole object has been read.
        return ApiNewsResponseEntity(
            news = news ?: throw Util.missingProperty("news", "news", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiNewsResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("news")
        listOfNewsEntityAdapter.toJson(writer, value_.news)
        writer.endObject()
    }
}
