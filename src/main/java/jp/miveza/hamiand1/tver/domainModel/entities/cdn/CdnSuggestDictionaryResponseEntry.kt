/*
 * Wraps the list of dictionary entries. For a keyword, it keeps the entries whose readable strings
 * contain it, ranks them, and returns at most the first length entries.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonClass
import jp.miveza.hamiand1.tver.domainModel.entities.Entity
import java.io.Serializable

@JsonClass(generateAdapter = true)
class CdnSuggestDictionaryResponseEntry(
    val contents: List<CdnSuggestDictionaryEntry>
) : Entity(), Serializable {
    /**
     * take returns fewer entries when fewer match and throws IllegalArgumentException when length
     * is negative.
     */
    fun getMatchedList(keyword: String, length: Int): List<CdnSuggestDictionaryEntry> = contents.asSequence()
        .filter { it.matches(keyword) }
        .sortedBy { it.o1 }
        .sortedBy {
            // The second sort is stable, so the earlier order by o1 breaks ties. For example, with
            // keyword "ab", "ab" (o1=5) at index 0 comes before "xab" (o1=1) at index 1.
            var min = Int.MAX_VALUE
            it.readableList.forEach { item ->
                val index = item.indexOf(keyword)
                if (index > -1) {
                    if (index < min) {
                        min = index
                    }
                }
            }
            // MAX_VALUE would remain only if no string contained the keyword, and the filter has
            // already removed such entries.
            return@sortedBy min
        }
        .take(length)
        .toList()
}
