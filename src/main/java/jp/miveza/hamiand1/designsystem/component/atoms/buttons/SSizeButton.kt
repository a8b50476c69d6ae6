/*
 * Renders a fixed-height, rounded Material 3 button with a centered text label and an optional
 * icon on either side. Its look comes from a ButtonType and an enabled flag. SSizeButton derives
 * the border, the button colors and the icon tint from that same pair of inputs, so a single type
 * value keeps all three in step. The preview functions call it with different types, widths, icon
 * placements and enabled states, so each variant can be inspected in the IDE.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.buttons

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
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonType
import jp.miveza.hamiand1.designsystem.component.atoms.params.TVerBorderStroke
import jp.miveza.hamiand1.designsystem.component.atoms.params.TVerButtonColors
import jp.miveza.hamiand1.designsystem.component.atoms.params.TVerObjectColor
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons
import jp.miveza.hamiand1.designsystem.theme.TVerRadiusShape
import jp.miveza.hamiand1.designsystem.theme.TVerSizing
import jp.miveza.hamiand1.designsystem.theme.TVerTypographyType
import jp.miveza.hamiand1.designsystem.theme.provideTVerTypography

/**
 * Only width and the two icons have defaults. The clickable lambda comes last, so callers can pass
 * it after the parentheses, as the previews do.
 */
@Composable
fun SSizeButton(
    mainText: String,
    width: Dp = 280.dp,
    enabled: Boolean,
    buttonType: ButtonType,
    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,
    clickable: () -> Unit,
) {

    // Height is fixed to the S_300 sizing token whatever the content is. Only the width is set by
    // the caller.
    val buttonWidth = Modifier
        .height(TVerSizing.S_300)
        .width(width)

    // The border uses both buttonType and enabled, so a disabled button can get a different
    // stroke. The colors object below takes only the type, and Button itself picks its enabled or
    // disabled entries from the enabled argument.
    val border = TVerBorderStroke(buttonType, enabled)

    val buttonColors = TVerButtonColors(buttonType)

    val borderShape = TVerRadiusShape.S_50

    // All-zero padding replaces Material's default content padding. This lets the Column below
    // fill the whole S_300 height and center the row itself.
    val contentPadding = PaddingValues(
        start = 0.dp,
        top = 0.dp,
        end = 0.dp,
        bottom = 0.dp
    )

    Button(
        onClick = clickable,
        modifier = buttonWidth,
        enabled = enabled,
        shape = borderShape,
        colors = buttonColors,
        border = border,
        contentPadding = contentPadding
    ) {
        // The Column fills the button and centers the row both ways, so the label stays centered
        // at any width, for example the 120.dp preview.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {

                // When leftIcon is null, neither the icon box nor its 4.dp spacer is emitted, so
                // the text is not pushed off center.
                if (leftIcon != null) {
                    // Each icon sits in an S_150 box with 1.dp of inner padding, which keeps both
                    // sides' icon slots the same size.
                    Box(
                        modifier = Modifier
                            .size(TVerSizing.S_150)
                            .padding(1.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // A null contentDescription marks the icon as decorative. The explicit
                        // tint is derived from the same type and enabled pair, so the icon follows
                        // the button's state.
                        Icon(
                            imageVector = leftIcon,
                            contentDescription = null,
                            tint = TVerObjectColor(buttonType, enabled)
                        )
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                }

                // No color is given, so the text takes the content color that Button provides from
                // buttonColors. The style is always LABEL_SMALL.
                Text(
                    text = mainText,
                    textAlign = TextAlign.Center,
                    style = provideTVerTypography(TVerTypographyType.LABEL_SMALL)
                )

                // This mirrors the left block, but the spacer comes before the box, so the 4.dp
                // gap always sits between the text and the icon.
                if (rightIcon != null) {
                    Spacer(modifier = Modifier.width(4.dp))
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
 * The minimal case uses the default 280.dp width, no icons and an empty trailing lambda.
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
 * This is the only preview that overrides width, showing the left-icon layout at 120.dp.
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
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true)
    ) { }
}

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

/**
 * From the secondary variant on, icons are requested with false as the second getIcon argument,
 * while the primary and destructive previews pass true.
 */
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
 * With enabled false, the border and the icon tint change together, because both are derived from
 * the same flag.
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
fun SSizeButtonPreviewBothIconQuaternary() {
    SSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.QUATERNARY,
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
 * This disabled preview has no icons, so only the border and the button colors show the disabled
 * state.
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
