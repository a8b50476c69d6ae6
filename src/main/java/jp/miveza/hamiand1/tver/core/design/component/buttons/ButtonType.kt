/*
 * Maps each of five button styles to theme colors: container and content colors for the enabled
 * and disabled states, a 1.dp border color, and a standalone object color. Each function is a
 * composable that switches on ButtonType and resolves a TVerColor.ColorType through
 * provideTVerColor, so it must be called from composition. TVerButtonColors feeds Material's
 * ButtonDefaults, while TVerBorderStroke and TVerObjectColor take the enabled flag explicitly
 * because a BorderStroke or Color has no separate disabled value.
 */
package jp.miveza.hamiand1.tver.core.design.component.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.tver.core.design.theme.TVerColor

/**
 * Every when below lists all five constants as an expression, so adding a constant is a compile
 * error until each mapping handles it.
 */
enum class ButtonType {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    DESTRUCTIVE,
    PLAIN;
}

/**
 * Builds Material button colors; the Button itself picks the enabled or disabled pair from its own
 * enabled parameter.
 */
@Composable
fun TVerButtonColors(buttonType: ButtonType): ButtonColors {
    // PLAIN uses COLORLESS as its container in both states.
    val containerColor = when (buttonType) {
        ButtonType.PRIMARY -> TVerColor.provideTVerColor(TVerColor.ColorType.SURFACE_ACCENT)
        ButtonType.SECONDARY -> TVerColor.provideTVerColor(TVerColor.ColorType.SURFACE_DEFAULT)
        ButtonType.TERTIARY -> TVerColor.provideTVerColor(TVerColor.ColorType.SURFACE_INVERSE)
        ButtonType.DESTRUCTIVE -> TVerColor.provideTVerColor(TVerColor.ColorType.SURFACE_ATTENTION)
        ButtonType.PLAIN -> TVerColor.provideTVerColor(TVerColor.ColorType.COLORLESS)
    }

    // Only PRIMARY and DESTRUCTIVE keep SURFACE_DISABLED when disabled; the other three fall back
    // to COLORLESS.
    val disabledContainerColor = when (buttonType) {
        ButtonType.PRIMARY -> TVerColor.provideTVerColor(TVerColor.ColorType.SURFACE_DISABLED)
        ButtonType.SECONDARY -> TVerColor.provideTVerColor(TVerColor.ColorType.COLORLESS)
        ButtonType.TERTIARY -> TVerColor.provideTVerColor(TVerColor.ColorType.COLORLESS)
        ButtonType.DESTRUCTIVE -> TVerColor.provideTVerColor(TVerColor.ColorType.SURFACE_DISABLED)
        ButtonType.PLAIN -> TVerColor.provideTVerColor(TVerColor.ColorType.COLORLESS)
    }

    // PRIMARY and DESTRUCTIVE use CONTENT_INVERSE; the other three use CONTENT_PRIMARY.
    val contentColor = when (buttonType) {
        ButtonType.PRIMARY -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_INVERSE)
        ButtonType.SECONDARY -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_PRIMARY)
        ButtonType.TERTIARY -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_PRIMARY)
        ButtonType.DESTRUCTIVE -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_INVERSE)
        ButtonType.PLAIN -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_PRIMARY)
    }

    // Every type resolves to CONTENT_DISABLED here, so the when only keeps the same five-way shape
    // as the other mappings.
    val disabledContentColor = when (buttonType) {
        ButtonType.PRIMARY -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_DISABLED)
        ButtonType.SECONDARY -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_DISABLED)
        ButtonType.TERTIARY -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_DISABLED)
        ButtonType.DESTRUCTIVE -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_DISABLED)
        ButtonType.PLAIN -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_DISABLED)
    }

    return ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )
}

/**
 * PRIMARY, DESTRUCTIVE and PLAIN get COLORLESS in both states, so only SECONDARY and TERTIARY
 * change border color, from BORDER_SECONDARY to BORDER_DISABLED, when disabled.
 */
@Composable
fun TVerBorderStroke(buttonType: ButtonType, enabled: Boolean): BorderStroke {
    val borderColor =
        if (enabled) {
            when (buttonType) {
                ButtonType.PRIMARY -> TVerColor.provideTVerColor(TVerColor.ColorType.COLORLESS)
                ButtonType.SECONDARY -> TVerColor.provideTVerColor(TVerColor.ColorType.BORDER_SECONDARY)
                ButtonType.TERTIARY -> TVerColor.provideTVerColor(TVerColor.ColorType.BORDER_SECONDARY)
                ButtonType.DESTRUCTIVE -> TVerColor.provideTVerColor(TVerColor.ColorType.COLORLESS)
                ButtonType.PLAIN -> TVerColor.provideTVerColor(TVerColor.ColorType.COLORLESS)
            }
        } else {
            when (buttonType) {
                ButtonType.PRIMARY -> TVerColor.provideTVerColor(TVerColor.ColorType.COLORLESS)
                ButtonType.SECONDARY -> TVerColor.provideTVerColor(TVerColor.ColorType.BORDER_DISABLED)
                ButtonType.TERTIARY -> TVerColor.provideTVerColor(TVerColor.ColorType.BORDER_DISABLED)
                ButtonType.DESTRUCTIVE -> TVerColor.provideTVerColor(TVerColor.ColorType.COLORLESS)
                ButtonType.PLAIN -> TVerColor.provideTVerColor(TVerColor.ColorType.COLORLESS)
            }
        }
    // The width is fixed; only the color varies by type and state.
    return BorderStroke(1.dp, borderColor)
}

/**
 * Returns one color for content the caller draws itself, mirroring TVerButtonColors: enabled
 * matches contentColor and disabled matches disabledContentColor for the same type. For example,
 * TVerObjectColor(SECONDARY, true) gives CONTENT_PRIMARY and (SECONDARY, false) gives
 * CONTENT_DISABLED, exactly as TVerButtonColors(SECONDARY) does, so edits to one mapping need the
 * same edit here.
 */
@Composable
fun TVerObjectColor(buttonType: ButtonType, enabled: Boolean): Color {
    val color =
        if (enabled) {
            when (buttonType) {
                ButtonType.PRIMARY -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_INVERSE)
                ButtonType.SECONDARY -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_PRIMARY)
                ButtonType.TERTIARY -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_PRIMARY)
                ButtonType.DESTRUCTIVE -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_INVERSE)
                ButtonType.PLAIN -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_PRIMARY)
            }
        } else {
            // As with disabledContentColor, each type yields CONTENT_DISABLED.
            when (buttonType) {
                ButtonType.PRIMARY -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_DISABLED)
                ButtonType.SECONDARY -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_DISABLED)
                ButtonType.TERTIARY -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_DISABLED)
                ButtonType.DESTRUCTIVE -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_DISABLED)
                ButtonType.PLAIN -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_DISABLED)
            }
        }
    return color
}
