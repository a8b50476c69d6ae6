/*
 * Turns a button type, the enabled state and the system dark-mode flag into colors taken from the
 * semantic surface, content and border tokens. Each of the three composables reads the dark-mode
 * flag on its own. Each then picks a value with a `when` over ButtonType that has no else branch,
 * so adding a new type will not compile until every `when` here handles it. Container and content
 * colors go into a Material3 ButtonColors as enabled/disabled pairs. The border and object color
 * instead take `enabled` directly and return a single value. Types with no fill or no outline use
 * the primitive COLORLESS, which does not vary with dark mode.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.params

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens
import jp.miveza.hamiand1.designsystem.theme.semantictokens.borderToken
import jp.miveza.hamiand1.designsystem.theme.semantictokens.BorderPurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.contentToken
import jp.miveza.hamiand1.designsystem.theme.semantictokens.ContentPurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.surfaceToken
import jp.miveza.hamiand1.designsystem.theme.semantictokens.SurfacePurpose

@Composable
fun TVerButtonColors(buttonType: ButtonType): ButtonColors {
    // Follows the system setting, so it must be called from composition.
    val isDarkTheme = isSystemInDarkTheme()
    // The Button that receives these colors chooses between the enabled and disabled pairs itself,
    // which is why this function takes no enabled flag.
    return ButtonDefaults.buttonColors(
        containerColor = when (buttonType) {
            ButtonType.PRIMARY -> surfaceToken(SurfacePurpose.ACCENT, isDarkTheme)
            ButtonType.SECONDARY -> surfaceToken(SurfacePurpose.INVERSE, isDarkTheme)
            // SECONDARY and TERTIARY share the INVERSE fill, so they are told apart only by their
            // content color and border.
            ButtonType.TERTIARY -> surfaceToken(SurfacePurpose.INVERSE, isDarkTheme)
            ButtonType.QUATERNARY -> PrimitiveTokens.Default.COLORLESS
            ButtonType.DESTRUCTIVE -> surfaceToken(SurfacePurpose.ATTENTION, isDarkTheme)
            ButtonType.PLAIN -> PrimitiveTokens.Default.COLORLESS
        },
        disabledContainerColor = when (buttonType) {
            ButtonType.PRIMARY -> surfaceToken(SurfacePurpose.DISABLED, isDarkTheme)
            // When disabled, outlined types lose their fill while PRIMARY and DESTRUCTIVE switch
            // to the DISABLED surface, so a disabled outlined button is drawn by its border alone.
            ButtonType.SECONDARY -> PrimitiveTokens.Default.COLORLESS
            ButtonType.TERTIARY -> PrimitiveTokens.Default.COLORLESS
            ButtonType.QUATERNARY -> PrimitiveTokens.Default.COLORLESS
            ButtonType.DESTRUCTIVE -> surfaceToken(SurfacePurpose.DISABLED, isDarkTheme)
            ButtonType.PLAIN -> PrimitiveTokens.Default.COLORLESS
        },
        contentColor = when (buttonType) {
            ButtonType.PRIMARY -> contentToken(ContentPurpose.INVERSE, isDarkTheme)
            // Text uses ACCENT_DARK here, while the object color for the same type uses ACCENT, so
            // text and the object color can differ.
            ButtonType.SECONDARY -> contentToken(ContentPurpose.ACCENT_DARK, isDarkTheme)
            ButtonType.TERTIARY -> contentToken(ContentPurpose.PRIMARY, isDarkTheme)
            ButtonType.QUATERNARY -> contentToken(ContentPurpose.SECONDARY, isDarkTheme)
            ButtonType.DESTRUCTIVE -> contentToken(ContentPurpose.INVERSE, isDarkTheme)
            ButtonType.PLAIN -> contentToken(ContentPurpose.ACCENT_DARK, isDarkTheme)
        },
        disabledContentColor = when (buttonType) {
            // Disabled content is the same DISABLED token for every type.
            ButtonType.PRIMARY -> contentToken(ContentPurpose.DISABLED, isDarkTheme)
            ButtonType.SECONDARY -> contentToken(ContentPurpose.DISABLED, isDarkTheme)
            ButtonType.TERTIARY -> contentToken(ContentPurpose.DISABLED, isDarkTheme)
            ButtonType.QUATERNARY -> contentToken(ContentPurpose.DISABLED, isDarkTheme)
            ButtonType.DESTRUCTIVE -> contentToken(ContentPurpose.DISABLED, isDarkTheme)
            ButtonType.PLAIN -> contentToken(ContentPurpose.DISABLED, isDarkTheme)
        }
    )
}

/**
 * The width stays 1.dp for every type, including those whose color is COLORLESS, so only the color
 * changes between types.
 */
