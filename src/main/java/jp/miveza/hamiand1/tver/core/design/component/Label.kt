/*
 * Draws a small rounded badge whose colors, horizontal padding and text style are all derived from
 * a LabelType and LabelSize, with colors also keyed on the system dark-theme flag. AtomLabel
 * computes every value first, then nests an inner padded Box inside an outer colored Box, so the
 * background also covers the padding. The previews render the Duration and Default types at sizes
 * L and S.
 */
package jp.miveza.hamiand1.tver.core.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.R
import jp.miveza.hamiand1.tver.core.design.component.labels.LabelSize
import jp.miveza.hamiand1.tver.core.design.component.labels.LabelType
import jp.miveza.hamiand1.tver.core.design.component.labels.labelBackgroundColor
import jp.miveza.hamiand1.tver.core.design.component.labels.labelPadding
import jp.miveza.hamiand1.tver.core.design.component.labels.labelTintColor
import jp.miveza.hamiand1.tver.core.design.component.labels.textStyle

@Composable
fun AtomLabel(
    modifier: Modifier = Modifier, labelType: LabelType, labelSize: LabelSize, optionText: String? = null,
) {
    // Both colors are derived from this one flag, so the background and text always come from the
    // same light or dark palette.
    val isSystemDarkMode = isSystemInDarkTheme()
    // 各値を算出
    val backColor = labelBackgroundColor(labelType = labelType, isForDarkTheme = isSystemDarkMode)
    val textColor = labelTintColor(labelType = labelType, isForDarkTheme = isSystemDarkMode)
    // Fall back to the type's default text when no text is given
    val text = when (labelType) {
        is LabelType.Duration -> optionText ?: stringResource(R.string.opened)
        is LabelType.Default -> optionText ?: stringResource(R.string.text_default)
    }

    // 表示
    Box(
        modifier = modifier.background(backColor, shape = RoundedCornerShape(2.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // テキストPadding
        val padding = labelPadding(labelSize)
        // Padding is only horizontal, so the label's height is set by the text alone.
        Box(
            modifier = Modifier.padding(start = padding, end = padding),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = text, style = textStyle(labelSize, textColor))
        }
    }
}

@Preview
@Composable
fun AtomLabelDurationPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The same text is used at both sizes, so the size-dependent padding and style can be
        // compared side by side.
        AtomLabel(labelType = LabelType.Duration, labelSize = LabelSize.L, optionText = "240分")
        AtomLabel(labelType = LabelType.Duration, labelSize = LabelSize.S, optionText = "240分")
    }
}

@Preview
@Composable
fun AtomLabelDefaultPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AtomLabel(labelType = LabelType.Default, labelSize = LabelSize.L, optionText = "デフォルト")
        AtomLabel(labelType = LabelType.Default, labelSize = LabelSize.S, optionText = "デフォルト")
    }
}
