/*
 * Maps a ripple purpose to a palette color, picking the light or dark table by isDarkTheme. Both
 * tables return the same colors: PRIMARY gives LightBlueOpacity.T_10 and SECONDARY gives
 * WhiteOpacity.T_20.
 */
package jp.miveza.hamiand1.designsystem.theme.semantictokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens

/**
 * isDarkTheme defaults to false, so callers that omit it get the light table.
 */
@Composable
fun rippleToken(purpose: RipplePurpose, isDarkTheme: Boolean = false): Color {
    return if (isDarkTheme) rippleTokenDark(purpose) else rippleTokenLight(purpose)
}

@Composable
fun rippleTokenLight(purpose: RipplePurpose): Color {
    return when (purpose) {
        RipplePurpose.PRIMARY -> PrimitiveTokens.LightBlueOpacity.T_10
        RipplePurpose.SECONDARY -> PrimitiveTokens.WhiteOpacity.T_20
    }
}

@Composable
fun rippleTokenDark(purpose: RipplePurpose): Color {
    return when (purpose) {
        RipplePurpose.PRIMARY -> PrimitiveTokens.LightBlueOpacity.T_10
        RipplePurpose.SECONDARY -> PrimitiveTokens.WhiteOpacity.T_20
    }
}