@Composable
fun TVerBorderStroke(buttonType: ButtonType, enabled: Boolean): BorderStroke {
    val isDarkTheme = isSystemInDarkTheme()
    return BorderStroke(
        width = 1.dp,
        color = if (enabled) {
            when (buttonType) {
                ButtonType.PRIMARY -> PrimitiveTokens.Default.COLORLESS
                ButtonType.SECONDARY -> borderToken(BorderPurpose.ACCENT, isDarkTheme)
                ButtonType.TERTIARY -> borderToken(BorderPurpose.SECONDARY, isDarkTheme)
                ButtonType.QUATERNARY -> borderToken(BorderPurpose.SECONDARY, isDarkTheme)
                ButtonType.DESTRUCTIVE -> PrimitiveTokens.Default.COLORLESS
                ButtonType.PLAIN -> PrimitiveTokens.Default.COLORLESS
            }
        } else {
            // Disabled outlined types switch to the DISABLED border. PRIMARY, DESTRUCTIVE and
            // PLAIN stay COLORLESS in both states.
            when (buttonType) {
                ButtonType.PRIMARY -> PrimitiveTokens.Default.COLORLESS
                ButtonType.SECONDARY -> borderToken(BorderPurpose.DISABLED, isDarkTheme)
                ButtonType.TERTIARY -> borderToken(BorderPurpose.DISABLED, isDarkTheme)
                ButtonType.QUATERNARY -> borderToken(BorderPurpose.DISABLED, isDarkTheme)
                ButtonType.DESTRUCTIVE -> PrimitiveTokens.Default.COLORLESS
                ButtonType.PLAIN -> PrimitiveTokens.Default.COLORLESS
            }
        }
    )
}

/**
 * Returns one color rather than a ButtonColors, so the caller passes `enabled`. For example,
 * SECONDARY enabled resolves to ContentPurpose.ACCENT, and disabled resolves to DISABLED.
 */
@Composable
fun TVerObjectColor(buttonType: ButtonType, enabled: Boolean): Color {
    val isDarkTheme = isSystemInDarkTheme()
    return if (enabled) {
        when (buttonType) {
            ButtonType.PRIMARY -> contentToken(ContentPurpose.INVERSE, isDarkTheme)
            ButtonType.SECONDARY -> contentToken(ContentPurpose.ACCENT, isDarkTheme)
            // TERTIARY uses SECONDARY here, whereas its text color above uses PRIMARY.
            ButtonType.TERTIARY -> contentToken(ContentPurpose.SECONDARY, isDarkTheme)
            ButtonType.QUATERNARY -> contentToken(ContentPurpose.SECONDARY, isDarkTheme)
            ButtonType.DESTRUCTIVE -> contentToken(ContentPurpose.INVERSE, isDarkTheme)
            ButtonType.PLAIN -> contentToken(ContentPurpose.ACCENT, isDarkTheme)
        }
    } else {
        when (buttonType) {
            ButtonType.PRIMARY -> contentToken(ContentPurpose.DISABLED, isDarkTheme)
            ButtonType.SECONDARY -> contentToken(ContentPurpose.DISABLED, isDarkTheme)
            ButtonType.TERTIARY -> contentToken(ContentPurpose.DISABLED, isDarkTheme)
            ButtonType.QUATERNARY -> contentToken(ContentPurpose.DISABLED, isDarkTheme)
            ButtonType.DESTRUCTIVE -> contentToken(ContentPurpose.DISABLED, isDarkTheme)
            ButtonType.PLAIN -> contentToken(ContentPurpose.DISABLED, isDarkTheme)
        }
    }
}
