/*
 * Converts ApiSearchFilterContent to and from JSON and handles the defaulted isSelected parameter.
 * fromJson reads the four known keys, skips any others and records in a bit mask whether
 * isSelected appeared. If it did, fromJson calls the ordinary constructor; if it did not, it calls
 * a reflective constructor that takes the mask, so Kotlin supplies the default false. toJson
 * always writes all four keys.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ApiSearchFilterContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSearchFilterContent>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "name", "isSelected", "tags")

    /**
     * Shared by id and name; both reject JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelected")

    private val listOfApiSearchFilterTagAdapter: JsonAdapter<List<ApiSearchFilterTag>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiSearchFilterTag::class.java), emptySet(),
            "tags")

    /**
     * Caches the reflective default-argument constructor. It is volatile so a lookup done on one
     * thread is visible to others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ApiSearchFilterContent>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ApiSearchFilterContent").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiSearchFilterContent {
        // All bits set means every defaultable parameter is still unset; bit 2 (value 4) stands
        // for isSelected, the third constructor parameter.
        var mask = -1
        var id: String? = null
        var name: String? = null
        var isSelected: Boolean? = false
        var tags: List<ApiSearchFilterTag>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // Example: with isSelected present, mask goes from -1 (0xffffffff) to 0xfffffffb,
                // which the check after the loop matches.
                2 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    // Clear the bit of the defaulted isSelected parameter
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> tags = listOfApiSearchFilterTagAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tags", "tags", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality means isSelected was read, so isSelected!! is non-null and no default is
        // needed.
        if (mask == 0xfffffffb.toInt()) {
            return ApiSearchFilterContent(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    isSelected = isSelected!!,
                    tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
            )
        } else {
            // This is the signature of Kotlin's default-argument constructor: the declared
            // parameters, then the Int mask, then the marker, which is passed as null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: ApiSearchFilterContent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // The false initially stored in isSelected is ignored here, because bit 2 of mask
            // tells the constructor to use the declared default.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    isSelected,
                    tags ?: throw Util.missingProperty("tags", "tags", reader),
                    mask,
                    null
            )
        }
    }

    /**
     * Writes every key, including isSelected even when it still holds the default false.
     */
    override fun toJson(writer: JsonWriter, value_: ApiSearchFilterContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("tags")
        listOfApiSearchFilterTagAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
