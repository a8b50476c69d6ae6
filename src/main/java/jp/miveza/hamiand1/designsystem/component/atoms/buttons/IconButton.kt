/*
 * Draws a square, rounded icon-only button whose size and colours come from design tokens. The
 * button size picks the container and icon dimensions. The button type picks three colours:
 * container, content and border. Each colour is resolved against the system dark-theme flag. The
 * resulting values go straight into a Material3 Button that holds a single tinted Icon. A preview
 * function shows one large primary button.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonSize
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonType
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons
import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens
import jp.miveza.hamiand1.designsystem.theme.TVerRadiusShape
import jp.miveza.hamiand1.designsystem.theme.TVerSizing
import jp.miveza.hamiand1.designsystem.theme.semantictokens.ContentPurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.SurfacePurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.contentToken
import jp.miveza.hamiand1.designsystem.theme.semantictokens.surfaceToken

/**
 * TVerアイコンボタン
 */
@Composable
fun IconButton(
    buttonType: ButtonType,
    buttonSize: ButtonSize,
    icon: ImageVector,
    clickable: () -> Unit,
) {
    // This flag is read once and passed to every surfaceToken and contentToken call, so all three
    // colours switch together between light and dark.
    val isDarkTheme = isSystemInDarkTheme()

    // Any ButtonSize other than the two icon sizes falls back to the large container, so
    // text-button sizes passed here still render.
    val containerSize = when (buttonSize) {
        ButtonSize.L_ICON -> TVerSizing.S_400
        ButtonSize.S_ICON -> TVerSizing.S_300
        else -> TVerSizing.S_400
    }

    // Icons are slightly wider than tall, for example 16.67 by 15 dp for L_ICON, and fall back to
    // the large size like the container.
    val iconSize = when (buttonSize) {
        ButtonSize.L_ICON -> DpSize(16.67f.dp, 15.dp)
        ButtonSize.S_ICON -> DpSize(13.33f.dp, 12.dp)
        else -> DpSize(16.67f.dp, 15.dp)
    }

    // These type mappings have no else branch, so adding a ButtonType value stops compilation
    // until all three are extended.
    val containerColor = when (buttonType) {
        ButtonType.PRIMARY -> surfaceToken(SurfacePurpose.ACCENT, isDarkTheme)
        ButtonType.SECONDARY -> surfaceToken(SurfacePurpose.INVERSE, isDarkTheme)
        ButtonType.TERTIARY -> surfaceToken(SurfacePurpose.INVERSE, isDarkTheme)
        ButtonType.QUATERNARY -> PrimitiveTokens.Default.COLORLESS
        ButtonType.DESTRUCTIVE -> surfaceToken(SurfacePurpose.ATTENTION, isDarkTheme)
        ButtonType.PLAIN -> PrimitiveTokens.Default.COLORLESS
    }

    // The same content colour is also passed explicitly as the Icon tint below.
    val contentColor = when (buttonType) {
        ButtonType.PRIMARY -> contentToken(ContentPurpose.INVERSE, isDarkTheme)
        ButtonType.SECONDARY -> contentToken(ContentPurpose.ACCENT, isDarkTheme)
        ButtonType.TERTIARY -> contentToken(ContentPurpose.SECONDARY, isDarkTheme)
        ButtonType.QUATERNARY -> contentToken(ContentPurpose.SECONDARY, isDarkTheme)
        ButtonType.DESTRUCTIVE -> contentToken(ContentPurpose.INVERSE, isDarkTheme)
        ButtonType.PLAIN -> contentToken(ContentPurpose.ACCENT, isDarkTheme)
    }

    // SECONDARY, TERTIARY and QUATERNARY outline the button in their content colour, so the border
    // matches the icon. The other types use the COLORLESS primitive.
    val borderColor = when (buttonType) {
        ButtonType.PRIMARY -> PrimitiveTokens.Default.COLORLESS
        ButtonType.SECONDARY -> contentToken(ContentPurpose.ACCENT, isDarkTheme)
        ButtonType.TERTIARY -> contentToken(ContentPurpose.SECONDARY, isDarkTheme)
        ButtonType.QUATERNARY -> contentToken(ContentPurpose.SECONDARY, isDarkTheme)
        ButtonType.DESTRUCTIVE -> PrimitiveTokens.Default.COLORLESS
        ButtonType.PLAIN -> PrimitiveTokens.Default.COLORLESS
    }

    // Zero content padding lets the icon sit centred in the full container instead of being
    // squeezed by Material's default button padding.
    Button(
        modifier = Modifier.size(containerSize),
        onClick = clickable,
        contentPadding = PaddingValues(0.dp),
        shape = TVerRadiusShape.S_ROUND,
        border = BorderStroke(
            1.dp,
            borderColor
        ),
        colors = ButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = contentColor,
            disabledContentColor = containerColor
        )
    ) {

        // The size modifier fixes the icon to the iconSize chosen above, independent of the
        // container.
        Icon(
            modifier = Modifier
                .size(iconSize),
            imageVector = icon,
            tint = contentColor,
            contentDescription = null,
        )
    }
}

/**
 * Two previews render the same content, one on a light background and one on a dark background
 * colour.
 */
@Preview(
    name = "IconButton",
    showBackground = true
)
@Preview(
    name = "IconButton - Dark Mode",
    showBackground = true,
    backgroundColor = 0xFF1A1A1A,
)
@Composable
fun IconButtonPreview() {
    Box(
        modifier = Modifier.padding(16.dp),
    ) {
        // Traced example: L_ICON with PRIMARY gives the S_400 container, a 16.67 by 15 dp icon, an
        // ACCENT surface, INVERSE content, and a COLORLESS border.
        IconButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.L_ICON,
            icon = TVerIcons.getIcon(TVerIconType.HEART, true),
            clickable = {}
        )
    }
}
