/*
 * Reads and writes the ShortcutsEntity JSON object with Moshi: a latestUpdatedAt number and a
 * contents array of Shortcut objects. fromJson keeps both values in locals while it scans the keys
 * in any order and skips unknown ones. It builds the entity only after the closing brace. The list
 * adapter passes each array element to the adapter Moshi holds for Shortcut. toJson writes
 * latestUpdatedAt first, then contents.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity.ShortcutsEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity.ShortcutsEntity.Shortcut

class ApiHomeResponseEntity_ShortcutsEntityJsonAdapter(moshi: Moshi) :
        JsonAdapter<ShortcutsEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("latestUpdatedAt",
            "contents")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "latestUpdatedAt")

    /**
     * The parameterized List<Shortcut> type makes Moshi supply a list adapter that reads a JSON
     * array one element at a time. An empty array gives an empty list and passes the required
     * check; only a null or missing contents fails.
     */
    private val listOfShortcutAdapter: JsonAdapter<List<Shortcut>> =
            moshi.adapter<List<Shortcut>>(Types.newParameterizedType(List::class.java,
                    Shortcut::class.java), emptySet(), "contents")

    /**
     * 59 = 21 for the prefix, 37 for the class name and 1 for the closing parenthesis, the exact
     * length of the result.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("ApiHomeResponseEntity.ShortcutsEntity")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): ShortcutsEntity {
        var latestUpdatedAt: Long? = null
        var contents: List<Shortcut>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A latestUpdatedAt set to JSON null throws here at once, while a missing key
                // fails only after endObject.
                0 -> latestUpdatedAt = this.longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("latestUpdatedAt", "latestUpdatedAt", reader)
                1 -> contents = this.listOfShortcutAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contents", "contents", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key;
                    // skipValue also consumes a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShortcutsEntity(
                latestUpdatedAt = latestUpdatedAt ?: throw Util.missingProperty("latestUpdatedAt",
                        "latestUpdatedAt", reader),
                contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShortcutsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latestUpdatedAt")
        this.longAdapter.toJson(writer, value_.latestUpdatedAt)
        writer.name("contents")
        this.listOfShortcutAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }
}
