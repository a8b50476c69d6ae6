/*
 * Shows a centered empty-state block with an icon, a title, an optional sub-text and an optional
 * plain button, all tinted with the tertiary content color. The current window width size class is
 * read on each composition and picks the padding and the button size. The sub-text and the button
 * appear only when their strings are non-null. The click callback stays optional even when the
 * button is shown.
 */
package jp.miveza.hamiand1.tver.core.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.window.core.layout.WindowWidthSizeClass
import jp.miveza.hamiand1.designsystem.component.atoms.AtomButton
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonSize
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonType
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons
import jp.miveza.hamiand1.designsystem.theme.TVerRadius
import jp.miveza.hamiand1.designsystem.theme.TVerSizing
import jp.miveza.hamiand1.designsystem.theme.TVerSpacing
import jp.miveza.hamiand1.designsystem.theme.TVerTypographyType
import jp.miveza.hamiand1.tver.core.design.theme.TVerColor
import jp.miveza.hamiand1.tver.core.design.theme.TVerTypography

@Composable
fun ContentsEmpty(icon: ImageVector, title: String, subText: String? = null, buttonText: String? = null, onClick: (() -> Unit)? = null) {
    // The class comes from currentWindowAdaptiveInfo, so a resize or rotation that crosses a width
    // breakpoint recomposes with new padding and button size.
    val windowWidthSizeClass: WindowWidthSizeClass = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass
    // COMPACT gets S_200 horizontal and S_400 vertical padding, while MEDIUM and EXPANDED share
    // S_400 and S_600. Any other class value throws IllegalStateException during composition, and
    // every when below does the same.
    val padding: PaddingValues = when (windowWidthSizeClass) {
        WindowWidthSizeClass.COMPACT -> PaddingValues(horizontal = TVerSpacing.S_200, vertical = TVerSpacing.S_400)
        WindowWidthSizeClass.MEDIUM -> PaddingValues(horizontal = TVerSpacing.S_400, vertical = TVerSpacing.S_600)
        WindowWidthSizeClass.EXPANDED -> PaddingValues(horizontal = TVerSpacing.S_400, vertical = TVerSpacing.S_600)
        else -> throw IllegalStateException("Unknown Width size")
    }
    val titleTextType: TVerTypographyType = when (windowWidthSizeClass) {
        WindowWidthSizeClass.COMPACT -> TVerTypographyType.HEADLINE_MEDIUM
        WindowWidthSizeClass.MEDIUM -> TVerTypographyType.HEADLINE_LARGE
        WindowWidthSizeClass.EXPANDED -> TVerTypographyType.HEADLINE_LARGE
        else -> throw IllegalStateException("Unknown Width size")
    }
    val subTextTextType: TVerTypographyType = when (windowWidthSizeClass) {
        WindowWidthSizeClass.COMPACT -> TVerTypographyType.BODY_MEDIUM
        WindowWidthSizeClass.MEDIUM -> TVerTypographyType.BODY_LARGE
        WindowWidthSizeClass.EXPANDED -> TVerTypographyType.BODY_LARGE
        else -> throw IllegalStateException("Unknown Width size")
    }
    // COMPACT maps to ButtonSize.M, and MEDIUM or EXPANDED map to ButtonSize.L, so only the
    // narrowest class gets the smaller button.
    val buttonSize = when (windowWidthSizeClass) {
        WindowWidthSizeClass.COMPACT -> ButtonSize.M
        WindowWidthSizeClass.MEDIUM -> ButtonSize.L
        WindowWidthSizeClass.EXPANDED -> ButtonSize.L
        else -> throw IllegalStateException("Unknown Width size")
    }
    // Clip comes before padding, so the rounded corners bound the whole padded area. fillMaxWidth
    // after padding lets the block span the parent width with the padding inset inside it.
    val modifier = Modifier
        .clip(shape = RoundedCornerShape(size = TVerRadius.S_50))
        .padding(paddingValues = padding)
        .fillMaxWidth()
    // Children are separated by S_200 and centered horizontally. An omitted sub-text or button
    // adds no extra gap, because spacedBy only spaces items that are present.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = TVerSpacing.S_200),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon size, tint and content description stay the same for every width class.
        Icon(imageVector = icon, contentDescription = "注意", modifier = Modifier.size(size = TVerSizing.S_400), tint = TVerColor.provideTVerColor(type = TVerColor.ColorType.CONTENT_TERTIARY))
        // The title always uses TITLE_SMALL in the tertiary color, whatever the width class.
        Text(text = title, style = TVerTypography.provideTVerTypography(type = TVerTypography.TypographyType.TITLE_SMALL, color = TVerColor.provideTVerColor(type = TVerColor.ColorType.CONTENT_TERTIARY)))
        if (subText != null) {
            Text(
                text = subText,
                style = TVerTypography.provideTVerTypography(type = TVerTypography.TypographyType.CAPTION_MEDIUM, color = TVerColor.provideTVerColor(type = TVerColor.ColorType.CONTENT_TERTIARY))
            )
        }
        if (buttonText != null) {
            // The button is always enabled. With buttonText set and onClick null it still renders,
            // but a tap does nothing.
            AtomButton(mainText = buttonText, enabled = true, buttonSize = buttonSize, buttonType = ButtonType.PLAIN) {
                onClick?.invoke()
            }
        }
    }
}

@Preview
@Composable
private fun PreviewContentsEmpty() {
    // Only the icon and title are passed, so the preview renders no sub-text and no button.
    ContentsEmpty(
        icon = TVerIcons.getIcon(iconType = TVerIconType.EXCLAMATION_CIRCLE, false),
        title = "お知らせはまだありません",
    )
}
