/*
 * Reads and writes one Shortcut JSON object with Moshi; Shortcut is the element type of
 * ShortcutsEntity.contents. All five keys are required: id, name, link, isDefault and updatedAt.
 * fromJson stores each value in a local when its key turns up, in any order, and skips unknown
 * keys. After the object closes it builds the Shortcut and fails on the first key that never
 * appeared. toJson writes all five keys in a fixed order.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity.ShortcutsEntity.Shortcut

class ApiHomeResponseEntity_ShortcutsEntity_ShortcutJsonAdapter(moshi: Moshi) :
        JsonAdapter<Shortcut>() {

    /**
     * Positions 0 to 4 in this table are the branch numbers in fromJson, so reordering one means
     * reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "link",
            "isDefault", "updatedAt")

    /**
     * One Int adapter serves both id and updatedAt; the name given here doesn't tie it to the id
     * field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * The same adapter serves both name and link, and both reject JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isDefault")

    /**
     * 68 = 21 + 46 + 1, the prefix, the nested class name and the closing parenthesis, the exact
     * length of the result.
     */
    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("ApiHomeResponseEntity.ShortcutsEntity.Shortcut")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): Shortcut {
        var id: Int? = null
        var name: String? = null
        var link: String? = null
        var isDefault: Boolean? = null
        var updatedAt: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                2 -> link = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
                        reader)
                3 -> isDefault = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isDefault", "isDefault", reader)
                // updatedAt is read as an Int, so a JSON number that doesn't fit in an Int fails
                // in the Int adapter instead of being widened.
                4 -> updatedAt = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in the order written, so when several keys are missing,
        // the first one in this list is the one reported.
        return Shortcut(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader),
                isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault",
                        reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Shortcut?) {
        // Writing null requires wrapping this adapter with nullSafe; without that, a null value
        // ends here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("link")
        this.stringAdapter.toJson(writer, value_.link)
        writer.name("isDefault")
        this.booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("updatedAt")
        this.intAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
