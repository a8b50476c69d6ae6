/*
 * Draws one design-system button by picking a size-specific composable from ButtonSize and running
 * it inside ButtonRippleTheme, so every variant gets the same wrapper. Sizes L, M and S receive
 * all arguments, including width (default 280.dp) and both optional icons. The icon sizes receive
 * only the type, the size, the left icon and the click handler. The preview functions below draw
 * one button per ButtonType entry for each size, stacked in a padded column with 8.dp gaps, so a
 * new ButtonType shows up in every preview without edits here.
 */
package jp.miveza.hamiand1.tver.core.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons
import jp.miveza.hamiand1.tver.core.design.component.buttons.ButtonRippleTheme
import jp.miveza.hamiand1.tver.core.design.component.buttons.ButtonSize
import jp.miveza.hamiand1.tver.core.design.component.buttons.ButtonType
import jp.miveza.hamiand1.tver.core.design.component.buttons.IconButton
import jp.miveza.hamiand1.tver.core.design.component.buttons.LSizeButton
import jp.miveza.hamiand1.tver.core.design.component.buttons.MSizeButton
import jp.miveza.hamiand1.tver.core.design.component.buttons.SSizeButton

//インプット Enable
// インプット　ボタンサイズ L, M, S, L Icon, S Icon
// インプット　ボタン　ボタンテキスト
//デフォルトでは幅は280
@Composable
fun AtomButton(
    mainText:String,
    width:Dp =280.dp,
    enabled: Boolean,
    buttonSize: ButtonSize,
    buttonType: ButtonType,
    leftIcon: ImageVector?= null,
    rightIcon: ImageVector? = null,
    clickable : ()-> Unit
){


    // ButtonRippleTheme wraps the whole when block, so the chosen button is composed inside it;
    // moving a branch out of this lambda would draw that button without ButtonRippleTheme around
    // it.
    ButtonRippleTheme {

        // Dispatch is by exact enum value: for example, ButtonSize.M goes to MSizeButton with the
        // caller's mainText, width, enabled flag, type and icons. Any size not listed falls to the
        // empty else branch and draws nothing.
        when (buttonSize) {
            // The L, M and S branches differ only in which composable they call, so a new
            // AtomButton parameter must be passed through in all three to keep the sizes
            // consistent.
            ButtonSize.L -> {
                LSizeButton(
                    mainText = mainText,
                    width = width,
                    enabled = enabled,
                    buttonType = buttonType,
                    leftIcon = leftIcon,
                    rightIcon = rightIcon,
                    clickable = clickable
                )
            }

            ButtonSize.M -> {
                MSizeButton(
                    mainText = mainText,
                    width = width,
                    enabled = enabled,
                    buttonType = buttonType,
                    leftIcon = leftIcon,
                    rightIcon = rightIcon,
                    clickable = clickable
                )
            }

            ButtonSize.S -> {
                SSizeButton(
                    mainText = mainText,
                    width = width,
                    enabled = enabled,
                    buttonType = buttonType,
                    leftIcon = leftIcon,
                    rightIcon = rightIcon,
                    clickable = clickable
                )
            }

            // Both icon sizes share IconButton, which gets the real buttonSize so it can tell
            // L_ICON from S_ICON. mainText, width, enabled and rightIcon are not passed, so they
            // have no effect for these sizes, and every icon button built here takes no enabled
            // flag.
            ButtonSize.L_ICON, ButtonSize.S_ICON -> {
                // leftIcon!! makes a non-null leftIcon a precondition for L_ICON and S_ICON:
                // calling with either size and no leftIcon throws NullPointerException during
                // composition.
                IconButton(
                    buttonType = buttonType,
                    buttonSize = buttonSize,
                    icon = leftIcon!!,
                    clickable = clickable
                )
            }

            else -> {}
        }


    }

}


/**
 * Preview for size L: one enabled button per ButtonType, labelled with the size and the enum name,
 * such as "L + " followed by the type name, with a no-op click handler.
 */
@Preview(showBackground = true)
@Composable
fun AtomButtonPreviewLSize() {
    // The column centres each button horizontally, and every button uses the 280.dp default width
    // because no width is passed.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ButtonType.entries keeps declaration order, so the buttons appear from top to bottom in
        // the order the types are declared.
        ButtonType.entries.forEach { type ->
            AtomButton(
                "L + ${type.name}",
                enabled = true,
                buttonSize =  ButtonSize.L,
                buttonType = type,
                leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
                rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
                clickable = {}
            )
            // The spacer follows every button, including the last, so each one has an 8.dp gap
            // below it.
            Spacer(Modifier.height(8.dp))
        }
    }
}
/**
 * Same layout as the L preview but with ButtonSize.M, so the two sizes can be compared with the
 * same labels, icons and width.
 */
