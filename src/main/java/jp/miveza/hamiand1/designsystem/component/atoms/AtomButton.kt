/*
 * AtomButton picks a size-specific button composable from its ButtonSize argument and forwards the
 * caller's text, width, enabled flag, ButtonType, icons and click callback to it. The text sizes
 * (L, M, S) each get their own composable, and both icon-only sizes share IconButton, which also
 * receives the size itself. The preview functions below stack one button per ButtonType entry, top
 * to bottom, for each size. Each preview passes every argument, including ones the chosen branch
 * drops.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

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
import jp.miveza.hamiand1.designsystem.component.atoms.buttons.IconButton
import jp.miveza.hamiand1.designsystem.component.atoms.buttons.LSizeButton
import jp.miveza.hamiand1.designsystem.component.atoms.buttons.MSizeButton
import jp.miveza.hamiand1.designsystem.component.atoms.buttons.SSizeButton
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonSize
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonType
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons

/**
 * Width defaults to 280.dp. Of the text sizes, only L passes secondary on, so a secondary line
 * given with M or S is never drawn.
 */
@Composable
fun AtomButton(
    mainText: String,
    secondary: String? = null,
    width: Dp = 280.dp,
    enabled: Boolean,
    buttonSize: ButtonSize,
    buttonType: ButtonType,
    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,
    clickable: () -> Unit
) {
    // Each ButtonSize value needs a branch here, so a new size needs a new one. The icon-only
    // branch drops mainText, secondary, width, enabled and rightIcon, and the !! on leftIcon
    // throws NullPointerException during composition when it is null.
    when (buttonSize) {
        // Arguments are positional, so their order must match LSizeButton's parameters; swapping
        // leftIcon and rightIcon would still compile because both are ImageVector?, and would just
        // draw the icons on the wrong sides.
        ButtonSize.L -> LSizeButton(
            mainText,
            secondary,
            width,
            enabled,
            buttonType,
            leftIcon,
            rightIcon,
            clickable
        )

        // Same positional forwarding as L minus secondary, so MSizeButton's parameter order must
        // line up with this list.
        ButtonSize.M -> MSizeButton(
            mainText,
            width,
            enabled,
            buttonType,
            leftIcon,
            rightIcon,
            clickable
        )

        // Identical argument list to the M branch, passed to SSizeButton, so a caller can switch M
        // to S without touching the other arguments.
        ButtonSize.S -> SSizeButton(
            mainText,
            width,
            enabled,
            buttonType,
            leftIcon,
            rightIcon,
            clickable
        )

        // Icon-only sizes draw leftIcon, which must be set
        ButtonSize.L_ICON, ButtonSize.S_ICON -> IconButton(buttonType, buttonSize, leftIcon!!, clickable)
    }
}

/**
 * Renders the L size for every ButtonType in a centered Column with 16.dp padding, using the
 * outlined information icon on the left and the filled one on the right.
 */
@Preview
@Composable
fun AtomButtonPreviewLSize() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // entries yields ButtonType values in declaration order, and the label embeds each name,
        // so every row shows which type it draws.
        ButtonType.entries.forEach {
            AtomButton(
                mainText = "L + ${it.name}",
                secondary = "Secondary",
                enabled = true,
                buttonSize = ButtonSize.L,
                buttonType = it,
                leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, fill = false),
                rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, fill = true),
                clickable = {}
            )
            // The 8.dp spacer follows every button, the last one included, so the column ends with
            // a trailing gap.
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Same layout for the M size; the secondary text passed here never reaches MSizeButton, so it does
 * not appear.
 */
