package jp.miveza.hamiand1.designsystem.theme.semantictokens

import androidx.compose.runtime.Composable
import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens

/**
 * Omitting isDarkTheme selects the light table.
 */
@Composable
fun surfaceToken(purpose: SurfacePurpose, isDarkTheme: Boolean = false): Long {
    return if (isDarkTheme) surfaceTokenDark(purpose) else surfaceTokenLight(purpose)
}

/**
 * Background purposes use the 95 tone here. Several share a primitive, such as CHASE_PLAY_BG and
 * CATEGORY_BG_03, both Green t_95, yet editing one branch leaves the other unchanged.
 */
@Composable
fun surfaceTokenLight(purpose: SurfacePurpose): Long {
    return when (purpose) {
        SurfacePurpose.DEFAULT -> PrimitiveTokens.Gray.t_95_0d7
        SurfacePurpose.INVERSE -> PrimitiveTokens.Default.WHITE_0d7
        SurfacePurpose.DISABLED -> PrimitiveTokens.GrayOpacity.t_10_0d7
        SurfacePurpose.ACCENT -> PrimitiveTokens.LightBlue.t_50_0d7
        SurfacePurpose.ACCENT_BG -> PrimitiveTokens.LightBlue.t_95_0d7
        SurfacePurpose.REALTIME -> PrimitiveTokens.Orange.t_50_0d7
        SurfacePurpose.REALTIME_BG -> PrimitiveTokens.Orange.t_95_0d7
        SurfacePurpose.CHASE_PLAY_BG -> PrimitiveTokens.Green.t_95_0d7
        SurfacePurpose.ATTENTION -> PrimitiveTokens.Red.t_50_0d7
        SurfacePurpose.ASSISTANCE -> PrimitiveTokens.LightBlue.t_30_0d7
        SurfacePurpose.SP_LIVE -> PrimitiveTokens.Red.t_40_0d7
        SurfacePurpose.SP_LIVE_BG -> PrimitiveTokens.Red.t_95_0d7
        SurfacePurpose.CATEGORY_BG_01 -> PrimitiveTokens.Yellow.t_95_0d7
        SurfacePurpose.CATEGORY_BG_02 -> PrimitiveTokens.LightBlue.t_95_0d7
        SurfacePurpose.CATEGORY_BG_03 -> PrimitiveTokens.Green.t_95_0d7
        SurfacePurpose.CATEGORY_BG_04 -> PrimitiveTokens.Red.t_95_0d7
        SurfacePurpose.CATEGORY_BG_05 -> PrimitiveTokens.Purple.t_95_0d7
        SurfacePurpose.CATEGORY_BG_06 -> PrimitiveTokens.Orange.t_95_0d7
        SurfacePurpose.CATEGORY_BG_07 -> PrimitiveTokens.Blue.t_95_0d7
    }
}

/**
 * ACCENT, REALTIME, ASSISTANCE and SP_LIVE match the light table. Background purposes drop to the
 * 10 or 20 tone.
 */
@Composable
fun surfaceTokenDark(purpose: SurfacePurpose): Long {
    return when (purpose) {
        SurfacePurpose.DEFAULT -> PrimitiveTokens.Gray.t_10_0d7
        SurfacePurpose.INVERSE -> PrimitiveTokens.BlackOpacity.t_20_0d7
        SurfacePurpose.DISABLED -> PrimitiveTokens.WhiteOpacity.t_10_0d7
        SurfacePurpose.ACCENT -> PrimitiveTokens.LightBlue.t_50_0d7
        // ACCENT_BG and CATEGORY_BG_02 share LightBlue t_95 in light but differ here, t_20 against
        // t_10.
        SurfacePurpose.ACCENT_BG -> PrimitiveTokens.LightBlue.t_20_0d7
        SurfacePurpose.REALTIME -> PrimitiveTokens.Orange.t_50_0d7
        SurfacePurpose.REALTIME_BG -> PrimitiveTokens.Orange.t_10_0d7
        SurfacePurpose.CHASE_PLAY_BG -> PrimitiveTokens.Green.t_10_0d7
        SurfacePurpose.ATTENTION -> PrimitiveTokens.Red.t_20_0d7
        SurfacePurpose.ASSISTANCE -> PrimitiveTokens.LightBlue.t_30_0d7
        SurfacePurpose.SP_LIVE -> PrimitiveTokens.Red.t_40_0d7
        SurfacePurpose.SP_LIVE_BG -> PrimitiveTokens.Red.t_10_0d7
        SurfacePurpose.CATEGORY_BG_01 -> PrimitiveTokens.Yellow.t_20_0d7
        SurfacePurpose.CATEGORY_BG_02 -> PrimitiveTokens.LightBlue.t_10_0d7
        SurfacePurpose.CATEGORY_BG_03 -> PrimitiveTokens.Green.t_10_0d7
        SurfacePurpose.CATEGORY_BG_04 -> PrimitiveTokens.Red.t_10_0d7
        SurfacePurpose.CATEGORY_BG_05 -> PrimitiveTokens.Purple.t_10_0d7
        SurfacePurpose.CATEGORY_BG_06 -> PrimitiveTokens.Orange.t_10_0d7
        SurfacePurpose.CATEGORY_BG_07 -> PrimitiveTokens.Blue.t_00_0d7
    }
}
