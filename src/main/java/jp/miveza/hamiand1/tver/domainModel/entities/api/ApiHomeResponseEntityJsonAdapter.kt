/*
 * Reads and writes ApiHomeResponseEntity as JSON with Moshi, delegating each field to a
 * sub-adapter obtained from the Moshi instance at construction. fromJson collects the four keys in
 * any order into nullable locals, skips unknown keys, and builds the entity once the object is
 * closed. latestNews, components and categoryTabs are required and fail on a JSON null or on
 * absence, while popup may be null or missing. toJson writes the four keys in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiHomeResponseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiHomeResponseEntity>() {
    /**
     * Each name's position matches a case in fromJson (latestNews is 0, categoryTabs is 3); the
     * two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latestNews", "popup",
        "components", "categoryTabs")

    private val latestNewsEntityAdapter: JsonAdapter<ApiNewsLatestResponseEntity.LatestNewsEntity> =
            moshi.adapter(ApiNewsLatestResponseEntity.LatestNewsEntity::class.java, emptySet(),
            "latestNews")

    /**
     * Unlike the other adapters, this one is typed as nullable so that popup can hold null.
     */
    private val nullablePopupEntityAdapter: JsonAdapter<ApiHomeResponseEntity.PopupEntity?> =
            moshi.adapter(ApiHomeResponseEntity.PopupEntity::class.java, emptySet(), "popup")

    private val listOfApiHomeComponentEntityAdapter: JsonAdapter<List<ApiHomeComponentEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiHomeComponentEntity::class.java), emptySet(), "components")

    private val listOfCategoryTabEntityAdapter: JsonAdapter<List<CategoryTabEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CategoryTabEntity::class.java), emptySet(), "categoryTabs")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ApiHomeResponseEntity").append(')') }

    override fun fromJson(reader: JsonReader): ApiHomeResponseEntity {
        var latestNews: ApiNewsLatestResponseEntity.LatestNewsEntity? = null
        var popup: ApiHomeResponseEntity.PopupEntity? = null
        var components: List<ApiHomeComponentEntity>? = null
        var categoryTabs: List<CategoryTabEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latestNews = latestNewsEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latestNews", "latestNews", reader)
                }
                1 -> {
                    // popup has no null check, so an explicit JSON null and an absent key both end
                    // up as null.
                    popup = nullablePopupEntityAdapter.fromJson(reader)
                }
                2 -> {
                    components = listOfApiHomeComponentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components", "components", reader)
                }
                3 -> {
                    categoryTabs = listOfCategoryTabEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryTabs", "categoryTabs", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched key is consumed together with its value so that the next
                    // hasNext and selectName start at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values still null here were never seen in the object and fail with
        // missingProperty, while popup is passed through unchanged, null included.
        return ApiHomeResponseEntity(
            latestNews = latestNews ?: throw Util.missingProperty("latestNews", "latestNews", reader),
            popup = popup,
            components = components ?: throw Util.missingProperty("components", "components", reader),
            categoryTabs = categoryTabs ?: throw Util.missingProperty("categoryTabs", "categoryTabs", reader)
        )
    }

    /**
     * A null response is rejected unless the adapter is wrapped with nullSafe; each field is then
     * written through the adapter that reads it, with popup going through its nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ApiHomeResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latestNews")
        latestNewsEntityAdapter.toJson(writer, value_.latestNews)
        writer.name("popup")
        nullablePopupEntityAdapter.toJson(writer, value_.popup)
        writer.name("components")
        listOfApiHomeComponentEntityAdapter.toJson(writer, value_.components)
        writer.name("categoryTabs")
        listOfCategoryTabEntityAdapter.toJson(writer, value_.categoryTabs)
        writer.endObject()
    }
}
