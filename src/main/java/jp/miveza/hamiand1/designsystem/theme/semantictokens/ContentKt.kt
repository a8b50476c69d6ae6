/*
 * Maps a content purpose to a primitive color: contentToken picks the light or dark table from the
 * dark flag. Each table is an exhaustive when over all eleven ContentPurpose constants, so a new
 * constant must be added to both.
 */
@file:JvmName("ContentKt")

package jp.miveza.hamiand1.designsystem.theme.semantictokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens

/**
 * コンテンツカラートークンを取得
 *
 * @param purpose コンテンツカラーの用途
 * @param dark ダークテーマの場合はtrue
 * @return コンテンツカラー
 */
@Composable
fun contentToken(
    purpose: ContentPurpose,
    dark: Boolean = false
): Color = if (dark) {
    contentTokenDark(purpose)
} else {
    contentTokenLight(purpose)
}

/**
 * ライトテーマ用のコンテンツカラートークン
 */
@Composable
fun contentTokenLight(purpose: ContentPurpose): Color = when (purpose) {
    // PRIMARY uses Gray.T_00 here and Gray.T_100 in dark, the reverse of the background DEFAULT
    // pairing.
    ContentPurpose.PRIMARY -> PrimitiveTokens.Gray.T_00
    ContentPurpose.SECONDARY -> PrimitiveTokens.Gray.T_30
    ContentPurpose.TERTIARY -> PrimitiveTokens.Gray.T_50
    ContentPurpose.DISABLED -> PrimitiveTokens.GrayOpacity.T_30
    ContentPurpose.INVERSE -> PrimitiveTokens.Default.WHITE
    ContentPurpose.ACCENT -> PrimitiveTokens.LightBlue.T_50
    // ACCENT_DARK differs from ACCENT only in the light table; in dark both resolve to
    // LightBlue.T_50.
    ContentPurpose.ACCENT_DARK -> PrimitiveTokens.LightBlue.T_30
    ContentPurpose.REALTIME -> PrimitiveTokens.Orange.T_50
    ContentPurpose.CHASE_PLAY -> PrimitiveTokens.Green.T_50
    ContentPurpose.ATTENTION -> PrimitiveTokens.Red.T_50
    // TERTIARY, INVERSE, ACCENT and SP_LIVE map to the same tokens in both tables.
    ContentPurpose.SP_LIVE -> PrimitiveTokens.Red.T_40
}

/**
 * ダークテーマ用のコンテンツカラートークン
 */
@Composable
fun contentTokenDark(purpose: ContentPurpose): Color = when (purpose) {
    ContentPurpose.PRIMARY -> PrimitiveTokens.Gray.T_100
    ContentPurpose.SECONDARY -> PrimitiveTokens.Gray.T_70
    ContentPurpose.TERTIARY -> PrimitiveTokens.Gray.T_50
    // DISABLED switches from a gray-opacity token to a white-opacity token at the same T_30 step.
    ContentPurpose.DISABLED -> PrimitiveTokens.WhiteOpacity.T_30
    ContentPurpose.INVERSE -> PrimitiveTokens.Default.WHITE
    ContentPurpose.ACCENT -> PrimitiveTokens.LightBlue.T_50
    ContentPurpose.ACCENT_DARK -> PrimitiveTokens.LightBlue.T_50
    ContentPurpose.REALTIME -> PrimitiveTokens.Orange.T_60
    ContentPurpose.CHASE_PLAY -> PrimitiveTokens.Green.T_70
    ContentPurpose.ATTENTION -> PrimitiveTokens.Red.T_70
    ContentPurpose.SP_LIVE -> PrimitiveTokens.Red.T_40
}
