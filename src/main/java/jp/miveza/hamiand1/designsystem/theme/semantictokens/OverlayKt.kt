/*
 * Maps an overlay purpose to a primitive color by choosing the light or dark table from the dark
 * flag, which defaults to light.
 */
@file:JvmName("OverlayKt")

package jp.miveza.hamiand1.designsystem.theme.semantictokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens

@Composable
fun overlayToken(
    purpose: OverlayPurpose,
    dark: Boolean = false
): Color = if (dark) {
    overlayTokenDark(purpose)
} else {
    overlayTokenLight(purpose)
}

@Composable
fun overlayTokenLight(purpose: OverlayPurpose): Color = when (purpose) {
    OverlayPurpose.PRIMARY -> PrimitiveTokens.GrayOpacity.T_60
    OverlayPurpose.SECONDARY -> PrimitiveTokens.GrayOpacity.T_30
    // Only DISABLED changes with theme: it is a white-opacity token here and a gray-opacity token
    // in dark, while PRIMARY and SECONDARY are identical in both tables.
    OverlayPurpose.DISABLED -> PrimitiveTokens.WhiteOpacity.T_60
}

@Composable
fun overlayTokenDark(purpose: OverlayPurpose): Color = when (purpose) {
    OverlayPurpose.PRIMARY -> PrimitiveTokens.GrayOpacity.T_60
    OverlayPurpose.SECONDARY -> PrimitiveTokens.GrayOpacity.T_30
    OverlayPurpose.DISABLED -> PrimitiveTokens.GrayOpacity.T_60
}
