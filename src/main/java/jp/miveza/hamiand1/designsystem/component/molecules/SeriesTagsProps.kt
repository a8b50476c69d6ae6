/*
 * Holds the tag strings that SeriesTags shows, one chip per entry.
 */
package jp.miveza.hamiand1.designsystem.component.molecules

data class SeriesTagsProps(
    val tags: List<String>
)
