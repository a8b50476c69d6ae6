/*
 * Holds schedule data for one area and date string, with per-broadcaster program lists, genre
 * colors and allowed view dates.
 */
package jp.miveza.hamiand1.tver.domainModel.entities

import java.io.Serializable
import java.util.ArrayList

class ProgramScheduleEntity(
    val contents: List<ProgramInformationEntity>,
    val area: Int,
    val date: String,
    val type: String,
    val genreColor : List<GenreEmphasisEntity>,
    val allowViewDate : List<String>,
): Entity(), Serializable {

    /**
     * Collects each content entry's broadcaster in list order, keeping duplicates; an empty
     * contents list yields an empty list.
     */
    fun getNetworks(): List<BroadcasterEntity> {
        val arr = ArrayList<BroadcasterEntity>()
        contents.forEach {
            arr.add(it.broadcaster)
        }
        return arr
    }
}
