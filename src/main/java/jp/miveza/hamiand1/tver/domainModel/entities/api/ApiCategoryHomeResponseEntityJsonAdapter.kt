/*
 * Converts ApiCategoryHomeResponseEntity to and from JSON by handing each list field to a Moshi
 * adapter for that element type. Field names are matched against a prebuilt options table, so
 * reading dispatches on an index rather than comparing strings. Both fields are required and must
 * be non-null, and unknown keys are skipped.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiCategoryHomeResponseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCategoryHomeResponseEntity>() {
    /**
     * The order of names here fixes the branches in fromJson: 0 is categoryTabs and 1 is
     * components.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryTabs", "components")

    /**
     * Adapters are resolved once at construction, and the trailing name only labels error
     * messages.
     */
    private val listOfCategoryTabEntityAdapter: JsonAdapter<List<CategoryTabEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CategoryTabEntity::class.java), emptySet(), "categoryTabs")

    private val listOfApiHomeComponentEntityAdapter: JsonAdapter<List<ApiHomeComponentEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiHomeComponentEntity::class.java), emptySet(), "components")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ApiCategoryHomeResponseEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiCategoryHomeResponseEntity? {
        var categoryTabs: List<CategoryTabEntity>? = null
        var components: List<ApiHomeComponentEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not in options, and skipping both the name and its value keeps
            // the reader aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, while an absent key is caught after the
                    // loop. A repeated key overwrites the earlier value.
                    categoryTabs = listOfCategoryTabEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("categoryTabs", "categoryTabs", reader)
                }
                1 -> {
                    components = listOfApiHomeComponentEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("components", "components", reader)
                }
            }
        }
        reader.endObject()
        // missingProperty fires when a key never appeared; for example, {"categoryTabs":[]} alone
        // fails on components.
        return ApiCategoryHomeResponseEntity(
                categoryTabs = categoryTabs ?: throw Util.missingProperty("categoryTabs", "categoryTabs", reader),
                components = components ?: throw Util.missingProperty("components", "components", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiCategoryHomeResponseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryTabs")
        listOfCategoryTabEntityAdapter.toJson(writer, value_.categoryTabs)
        writer.name("components")
        listOfApiHomeComponentEntityAdapter.toJson(writer, value_.components)
        writer.endObject()
    }
}