@Preview
@Composable
fun AtomButtonPreviewMSize() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One M button per ButtonType, labelled with "M + " and the entry name.
        ButtonType.entries.forEach {
            AtomButton(
                mainText = "M + ${it.name}",
                secondary = "Secondary",
                enabled = true,
                buttonSize = ButtonSize.M,
                buttonType = it,
                leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, fill = false),
                rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, fill = true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Same layout for the S size; as with M, secondary is dropped by AtomButton.
 */
@Preview
@Composable
fun AtomButtonPreviewSSize() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One S button per ButtonType, labelled with "S + " and the entry name.
        ButtonType.entries.forEach {
            AtomButton(
                mainText = "S + ${it.name}",
                secondary = "Secondary",
                enabled = true,
                buttonSize = ButtonSize.S,
                buttonType = it,
                leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, fill = false),
                rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, fill = true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Icon-only L preview: the mainText, secondary and rightIcon given here never reach IconButton, so
 * only the filled heart in leftIcon shows.
 */
@Preview
@Composable
fun AtomButtonPreviewLIconSize() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A non-null leftIcon is required on every row here, because the icon branch forces it
        // with !!.
        ButtonType.entries.forEach {
            AtomButton(
                mainText = "L Icon + ${it.name}",
                secondary = "Secondary",
                enabled = true,
                buttonSize = ButtonSize.L_ICON,
                buttonType = it,
                leftIcon = TVerIcons.getIcon(TVerIconType.HEART, fill = true),
                rightIcon = TVerIcons.getIcon(TVerIconType.HEART, fill = true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Icon-only S preview; as with L_ICON, only leftIcon and buttonType affect the drawn button.
 */
@Preview
@Composable
fun AtomButtonPreviewSIconSize() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each ButtonType gets one S_ICON row, all with the filled heart icon.
        ButtonType.entries.forEach {
            AtomButton(
                mainText = "S Icon + ${it.name}",
                secondary = "Secondary",
                enabled = true,
                buttonSize = ButtonSize.S_ICON,
                buttonType = it,
                leftIcon = TVerIcons.getIcon(TVerIconType.HEART, fill = true),
                rightIcon = TVerIcons.getIcon(TVerIconType.HEART, fill = true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Dark-mode L preview; it passes the same arguments as AtomButtonPreviewLSize and adds no setting
 * of its own.
 */
@Preview
@Composable
fun AtomButtonDarkModePreviewLSize() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Iterates every ButtonType, giving one L row per entry as in the light preview.
        ButtonType.entries.forEach {
            AtomButton(
                mainText = "L + ${it.name}",
                secondary = "Secondary",
                enabled = true,
                buttonSize = ButtonSize.L,
                buttonType = it,
                leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, fill = false),
                rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, fill = true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Dark-mode M preview, mirroring AtomButtonPreviewMSize argument for argument.
 */
@Preview
@Composable
fun AtomButtonDarkModePreviewMSize() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // secondary is set but dropped for the M size, as in the light variant.
        ButtonType.entries.forEach {
            AtomButton(
                mainText = "M + ${it.name}",
                secondary = "Secondary",
                enabled = true,
                buttonSize = ButtonSize.M,
                buttonType = it,
                leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, fill = false),
                rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, fill = true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Dark-mode S preview, mirroring AtomButtonPreviewSSize argument for argument.
 */
@Preview
@Composable
fun AtomButtonDarkModePreviewSSize() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One S row per ButtonType; secondary again does not reach SSizeButton.
        ButtonType.entries.forEach {
            AtomButton(
                mainText = "S + ${it.name}",
                secondary = "Secondary",
                enabled = true,
                buttonSize = ButtonSize.S,
                buttonType = it,
                leftIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, fill = false),
                rightIcon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, fill = true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Dark-mode L_ICON preview; only leftIcon and buttonType reach IconButton.
 */
@Preview
@Composable
fun AtomButtonDarkModePreviewLIconSize() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // mainText and rightIcon are set but unused by the icon-only branch.
        ButtonType.entries.forEach {
            AtomButton(
                mainText = "L Icon + ${it.name}",
                secondary = "Secondary",
                enabled = true,
                buttonSize = ButtonSize.L_ICON,
                buttonType = it,
                leftIcon = TVerIcons.getIcon(TVerIconType.HEART, fill = true),
                rightIcon = TVerIcons.getIcon(TVerIconType.HEART, fill = true),
                clickable = {}
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Dark-mode S_ICON preview, identical in arguments to AtomButtonPreviewSIconSize.
 */
@Preview
@Composable
fun AtomButtonDarkModePreviewSIconSize() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every ButtonType gets an S_ICON row with the filled heart as leftIcon.
        ButtonType.entries.forEach {
            AtomButton(
                mainText = "S Icon + ${it.name}",
                secondary = "Secondary",
                enabled = true,
                buttonSize = ButtonSize.S_ICON,
                buttonType = it,
                leftIcon = TVerIcons.getIcon(TVerIconType.HEART, fill = true),
                rightIcon = TVerIcons.getIcon(TVerIconType.HEART, fill = true),
                clickable = {}
            )
            // Trailing 8.dp spacer after each row, the last one included, matching the other
            // previews.
            Spacer(Modifier.height(8.dp))
        }
    }
}
