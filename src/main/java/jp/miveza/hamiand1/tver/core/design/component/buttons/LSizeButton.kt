/*
 * Draws a fixed-height Material 3 button whose label and optional left and right icons are centred
 * as one group. The caller's buttonType and enabled flag are passed to same-package helpers that
 * return the border, the button colours and the icon tint. Those values go to Button, which holds
 * a full-size Column. The Column centres a Row that emits the left icon and gap, the text, and the
 * right gap and icon, in that order. The composable keeps no state. The preview functions only
 * call LSizeButton with different types, widths, icons and enabled values.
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
 * メインテキストのみのLサイズボタン（width: 280dp）
 */
@Composable
fun LSizeButton(
    mainText: String,
    width: Dp = 280.dp,
    enabled: Boolean,
    buttonType: ButtonType,
    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,
    clickable: () -> Unit
){
    // The height is always TVerSizing.S_600, and only the width can be changed. Zero
    // contentPadding lets the Column cover the whole button, so centring is measured against the
    // full button rather than Material's default inset. TVerBorderStroke receives enabled, but
    // TVerButtonColors receives only buttonType. Material's Button then picks the disabled entries
    // of the returned colours itself when enabled is false.
    Button(
        onClick = clickable,
        modifier = Modifier
            .height(TVerSizing.S_600)
            .width(width),
        enabled = enabled,
        shape = TVerRadiusShape.S_50,
        border = TVerBorderStroke(buttonType, enabled),
        colors = TVerButtonColors(buttonType),
        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp),
    ){
        // fillMaxSize together with the Center arrangement and alignment keeps the content-sized
        // Row in the middle of the button on both axes, whatever width is passed.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally ,
        ) {
            // The Row wraps its children, so an icon shifts the text off-centre by the icon size
            // plus the 4 dp gap. Having both icons restores the symmetry.
            Row (
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon and its 4 dp spacer are emitted together or not at all. With a null
                // icon, the text sits alone with no stray gap.
                if(leftIcon != null) {
                    // The box is S_250 square with 1 dp padding on each side. The icon therefore
                    // gets an area 2 dp smaller than S_250 in each direction and is centred within
                    // it.
                    Box(
                        modifier = Modifier
                            .size(TVerSizing.S_250)
                            .padding(1.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A null contentDescription leaves the icon out of accessibility output,
                        // so only mainText is announced. The tint follows both buttonType and
                        // enabled. The Text sets no colour and uses whatever content colour Button
                        // provides.
                        Icon(
                            imageVector = leftIcon,
                            contentDescription = null,
                            tint = TVerObjectColor(buttonType, enabled)
                        )
                    }

                    Spacer(modifier = Modifier.width(4.dp))
                }

                // TextAlign.Center only matters when the text wraps onto several lines, because
                // the Text is sized to its content inside the Row.
                Text(
                    text = mainText,
                    textAlign = TextAlign.Center,
                    style = TVerTypography.provideTVerTypography(TVerTypography.TypographyType.BUTTON_LARGE)
                )

                // Here the spacer comes before the icon, so the 4 dp gap always lies between the
                // text and the icon.
                if(rightIcon != null) {
                    Spacer(modifier = Modifier.width(4.dp))

                    Box(
                        modifier = Modifier
                            .size(TVerSizing.S_250)
                            .padding(1.dp),
                        contentAlignment = Alignment.Center,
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
 * Every preview except the Width120 one leaves width unset and renders at the default 280 dp.
 */
@Preview(name = "LSizeButtonPreview")
@Composable
fun LSizeButtonPreview() {
    LSizeButton(
        "テキスト" ,
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        clickable = {}
    )
}

@Preview(name = "LSizeButtonPreviewNoneSecondary")
@Composable
fun LSizeButtonPreviewNoneSecondary() {
    // This preview is passed the same arguments as LSizeButtonPreview.
    LSizeButton(
        "テキスト" ,
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        clickable = {}
    )
}

@Preview(name = "LSizeButtonPreviewLeftIcon")
@Composable
fun LSizeButtonPreviewLeftIcon() {
    LSizeButton(
        "テキスト" ,
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

@Preview(name = "LSizeButtonPreviewLeftIconWidth120")
@Composable
fun LSizeButtonPreviewLeftIconWidth120() {
    // At 120 dp the icon box, the 4 dp gap and the text must fit in much less space than the
    // default width gives them.
    LSizeButton(
        "テキスト" ,
        width = 120.dp,
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

@Preview(name = "LSizeButtonPreviewRightIcon")
@Composable
fun LSizeButtonPreviewRightIcon() {
    LSizeButton(
        "テキスト" ,
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

@Preview(name = "LSizeButtonPreviewBothIcon")
@Composable
fun LSizeButtonPreviewBothIcon() {
    LSizeButton(
        "テキスト" ,
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

@Preview(name = "LSizeButtonPreviewBothIconAndNoneSecondary")
@Composable
fun LSizeButtonPreviewBothIconAndNoneSecondary() {
    LSizeButton(
        "テキスト" ,
        enabled = true,
        buttonType = ButtonType.PRIMARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

@Preview(name = "LSizeButtonPreviewBothIconSecondary")
@Composable
fun LSizeButtonPreviewBothIconSecondary() {
    // The SECONDARY and TERTIARY previews pass false as getIcon's second argument, while the
    // PRIMARY and DESTRUCTIVE previews pass true.
    LSizeButton(
        "テキスト" ,
        enabled = true,
        buttonType = ButtonType.SECONDARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        clickable = {}
    )
}

@Preview(name = "LSizeButtonPreviewBothIconSecondaryDisable")
@Composable
fun LSizeButtonPreviewBothIconSecondaryDisable() {
    // With enabled false, the icon tint comes from TVerObjectColor for the disabled case, and the
    // button and border take their disabled looks.
    LSizeButton(
        "テキスト" ,
        enabled = false,
        buttonType = ButtonType.SECONDARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        clickable = {}
    )
}

@Preview(name = "LSizeButtonPreviewBothIconTertiary")
@Composable
fun LSizeButtonPreviewBothIconTertiary() {
    LSizeButton(
        "テキスト" ,
        enabled = true,
        buttonType = ButtonType.TERTIARY,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
        clickable = {}
    )
}

@Preview(name = "LSizeButtonPreviewBothIconDestructive")
@Composable
fun LSizeButtonPreviewBothIconDestructive() {
    // DESTRUCTIVE is drawn with both icons, so its colours are shown for the border, the container
    // and the icon tint.
    LSizeButton(
        "テキスト" ,
        enabled = true,
        buttonType = ButtonType.DESTRUCTIVE,
        leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
        clickable = {}
    )
}

@Preview(name = "LSizeButtonPreviewDisabled")
@Composable
fun LSizeButtonPreviewDisabled() {
    // With no icons and enabled false, only the disabled text and button colours are shown.
    LSizeButton(
        "テキスト" ,
        enabled = false,
        buttonType = ButtonType.PRIMARY,
        clickable = {}
    )
}

@Preview(name = "LSizeButtonPreviewDisabledAndNoneSecondary")
@Composable
fun LSizeButtonPreviewDisabledAndNoneSecondary() {
    // This preview is passed the same arguments as LSizeButtonPreviewDisabled.
    LSizeButton(
        "テキスト" ,
        enabled = false,
        buttonType = ButtonType.PRIMARY,
        clickable = {}
    )
}
