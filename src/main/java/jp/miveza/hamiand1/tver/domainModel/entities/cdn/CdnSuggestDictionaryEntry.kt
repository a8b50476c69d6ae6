/*
 * Holds one suggestion dictionary row read from JSON. At construction it derives readableList by
 * splitting i1 on "|" and picks a Type from t, and matching, ordering and the thumbnail flag all
 * read these values.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonClass
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import java.io.Serializable
import timber.log.Timber

@JsonClass(generateAdapter = true)
class CdnSuggestDictionaryEntry(
    val name: String,
    val i1: String,
    val o1: Int,
    val id: String,
    val t: String,
    val v: Int,
    val p: Int
) : Entity(), Serializable {

    /**
     * For example, "a||b|" gives [a, b], because the empty pieces are dropped.
     */
    val readableList = i1.split("|").filter { it.isNotEmpty() }

    /**
     * Only the exact strings "series" and "talent" map to their own types, and any other value
     * maps to DEFAULT.
     */
    val type: Type = when (t) {
        "series" -> Type.SERIES
        "talent" -> Type.TALENT
        else -> Type.DEFAULT
    }

    init {
        Timber.d("readableList: %s %s", name, readableList.toString())
    }

    enum class Type {
        SERIES,
        TALENT,
        DEFAULT,
    }

    fun isShowThumbnail(): Boolean {
        // Only the value 1 turns the thumbnail on.
        return p == 1
    }

    operator fun compareTo(other: CdnSuggestDictionaryEntry): Int {
        return this.o1 - other.o1
    }

    fun matches(keyword: String): Boolean {
        return readableList.find { it.contains(keyword) } != null
    }
}
