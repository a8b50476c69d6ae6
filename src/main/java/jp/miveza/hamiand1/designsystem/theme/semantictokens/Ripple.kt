package jp.miveza.hamiand1.designsystem.theme.semantictokens

import androidx.compose.runtime.Composable
import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens

/**
 * Callers that omit isDarkTheme get the light mapping.
 */
@Composable
fun rippleToken(purpose: RipplePurpose, isDarkTheme: Boolean = false): Long {
    return if (isDarkTheme) rippleTokenDark(purpose) else rippleTokenLight(purpose)
}

@Composable
fun rippleTokenLight(purpose: RipplePurpose): Long {
    return when (purpose) {
        RipplePurpose.PRIMARY -> PrimitiveTokens.LightBlueOpacity.t_10_0d7
        RipplePurpose.SECONDARY -> PrimitiveTokens.WhiteOpacity.t_20_0d7
    }
}

/**
 * Dark maps every purpose to the same primitives as light, so a dark-only change is made here
 * alone.
 */
@Composable
fun rippleTokenDark(purpose: RipplePurpose): Long {
    return when (purpose) {
        RipplePurpose.PRIMARY -> PrimitiveTokens.LightBlueOpacity.t_10_0d7
        RipplePurpose.SECONDARY -> PrimitiveTokens.WhiteOpacity.t_20_0d7
    }
}
