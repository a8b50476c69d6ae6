/*
 * Draws a square icon-only button. Its dimensions come from the size option, and its fill, icon
 * tint and border colours come from the type option. Three separate when blocks map each
 * ButtonType to theme colour roles. A Material 3 Button then wraps a single Icon, with no content
 * padding. The preview at the end renders the primary large variant with a heart icon.
 */
package jp.miveza.hamiand1.tver.core.design.component.buttons

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons
import jp.miveza.hamiand1.designsystem.theme.TVerRadiusShape
import jp.miveza.hamiand1.designsystem.theme.TVerSizing
import jp.miveza.hamiand1.tver.core.design.theme.TVerColor
import jp.miveza.hamiand1.tver.core.design.theme.TVerColor.ColorType

/**
 * The clickable callback is passed straight through as onClick, and the button is always created
 * enabled.
 */
@Composable
fun IconButton(
    buttonType: ButtonType,
    buttonSize: ButtonSize,
    icon: ImageVector,
    clickable: () -> Unit,
) {
    // These have no initializers, so Kotlin's definite-assignment check requires every branch of
    // the when below to set both of them.
    val iconSize: DpSize
    val size: Dp

    //　サイズ
    when (buttonSize) {
        // Example: L_ICON gives an outer size of S_400 and a 16.67 by 15 dp icon.
        ButtonSize.L_ICON -> {
            size = TVerSizing.S_400
            iconSize = DpSize(
                16.67.dp,
                15.dp,
            )
        }

        // The S_ICON icon is 13.33 by 12 dp, exactly 80 percent of the large icon in both
        // directions, so the width-to-height ratio stays the same.
        ButtonSize.S_ICON -> {
            size = TVerSizing.S_300
            iconSize = DpSize(
                13.33.dp,
                12.dp,
            )
        }

        else -> {
            size = TVerSizing.S_400
            iconSize = DpSize(
                16.67.dp,
                15.dp,
            )
        }
    }

    // バックグランドカラー
    val containerColor = when (buttonType) {
        ButtonType.PRIMARY -> {
            TVerColor.provideTVerColor(ColorType.SURFACE_ACCENT)
        }
        ButtonType.SECONDARY -> {
            TVerColor.provideTVerColor(ColorType.SURFACE_INVERSE)
        }
        // SECONDARY and TERTIARY share the inverse surface and differ only in their content and
        // border colours.
        ButtonType.TERTIARY -> {
            TVerColor.provideTVerColor(ColorType.SURFACE_INVERSE)
        }
        ButtonType.DESTRUCTIVE -> {
            TVerColor.provideTVerColor(ColorType.SURFACE_ATTENTION)
        }
        ButtonType.PLAIN -> {
            TVerColor.provideTVerColor(ColorType.COLORLESS)
        }
    }

    // コンテツカラー
    val contentColor = when (buttonType) {
        ButtonType.PRIMARY -> {
            TVerColor.provideTVerColor(ColorType.CONTENT_INVERSE)
        }
        ButtonType.SECONDARY -> {
            TVerColor.provideTVerColor(ColorType.CONTENT_ACCENT)
        }
        ButtonType.TERTIARY -> {
            TVerColor.provideTVerColor(ColorType.CONTENT_SECONDARY)
        }
        ButtonType.DESTRUCTIVE -> {
            TVerColor.provideTVerColor(ColorType.CONTENT_INVERSE)
        }
        ButtonType.PLAIN -> {
            TVerColor.provideTVerColor(ColorType.CONTENT_PRIMARY)
        }
    }

    // ボーダーカラー
    val borderColor = when (buttonType) {
        // PRIMARY, DESTRUCTIVE and PLAIN all take the COLORLESS role for the 1 dp stroke below.
        ButtonType.PRIMARY -> {
            TVerColor.provideTVerColor(ColorType.COLORLESS)
        }
        ButtonType.SECONDARY -> {
            TVerColor.provideTVerColor(ColorType.BORDER_ACCENT)
        }
        ButtonType.TERTIARY -> {
            TVerColor.provideTVerColor(ColorType.BORDER_SECONDARY)
        }
        ButtonType.DESTRUCTIVE -> {
            TVerColor.provideTVerColor(ColorType.COLORLESS)
        }
        ButtonType.PLAIN -> {
            TVerColor.provideTVerColor(ColorType.COLORLESS)
        }
    }

    // Modifier.size sets width and height to the same value, so the button is square before the
    // rounded shape is applied. Zero content padding keeps Material's default button padding from
    // crowding the icon.
    Button(
        onClick = clickable,
        modifier = Modifier
            .size(size),
        enabled = true,
        shape = TVerRadiusShape.S_ROUND,
        colors = ButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = contentColor,
            disabledContentColor = containerColor,
        ),
        border = BorderStroke(1.dp, borderColor),
        contentPadding = PaddingValues(0.dp),
    ) {
        // アイコン
        Icon(imageVector = icon, null, modifier = Modifier.size(iconSize), tint = contentColor)
    }
}

@Composable
@Preview
fun IconButtonPreview() {
    // The 16 dp padding leaves space around the button in the preview.
    Box(modifier = Modifier.padding(16.dp)) {
        IconButton(
            ButtonType.PRIMARY,
            ButtonSize.L_ICON,
            icon = TVerIcons.getIcon(TVerIconType.HEART, true),
            clickable = {

            },
        )
    }
}
