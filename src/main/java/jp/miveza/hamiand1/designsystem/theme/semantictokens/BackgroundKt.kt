/*
 * Maps a background purpose to a primitive color by choosing the light or dark table from the dark
 * flag, then matching the purpose.
 */
@file:JvmName("BackgroundKt")

package jp.miveza.hamiand1.designsystem.theme.semantictokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens

/**
 * 背景カラートークンを取得
 *
 * @param purpose 背景カラーの用途
 * @param dark ダークテーマの場合はtrue
 * @return 背景カラー
 */
@Composable
fun backgroundToken(
    purpose: BackgroundPurpose,
    dark: Boolean = false
): Color = if (dark) {
    backgroundTokenDark(purpose)
} else {
    // dark defaults to false, so a call that omits it always gets the light table; nothing here
    // reads the system theme.
    backgroundTokenLight(purpose)
}

/**
 * ライトテーマ用の背景カラートークン
 */
@Composable
fun backgroundTokenLight(purpose: BackgroundPurpose): Color = when (purpose) {
    BackgroundPurpose.DEFAULT -> PrimitiveTokens.Gray.T_100
    // BLIGHT, CONTAINER_LOW and CONTAINER share one white token in the light table, so they only
    // diverge in the dark table.
    BackgroundPurpose.BLIGHT -> PrimitiveTokens.Default.WHITE
    BackgroundPurpose.CONTAINER_LOW -> PrimitiveTokens.Default.WHITE
    BackgroundPurpose.CONTAINER -> PrimitiveTokens.Default.WHITE
}

/**
 * ダークテーマ用の背景カラートークン
 */
@Composable
fun backgroundTokenDark(purpose: BackgroundPurpose): Color = when (purpose) {
    BackgroundPurpose.DEFAULT -> PrimitiveTokens.Gray.T_00
    BackgroundPurpose.BLIGHT -> PrimitiveTokens.Gray.T_02
    BackgroundPurpose.CONTAINER_LOW -> PrimitiveTokens.Gray.T_02
    BackgroundPurpose.CONTAINER -> PrimitiveTokens.Gray.T_05
}
