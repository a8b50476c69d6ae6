/*
 * Draws a fixed-height Material 3 button with a centered label and optional icons on the left and
 * right, styled from a ButtonType. The button type picks the fill colors through TVerButtonColors.
 * The type and the enabled flag together pick the border through TVerBorderStroke and the icon
 * tint through TVerObjectColor, so a disabled button restyles its border and icons as well as
 * blocking clicks. The preview functions render several combinations of type, width, icons and
 * enabled state.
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
 * Height always comes from TVerSizing.S_400, while width defaults to 280.dp and can be overridden.
 * The callback is named clickable and goes straight to onClick.
 */
@Composable
fun MSizeButton(
    mainText: String,
    width: Dp = 280.dp,
    enabled: Boolean,
    buttonType: ButtonType,
    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,
    clickable: () -> Unit,
) {
    // Text colors come only from buttonType, but the border and icon tint also read enabled, so
    // all three helpers must get the same buttonType to stay consistent.
    Button(
        onClick = clickable,
        modifier = Modifier
            .height(TVerSizing.S_400)
            .width(width),
        enabled = enabled,
        shape = TVerRadiusShape.S_50,
        colors = TVerButtonColors(buttonType = buttonType),
        border = TVerBorderStroke(
            buttonType = buttonType,
            enabled = enabled,
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // fillMaxSize plus both center settings keeps the Row in the middle of the button whatever
        // its width.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon box and its 4.dp gap are drawn only when leftIcon is non-null. With no
                // icon, nothing is added and the text stays exactly centered.
                leftIcon?.let { icon ->
                    Box(
                        modifier = Modifier
                            .size(TVerSizing.S_200)
                            .padding(1.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // contentDescription is null, so accessibility services announce only
                        // mainText. Tint is recomputed from buttonType and enabled, not inherited
                        // from the button's content color.
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            tint = TVerObjectColor(buttonType, enabled),
                        )
                    }
                    // The spacer sits after the left icon, so it separates icon and text only when
                    // the icon exists.
                    Spacer(modifier = Modifier.width(4.dp))
                }

                // TextAlign.Center only affects text that wraps onto several lines, for example a
                // long label in a 120.dp button. A single line is already centered by the Column.
                Text(
                    text = mainText,
                    style = TVerTypography.provideTVerTypography(
                        type = TVerTypography.TypographyType.BUTTON_MEDIUM,
                    ),
                    textAlign = TextAlign.Center
                )

                // The right icon mirrors the left one, but its spacer comes first, so the 4.dp gap
                // always sits between the text and the icon.
                rightIcon?.let { icon ->
                    Spacer(modifier = Modifier.width(4.dp))
                    Box(
                        modifier = Modifier
                            .size(TVerSizing.S_200)
                            .padding(1.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            tint = TVerObjectColor(buttonType, enabled),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Each preview passes an empty click lambda and the same sample label. They differ only in width,
 * icons, type and enabled.
 */
@Preview
@Composable
fun MSizeButtonPreview() {
    MSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        clickable = {}
    )
}

@Preview
@Composable
fun MSizeButtonPreviewLeftIcon() {
    MSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

/**
 * Narrowing the width to 120.dp while keeping the fixed height shows how an icon and text fit in a
 * small button.
 */
@Preview
@Composable
fun MSizeButtonPreviewLeftIconWidth120() {
    MSizeButton(
        mainText = "テキスト",
        width = 120.dp,
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

@Preview
@Composable
fun MSizeButtonPreviewRightIcon() {
    MSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

@Preview
@Composable
fun MSizeButtonPreviewBothIcon() {
    MSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

@Preview
@Composable
fun MSizeButtonPreviewBothIconSecondary() {
    MSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.SECONDARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        clickable = {}
    )
}

/**
 * With enabled = false, Button ignores clicks, and TVerBorderStroke and TVerObjectColor receive
 * false, so the border and both icons use their disabled styling.
 */
@Preview
@Composable
fun MSizeButtonPreviewBothIconSecondaryDisable() {
    MSizeButton(
        mainText = "テキスト",
        enabled = false,
        buttonType = ButtonType.SECONDARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        clickable = {}
    )
}

@Preview
@Composable
fun MSizeButtonPreviewBothIconTertiary() {
    MSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.TERTIARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        clickable = {}
    )
}

@Preview
@Composable
fun MSizeButtonPreviewBothIconDestructive() {
    MSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.DESTRUCTIVE,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

/**
 * This shows the disabled PRIMARY style with no icons, so only the button colors and border
 * reflect the disabled state.
 */
@Preview
@Composable
fun MSizeButtonPreviewDisabled() {
    MSizeButton(
        mainText = "テキスト",
        enabled = false,
        buttonType = ButtonType.PRIMARY,
        clickable = {}
    )
}
