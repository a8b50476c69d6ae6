/*
 * Wraps a genre emphasis entity as a serializable view model holding its display name, color
 * integer and identifier. The companion builds one such model for each entry of a schedule's genre
 * color list.
 */
package jp.miveza.hamiand1.tver.domainModel.viewmodel

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.GenreEmphasisEntity
import jp.miveza.hamiand1.tver.domainModel.entities.ProgramScheduleEntity

/***
 * ジャンル強調情報
 */

class GenreEmphasisViewModel(genreEmphasisEntity: GenreEmphasisEntity) : Serializable {
    val genreTitle: String
    val genreColor: Int

    //ジャンルを一意に特定するid
    val genreId: String

    init {
        genreTitle = genreEmphasisEntity.name
        genreColor = genreEmphasisEntity.colorInt
        genreId = genreEmphasisEntity.genre
    }

    companion object {
        /**
         * Keeps the order of genreColor. An empty genre color list gives an empty list, and each
         * call builds a new list.
         */
        fun convertToGenreEmphasisInfo(programScheduleEntity: ProgramScheduleEntity): ArrayList<GenreEmphasisViewModel> {
            val result = ArrayList<GenreEmphasisViewModel>()

            programScheduleEntity.genreColor.forEach { genre ->
                val genreEmphasisInfo = GenreEmphasisViewModel(genre)

                result.add(genreEmphasisInfo)
            }

            return result
        }
    }
}
