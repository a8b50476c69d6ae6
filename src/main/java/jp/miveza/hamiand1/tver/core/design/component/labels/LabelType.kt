/*
 * Maps a label's type and size to its background color, tint color, text style and inner padding,
 * so a label can be styled from two small sealed choices. Duration uses fixed primitive tokens
 * that stay the same in light and dark. Default reads semantic roles from TVerColor, which picks
 * the light or dark palette from the system setting. textStyle carries a given color into the
 * typography.
 */
package jp.miveza.hamiand1.tver.core.design.component.labels

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens
import jp.miveza.hamiand1.tver.core.design.theme.TVerColor
import jp.miveza.hamiand1.tver.core.design.theme.TVerTypography

/**
 * ラベルのタイプ
 */
sealed interface LabelType {

    /**
     * デフォルトタイプ
     */
    data object Default : LabelType

    /**
     * 動画の長さを表すタイプ
     */
    data object Duration : LabelType
}

/**
 * ラベル背景色を提供する
 */
@Composable
fun labelBackgroundColor(
    labelType: LabelType,
    isForDarkTheme: Boolean,
): Color = when (labelType) {
    is LabelType.Duration -> PrimitiveTokens.GrayOpacity.T_70
    is LabelType.Default -> TVerColor.provideTVerColor(TVerColor.ColorType.SURFACE_DEFAULT)
}

/**
 * ラベルのアイコン/テキストの色を提供する
 */
@Composable
fun labelTintColor(
    labelType: LabelType,
    isForDarkTheme: Boolean,
): Color = when (labelType) {
    is LabelType.Duration -> PrimitiveTokens.Default.WHITE
    is LabelType.Default -> TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_SECONDARY)
}

/**
 * テキストスタイルを提供する
 */
@Composable
fun textStyle(
    labelSize: LabelSize,
    color: Color,
): TextStyle = when (labelSize) {
    is LabelSize.L -> {
        // The color argument is built into the returned TextStyle, so text drawn with this style
        // needs no separate color.
        TVerTypography.provideTVerTypography(
            type = TVerTypography.TypographyType.LABEL_MEDIUM,
            color = color,
        )
    }

    is LabelSize.S -> {
        TVerTypography.provideTVerTypography(
            type = TVerTypography.TypographyType.LABEL_MEDIUM,
            color = color,
        )
    }
}

/**
 * ラベルの内部余白を取得する
 */
@Composable
fun labelPadding(labelSize: LabelSize): Dp = when (labelSize) {
    is LabelSize.L -> 4.dp
    is LabelSize.S -> 2.dp
}
