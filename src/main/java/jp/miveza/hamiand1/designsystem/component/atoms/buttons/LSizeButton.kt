/*
 * Draws a large design-system button whose content is a centred row of optional left icon, main
 * label and optional right icon, with an optional sub-label stacked underneath. The caller's
 * enabled flag and button type flow into the platform Button and into the border, colour and
 * icon-tint helpers, which set how each variant looks. The file also holds a set of previews that
 * pair the button types with different icon, sub-label, width and enabled settings.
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
 * Height comes from a fixed sizing token, while width defaults to 280.dp and can be narrowed (the
 * 120.dp preview). The colour helper receives only buttonType, but the border and icon-tint
 * helpers also receive enabled, so those two also depend on the enabled state.
 */
@Composable
            fun LSizeButton(
            mainText: String,
            secondary: String? = null,
            width: Dp = 280.dp,
            enabled: Boolean,
            buttonType: ButtonType,
            leftIcon: ImageVector? = null,
            rightIcon: ImageVector? = null,
            clickable: () -> Unit,
            ) {
            // Passing zero contentPadding lets the Column below fill the whole button, so centring
            // is measured against the full height and width instead of the area left inside
            // Button's default padding.
            Button(
            modifier = Modifier
            .height(TVerSizing.S_600)
            .width(width),
            onClick = clickable,
            enabled = enabled,
            border = TVerBorderStroke(buttonType, enabled),
            colors = TVerButtonColors(buttonType),
            shape = TVerRadiusShape.S_50,
            contentPadding = PaddingValues(0.dp)
            ) {
    // fillMaxSize together with the two Center settings puts the label row and the optional
    // sub-label, taken as one block, in the middle of the button on both axes.
    Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
    ) {
    // The Row wraps its content, so Arrangement.Start only sets the order icon, text, icon; the
    // Column's horizontal centring is what centres the whole group.
    Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
    ) {
    if (leftIcon != null) {
    // The box is a square of the sizing token, and padding(1.dp) applies to every side, so the
    // icon gets the token size minus 2.dp on each axis.
    Box(
    modifier = Modifier
    .size(TVerSizing.S_250)
    .padding(1.dp),
    contentAlignment = Alignment.Center
    ) {
    // A null contentDescription gives the icon no spoken label, so the text carries the button's
    // meaning; the tint is recomputed from buttonType and enabled.
    Icon(
    imageVector = leftIcon,
    contentDescription = null,
    tint = TVerObjectColor(buttonType, enabled)
    )                        }
    // The 4.dp gap is added only when an icon is present, so a button without icons has no stray
    // offset before the text.
    Spacer(modifier = Modifier.width(4.dp))
    }

    // textAlign = Center changes the layout only when the label wraps onto several lines, because
    // the Row sizes the Text to its content.
    Text(
    text = mainText,
    textAlign = TextAlign.Center,
    style = provideTVerTypography(TVerTypographyType.LABEL_LARGE),
    )
    // This mirrors the left-icon branch, but the spacer comes before the box so the gap always
    // sits between the text and the icon.
    if (rightIcon != null) {
    Spacer(modifier = Modifier.width(4.dp))

    Box(
    modifier = Modifier
    .size(TVerSizing.S_250)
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
    // When secondary is null, the Column holds only the Row, and vertical centring then places
    // that single row in the middle of the button.
    if (secondary != null) {
    Text(
    text = secondary,
    style = provideTVerTypography(TVerTypographyType.BUTTON_SUBTEXT),
    )
    }
    }
    }
    }

    /**
     * Uses the default 280.dp width with both labels and no icons, as a reference for the previews
     * that add icons.
     */
    @Preview
@Composable
fun LSizeButtonPreview() {
    LSizeButton(
        mainText = "テキスト",
        secondary = "サブテキスト",
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        clickable = {}
    )
}

@Preview
@Composable
fun LSizeButtonPreviewNoneSecondary() {
    LSizeButton(
        mainText = "テキスト",
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        clickable = {}
    )
}

@Preview
@Composable
fun LSizeButtonPreviewLeftIcon() {
    LSizeButton(
        mainText = "テキスト",
        secondary = "サブテキスト",
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

@Preview
@Composable
fun LSizeButtonPreviewLeftIconWidth120() {
    // At 120.dp the row has less room for the icon, gap and label, which tests how the content
    // handles a narrow width.
    LSizeButton(
        mainText = "テキスト",
        secondary = "サブテキスト",
        enabled = true,
        width = 120.dp,
        buttonType = ButtonType.PRIMARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

@Preview
@Composable
fun LSizeButtonPreviewRightIcon() {
    LSizeButton(
        mainText = "テキスト",
        secondary = "サブテキスト",
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

@Preview
@Composable
fun LSizeButtonPreviewBothIcon() {
    LSizeButton(
        mainText = "テキスト",
        secondary = "サブテキスト",
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

@Preview
@Composable
fun LSizeButtonPreviewBothIconAndNoneSecondary() {
    LSizeButton(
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
fun LSizeButtonPreviewBothIconSecondary() {
    // These previews pass false as getIcon's second argument, while the PRIMARY and DESTRUCTIVE
    // previews pass true.
    LSizeButton(
        mainText = "テキスト",
        secondary = "サブテキスト",
        enabled = true,
        buttonType = ButtonType.SECONDARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        clickable = {}
    )
}

@Preview
@Composable
fun LSizeButtonPreviewBothIconSecondaryDisable() {
    // With enabled = false, the Button ignores clicks, and the border and icon tint are built from
    // the disabled state.
    LSizeButton(
        mainText = "テキスト",
        secondary = "サブテキスト",
        enabled = false,
        buttonType = ButtonType.SECONDARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        clickable = {}
    )
}

@Preview
@Composable
fun LSizeButtonPreviewBothIconTertiary() {
    LSizeButton(
        mainText = "テキスト",
        secondary = "サブテキスト",
        enabled = true,
        buttonType = ButtonType.TERTIARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        clickable = {}
    )
}

@Preview
@Composable
fun LSizeButtonPreviewBothIconQuaternary() {
    LSizeButton(
        mainText = "テキスト",
        secondary = "サブテキスト",
        enabled = true,
        buttonType = ButtonType.QUATERNARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        clickable = {}
    )
}

@Preview
@Composable
fun LSizeButtonPreviewBothIconDestructive() {
    LSizeButton(
        mainText = "テキスト",
        secondary = "サブテキスト",
        enabled = true,
        buttonType = ButtonType.DESTRUCTIVE,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

@Preview
@Composable
fun LSizeButtonPreviewDisabled() {
    LSizeButton(
        mainText = "テキスト",
        secondary = "サブテキスト",
        enabled = false,
        buttonType = ButtonType.PRIMARY,
        clickable = {}
    )
}

@Preview
@Composable
fun LSizeButtonPreviewDisabledAndNoneSecondary() {
    // Passing null explicitly is the same as the default, so this renders the same layout as a
    // button with no sub-label.
    LSizeButton(
        mainText = "テキスト",
        secondary = null,
        enabled = false,
        buttonType = ButtonType.PRIMARY,
        clickable = {}
    )
}
