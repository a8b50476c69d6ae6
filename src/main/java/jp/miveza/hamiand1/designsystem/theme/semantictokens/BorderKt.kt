/*
 * Maps a border purpose to a primitive color: borderToken picks the light or dark table from the
 * dark flag, which defaults to light. Each table is an exhaustive when over BorderPurpose, so a
 * new constant fails compilation until both tables handle it.
 */
@file:JvmName("BorderKt")

package jp.miveza.hamiand1.designsystem.theme.semantictokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens

@Composable
fun borderToken(
    purpose: BorderPurpose,
    dark: Boolean = false
): Color = if (dark) {
    borderTokenDark(purpose)
} else {
    borderTokenLight(purpose)
}

@Composable
fun borderTokenLight(purpose: BorderPurpose): Color = when (purpose) {
    BorderPurpose.PRIMARY -> PrimitiveTokens.Gray.T_90
    BorderPurpose.SECONDARY -> PrimitiveTokens.Gray.T_80
    BorderPurpose.INVERSE -> PrimitiveTokens.Default.WHITE
    BorderPurpose.DISABLED -> PrimitiveTokens.GrayOpacity.T_20
    BorderPurpose.ACCENT -> PrimitiveTokens.LightBlue.T_50
    BorderPurpose.ATTENTION -> PrimitiveTokens.Red.T_50
}

@Composable
fun borderTokenDark(purpose: BorderPurpose): Color = when (purpose) {
    // Of the six purposes only PRIMARY, SECONDARY and DISABLED change with theme; INVERSE, ACCENT
    // and ATTENTION repeat the light tokens.
    BorderPurpose.PRIMARY -> PrimitiveTokens.Gray.T_20
    BorderPurpose.SECONDARY -> PrimitiveTokens.Gray.T_30
    BorderPurpose.INVERSE -> PrimitiveTokens.Default.WHITE
    BorderPurpose.DISABLED -> PrimitiveTokens.WhiteOpacity.T_30
    BorderPurpose.ACCENT -> PrimitiveTokens.LightBlue.T_50
    BorderPurpose.ATTENTION -> PrimitiveTokens.Red.T_50
}
