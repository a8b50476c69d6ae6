/*
 * Draws a small, fixed-height button with a centred label and an optional icon on either side,
 * followed by previews of each button type, icon layout, a narrower width and the disabled state.
 * One buttonType drives three styling helpers: TVerButtonColors for the fill, TVerBorderStroke for
 * the border and TVerObjectColor for the icon tint. The border and tint helpers also take enabled,
 * so both restyle when the button is disabled.
 */
package jp.miveza.hamiand1.tver.core.design.component.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons
import jp.miveza.hamiand1.designsystem.theme.TVerRadiusShape
import jp.miveza.hamiand1.designsystem.theme.TVerSizing
import jp.miveza.hamiand1.tver.core.design.theme.TVerTypography

/**
 * Height is fixed at TVerSizing.S_300, while width defaults to 280.dp and can be overridden.
 * enabled and buttonType have no defaults, so every caller must pass them. The trailing clickable
 * lambda becomes the Material3 onClick, which Button does not fire while enabled is false.
 */
@Composable
fun SSizeButton(
    mainText: String,
    width: Dp = 280.dp,
    enabled: Boolean,
    buttonType: ButtonType,
    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,
    clickable: () -> Unit
) {
    // contentPadding is zeroed so the inner Column spans the whole button and the centring below
    // uses the full width rather than a padded area.
    Button(
        onClick = clickable,
        modifier = Modifier
            .height(TVerSizing.S_300)
            .width(width),
        enabled = enabled,
        shape = TVerRadiusShape.S_50,
        colors = TVerButtonColors(buttonType = buttonType),
        border = TVerBorderStroke(buttonType = buttonType, enabled = enabled),
        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
    ) {
        // fillMaxSize plus centring on both axes puts the wrapped Row in the middle. The label and
        // any icons therefore move as one group, and Arrangement.Start only orders items inside
        // that group.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                //左アイコン
                if (leftIcon != null) {
                    // The box is TVerSizing.S_150 square with 1.dp padding on each side, so the
                    // icon gets 2.dp less than the box in each dimension. The right-hand icon
                    // repeats this box so both sides match.
                    Box(
                        modifier = Modifier
                            .size(TVerSizing.S_150)
                            .padding(1.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = leftIcon,
                            contentDescription = null,
                            tint = TVerObjectColor(buttonType, enabled)
                        )
                    }
                    // The 4.dp gap is emitted only together with an icon and always sits between
                    // that icon and the label, so a button without icons has no stray offset.
                    Spacer(Modifier.width(4.dp))
                }
                // TextAlign.Center only matters when the label wraps onto several lines. A single
                // line is already centred by the Column.
                Text(
                    text = mainText,
                    textAlign = TextAlign.Center,
                    style = TVerTypography.provideTVerTypography(TVerTypography.TypographyType.BUTTON_SMALL)
                )
                if (rightIcon != null) {
                    Spacer(Modifier.width(4.dp))
                    Box(
                        modifier = Modifier
                            .size(TVerSizing.S_150)
                            .padding(1.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = rightIcon,
                            contentDescription = null,
                            tint = TVerObjectColor(buttonType, enabled)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Every preview passes an empty click lambda. The second getIcon argument is true alongside
 * PRIMARY and DESTRUCTIVE and false alongside SECONDARY and TERTIARY.
 */
@Preview
@Composable
fun SSizeButtonPreview() {
    SSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.PRIMARY
    ) { }
}

@Preview
@Composable
fun SSizeButtonPreviewLeftIcon() {
    SSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true)
    ) { }
}

/**
 * Shows the width override at 120.dp with a left icon, well below the 280.dp default.
 */
@Preview
@Composable
fun SSizeButtonPreviewLeftIconWidth120() {
    SSizeButton(
        mainText = "テキスト",
        width = 120.dp,
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true)
    ) { }
}

@Preview
@Composable
fun SSizeButtonPreviewRightIcon() {
    SSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
    ) { }
}

/**
 * Both icons are present, so each side adds a box and a 4.dp gap around the label.
 */
@Preview
@Composable
fun SSizeButtonPreviewBothIcon() {
    SSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true)
    ) { }
}

@Preview
@Composable
fun SSizeButtonPreviewBothIconSecondary() {
    SSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.SECONDARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false)
    ) { }
}

/**
 * With enabled false, TVerBorderStroke and TVerObjectColor both receive it and render their
 * disabled variants.
 */
@Preview
@Composable
fun SSizeButtonPreviewBothIconSecondaryDisable() {
    SSizeButton(
        mainText = "テキスト",
        enabled = false,
        buttonType = ButtonType.SECONDARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false)
    ) { }
}

@Preview
@Composable
fun SSizeButtonPreviewBothIconTertiary() {
    SSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.TERTIARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false)
    ) { }
}

@Preview
@Composable
fun SSizeButtonPreviewBothIconDestructive() {
    SSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.DESTRUCTIVE,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true)
    ) { }
}

/**
 * The same disabled state for PRIMARY with no icons, so only the fill and border change.
 */
@Preview
@Composable
fun SSizeButtonPreviewDisabled() {
    SSizeButton(
        mainText = "テキスト",
        enabled = false,
        buttonType = ButtonType.PRIMARY
    ) { }
}
