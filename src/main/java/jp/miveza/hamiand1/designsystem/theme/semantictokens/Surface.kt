/*
 * Maps a surface purpose to a palette color, with surfaceToken choosing the light or dark table by
 * isDarkTheme. Light backgrounds mostly use T_95 tints and dark ones mostly use T_10 shades. Some
 * purposes map to the same color in both themes.
 */
package jp.miveza.hamiand1.designsystem.theme.semantictokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens

/**
 * isDarkTheme defaults to false, so callers that omit it get the light table, for example DEFAULT
 * resolves to Gray.T_95.
 */
@Composable
fun surfaceToken(purpose: SurfacePurpose, isDarkTheme: Boolean = false): Color {
    return if (isDarkTheme) surfaceTokenDark(purpose) else surfaceTokenLight(purpose)
}

@Composable
fun surfaceTokenLight(purpose: SurfacePurpose): Color {
    // The when has no else, so adding a SurfacePurpose entry stops compilation until both this
    // table and the dark one map it.
    return when (purpose) {
        SurfacePurpose.DEFAULT -> PrimitiveTokens.Gray.T_95
        SurfacePurpose.INVERSE -> PrimitiveTokens.Default.WHITE
        SurfacePurpose.DISABLED -> PrimitiveTokens.GrayOpacity.T_10
        SurfacePurpose.ACCENT -> PrimitiveTokens.LightBlue.T_50
        SurfacePurpose.ACCENT_BG -> PrimitiveTokens.LightBlue.T_95
        SurfacePurpose.REALTIME -> PrimitiveTokens.Orange.T_50
        SurfacePurpose.REALTIME_BG -> PrimitiveTokens.Orange.T_95
        // CHASE_PLAY_BG and CATEGORY_BG_03 resolve to Green.T_95 here and to Green.T_10 in the
        // dark table, so the two look the same in either theme.
        SurfacePurpose.CHASE_PLAY_BG -> PrimitiveTokens.Green.T_95
        SurfacePurpose.ATTENTION -> PrimitiveTokens.Red.T_50
        SurfacePurpose.ASSISTANCE -> PrimitiveTokens.LightBlue.T_30
        SurfacePurpose.SP_LIVE -> PrimitiveTokens.Red.T_40
        SurfacePurpose.SP_LIVE_BG -> PrimitiveTokens.Red.T_95
        SurfacePurpose.CATEGORY_BG_01 -> PrimitiveTokens.Yellow.T_95
        // This matches ACCENT_BG here, but in the dark table ACCENT_BG uses LightBlue.T_20 and
        // this uses LightBlue.T_10, so they only differ in dark mode.
        SurfacePurpose.CATEGORY_BG_02 -> PrimitiveTokens.LightBlue.T_95
        SurfacePurpose.CATEGORY_BG_03 -> PrimitiveTokens.Green.T_95
        SurfacePurpose.CATEGORY_BG_04 -> PrimitiveTokens.Red.T_95
        SurfacePurpose.CATEGORY_BG_05 -> PrimitiveTokens.Purple.T_95
        SurfacePurpose.CATEGORY_BG_06 -> PrimitiveTokens.Orange.T_95
        SurfacePurpose.CATEGORY_BG_07 -> PrimitiveTokens.Blue.T_95
    }
}

@Composable
fun surfaceTokenDark(purpose: SurfacePurpose): Color {
    return when (purpose) {
        SurfacePurpose.DEFAULT -> PrimitiveTokens.Gray.T_10
        // In dark mode INVERSE is a translucent black, not an opaque color like the light table's
        // WHITE.
        SurfacePurpose.INVERSE -> PrimitiveTokens.BlackOpacity.T_20
        SurfacePurpose.DISABLED -> PrimitiveTokens.WhiteOpacity.T_10
        // ACCENT, REALTIME, ASSISTANCE and SP_LIVE use the same color as in the light table.
        SurfacePurpose.ACCENT -> PrimitiveTokens.LightBlue.T_50
        SurfacePurpose.ACCENT_BG -> PrimitiveTokens.LightBlue.T_20
        SurfacePurpose.REALTIME -> PrimitiveTokens.Orange.T_50
        SurfacePurpose.REALTIME_BG -> PrimitiveTokens.Orange.T_10
        SurfacePurpose.CHASE_PLAY_BG -> PrimitiveTokens.Green.T_10
        SurfacePurpose.ATTENTION -> PrimitiveTokens.Red.T_20
        SurfacePurpose.ASSISTANCE -> PrimitiveTokens.LightBlue.T_30
        SurfacePurpose.SP_LIVE -> PrimitiveTokens.Red.T_40
        SurfacePurpose.SP_LIVE_BG -> PrimitiveTokens.Red.T_10
        // This is the only category background in the dark table that uses T_20 rather than T_10.
        SurfacePurpose.CATEGORY_BG_01 -> PrimitiveTokens.Yellow.T_20
        SurfacePurpose.CATEGORY_BG_02 -> PrimitiveTokens.LightBlue.T_10
        SurfacePurpose.CATEGORY_BG_03 -> PrimitiveTokens.Green.T_10
        SurfacePurpose.CATEGORY_BG_04 -> PrimitiveTokens.Red.T_10
        SurfacePurpose.CATEGORY_BG_05 -> PrimitiveTokens.Purple.T_10
        SurfacePurpose.CATEGORY_BG_06 -> PrimitiveTokens.Orange.T_10
        SurfacePurpose.CATEGORY_BG_07 -> PrimitiveTokens.Blue.T_10
    }
}