@Preview(showBackground = true)
@Composable
fun AtomButtonPreviewMSize() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One M button per type, with the INFORMATION_CIRCLE icon on both sides, fetched with
        // getIcon's second argument false on the left and true on the right.
        ButtonType.entries.forEach { type ->
            AtomButton(
                "M + ${type.name}",
                enabled = true,
                buttonSize =  ButtonSize.M,
                buttonType = type,
                leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
                rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * S-size counterpart of the L and M previews, with the same icons and the same no-op click
 * handler.
 */
@Preview(showBackground = true)
@Composable
fun AtomButtonPreviewSSize() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ButtonType.entries.forEach { type ->
            AtomButton(
                "S + ${type.name}",
                enabled = true,
                buttonSize =  ButtonSize.S,
                buttonType = type,
                leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
                rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}
/**
 * Icon-size preview: HEART is passed as leftIcon, which meets the non-null requirement of the icon
 * branch. The label and rightIcon are passed too, but IconButton never receives them.
 */
@Preview(showBackground = true)
@Composable
fun AtomButtonPreviewLIconSize() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each type yields one L_ICON button showing only the left HEART icon; the "L Icon + "
        // label is not drawn.
        ButtonType.entries.forEach { type ->
            AtomButton(
                "L Icon + ${type.name}",
                enabled = true,
                buttonSize =  ButtonSize.L_ICON,
                buttonType = type,
                leftIcon = TVerIcons.getIcon(TVerIconType.HEART, true),
                rightIcon = TVerIcons.getIcon(TVerIconType.HEART, true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Same as the L icon preview but with ButtonSize.S_ICON, so both icon sizes show the same HEART
 * icon for each ButtonType.
 */
@Preview(showBackground = true)
@Composable
fun AtomButtonPreviewSIconSize() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The leftIcon passed here is what keeps the leftIcon!! in AtomButton from throwing for
        // S_ICON.
        ButtonType.entries.forEach { type ->
            AtomButton(
                "S Icon + ${type.name}",
                enabled = true,
                buttonSize =  ButtonSize.S_ICON,
                buttonType = type,
                leftIcon = TVerIcons.getIcon(TVerIconType.HEART, true),
                rightIcon = TVerIcons.getIcon(TVerIconType.HEART, true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AtomButtonDarkModePreviewLSize() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ButtonType.entries.forEach { type ->
            AtomButton(
                "L + ${type.name}",
                enabled = true,
                buttonSize =  ButtonSize.L,
                buttonType = type,
                leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
                rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AtomButtonDarkModePreviewMSize() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ButtonType.entries.forEach { type ->
            AtomButton(
                "M + ${type.name}",
                enabled = true,
                buttonSize =  ButtonSize.M,
                buttonType = type,
                leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
                rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AtomButtonDarkModePreviewSSize() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ButtonType.entries.forEach { type ->
            AtomButton(
                "S + ${type.name}",
                enabled = true,
                buttonSize =  ButtonSize.S,
                buttonType = type,
                leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
                rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}
@Preview(showBackground = true)
@Composable
fun AtomButtonDarkModePreviewLIconSize() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ButtonType.entries.forEach { type ->
            AtomButton(
                "L Icon + ${type.name}",
                enabled = true,
                buttonSize =  ButtonSize.L_ICON,
                buttonType = type,
                leftIcon = TVerIcons.getIcon(TVerIconType.HEART, true),
                rightIcon = TVerIcons.getIcon(TVerIconType.HEART, true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AtomButtonDarkModePreviewSIconSize() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ButtonType.entries.forEach { type ->
            AtomButton(
                "S Icon + ${type.name}",
                enabled = true,
                buttonSize =  ButtonSize.S_ICON,
                buttonType = type,
                leftIcon = TVerIcons.getIcon(TVerIconType.HEART, true),
                rightIcon = TVerIcons.getIcon(TVerIconType.HEART, true),
                clickable = {}
            )
            // As in every preview here, the spacer sits inside the loop, so the column ends with
            // an 8.dp gap below the last button.
            Spacer(Modifier.height(8.dp))
        }
    }
}
