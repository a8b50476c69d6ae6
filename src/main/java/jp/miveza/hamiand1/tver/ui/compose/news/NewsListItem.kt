/*
 * Renders one selectable news entry as a clickable full-width column: a row with the category
 * label and the formatted date, then the title below. Colours and horizontal padding are chosen up
 * front from the flags and the window width class, so the layout itself has no branches.
 */
package jp.miveza.hamiand1.tver.ui.compose.news

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.window.core.layout.WindowWidthSizeClass
import jp.miveza.hamiand1.designsystem.theme.TVerSpacing
import jp.miveza.hamiand1.tver.core.design.component.AtomLabel
import jp.miveza.hamiand1.tver.core.design.component.labels.LabelSize
import jp.miveza.hamiand1.tver.core.design.component.labels.LabelType
import jp.miveza.hamiand1.tver.core.design.theme.TVerColor
import jp.miveza.hamiand1.tver.core.design.theme.TVerTypography
import jp.miveza.hamiand1.tver.util.DateUtil

/**
 * One row of the news list: label and open date above the title. A read item shows its title in
 * the secondary colour; the selected item has the accent background.
 */
@Composable
fun NewsListItem(
    title: String,
    category: String,
    readDateTime: Long,
    alreadyRead: Boolean,
    isSelected: Boolean,
    windowWidthSizeClass: WindowWidthSizeClass,
    onClick: () -> Unit,
) {
    // Only the COMPACT width class gets the narrower padding; every other class uses S_800.
    val horizontalSpace = if (windowWidthSizeClass == WindowWidthSizeClass.COMPACT) TVerSpacing.S_300 else TVerSpacing.S_800
    val backgroundColor =
        if (isSelected) TVerColor.ColorType.SURFACE_ACCENT_BG else TVerColor.ColorType.BACKGROUND_PRIMARY
    // Read state changes only the title colour; the date is always drawn in the secondary colour.
    val titleColor = if (alreadyRead) TVerColor.ColorType.CONTENT_SECONDARY else TVerColor.ColorType.CONTENT_PRIMARY

    // Modifier order matters: background and clickable come before padding, so the coloured area
    // and the touch target also cover the padded space, not just the content.
    Column(
        modifier = Modifier
            .background(TVerColor.provideTVerColor(backgroundColor))
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = horizontalSpace, vertical = TVerSpacing.S_200),
        verticalArrangement = Arrangement.spacedBy(TVerSpacing.S_50),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(TVerSpacing.S_100),
        ) {
            AtomLabel(optionText = category, labelType = LabelType.Default, labelSize = LabelSize.S)
            // readDateTime goes to DateUtil with a pattern giving year, month, day, weekday and
            // hour:minute; it stays on one line and is cut with an ellipsis if the row is too
            // narrow.
            Text(
                text = DateUtil.formatUnixTime("yyyy年M月d日(EEE)H:mm", readDateTime),
                style = TVerTypography.provideTVerTypography(
                    type = TVerTypography.TypographyType.CAPTION_MEDIUM,
                    color = TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_SECONDARY)
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The title may wrap to two lines and is then cut with an ellipsis, which keeps row
        // heights bounded.
        Text(
            text = title,
            style = TVerTypography.provideTVerTypography(
                type = TVerTypography.TypographyType.SUBTITLE_MULTIPLE,
                color = TVerColor.provideTVerColor(titleColor)
            ),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
