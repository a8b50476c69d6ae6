/*
 * Data SeriesTitle displays: series feeds its SelectBox, broadcasts its separated text row.
 */
package jp.miveza.hamiand1.designsystem.component.molecules

import jp.miveza.hamiand1.designsystem.component.atoms.SelectBoxProps

data class SeriesTitleProps(
    val title: String,
    val seasonTitle: String,
    val broadcasts: List<String>,
    val series: List<SelectBoxProps>,
)
