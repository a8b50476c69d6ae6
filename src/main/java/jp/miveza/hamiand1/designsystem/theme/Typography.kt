/*
 * Builds a Compose TextStyle for each TVerTypographyType, taking sizes and line heights as px
 * values and converting them with pxToSp. Callers pass the text color and font family, which are
 * copied into every style unchanged. The default Color.Unspecified leaves the color to be resolved
 * elsewhere, such as by the Text composable. Because the when is the function's return value and
 * has no else branch, it must be exhaustive, so adding a new TVerTypographyType value will not
 * compile until it gets its own branch here.
 */
package jp.miveza.hamiand1.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import jp.miveza.hamiand1.designsystem.tool.pxToSp

/**
 * TVerのタイポテーマ
 */
@Composable
fun provideTVerTypography(
    type: TVerTypographyType,
    color: Color = Color.Unspecified,
    family: FontFamily = FontFamily.SansSerif,
): TextStyle = when (type) {
    // Display and headline styles use weight W600 and a line height of 1.3 times the font size;
    // for example, 34 × 1.3 = 44.2. Keep this ratio when changing a size in this group.
    TVerTypographyType.DISPLAY_LARGE -> TextStyle(
        color = color,
        fontSize = 34f.pxToSp(),
        fontWeight = FontWeight.W600,
        fontFamily = family,
        lineHeight = 44.2f.pxToSp(),
    )
    TVerTypographyType.DISPLAY_MEDIUM -> TextStyle(
        color = color,
        fontSize = 28f.pxToSp(),
        fontWeight = FontWeight.W600,
        fontFamily = family,
        lineHeight = 36.4f.pxToSp(),
    )
    TVerTypographyType.HEADLINE_X_LARGE -> TextStyle(
        color = color,
        fontSize = 24f.pxToSp(),
        fontWeight = FontWeight.W600,
        fontFamily = family,
        lineHeight = 31.2f.pxToSp(),
    )
    TVerTypographyType.HEADLINE_LARGE -> TextStyle(
        color = color,
        fontSize = 20f.pxToSp(),
        fontWeight = FontWeight.W600,
        fontFamily = family,
        lineHeight = 26f.pxToSp(),
    )
    // The same 1.3 ratio applies here: 17 × 1.3 gives the 22.1 line height.
    TVerTypographyType.HEADLINE_MEDIUM -> TextStyle(
        color = color,
        fontSize = 17f.pxToSp(),
        fontWeight = FontWeight.W600,
        fontFamily = family,
        lineHeight = 22.1f.pxToSp(),
    )
    TVerTypographyType.HEADLINE_SMALL -> TextStyle(
        color = color,
        fontSize = 15f.pxToSp(),
        fontWeight = FontWeight.W600,
        fontFamily = family,
        lineHeight = 19.5f.pxToSp(),
    )
    // Body styles use a line height of 1.5 times the font size; for example, 15 × 1.5 = 22.5.
    // Plain body styles use the light weight W300.
    TVerTypographyType.BODY_LARGE -> TextStyle(
        color = color,
        fontSize = 15f.pxToSp(),
        fontWeight = FontWeight.W300,
        fontFamily = family,
        lineHeight = 22.5f.pxToSp(),
    )
    // Each _BOLD variant differs from its base style only in weight (W600 instead of W300). Size
    // and line height match, so switching between the two does not change how much vertical space
    // the text takes.
    TVerTypographyType.BODY_LARGE_BOLD -> TextStyle(
        color = color,
        fontSize = 15f.pxToSp(),
        fontWeight = FontWeight.W600,
        fontFamily = family,
        lineHeight = 22.5f.pxToSp(),
    )
    TVerTypographyType.BODY_MEDIUM -> TextStyle(
        color = color,
        fontSize = 13f.pxToSp(),
        fontWeight = FontWeight.W300,
        fontFamily = family,
        lineHeight = 19.5f.pxToSp(),
    )
    TVerTypographyType.BODY_MEDIUM_BOLD -> TextStyle(
        color = color,
        fontSize = 13f.pxToSp(),
        fontWeight = FontWeight.W600,
        fontFamily = family,
        lineHeight = 19.5f.pxToSp(),
    )
    // 12 × 1.5 = 18, which keeps this style on the body ratio.
    TVerTypographyType.BODY_SMALL -> TextStyle(
        color = color,
        fontSize = 12f.pxToSp(),
        fontWeight = FontWeight.W300,
        fontFamily = family,
        lineHeight = 18f.pxToSp(),
    )
    TVerTypographyType.BODY_SMALL_BOLD -> TextStyle(
        color = color,
        fontSize = 12f.pxToSp(),
        fontWeight = FontWeight.W600,
        fontFamily = family,
        lineHeight = 18f.pxToSp(),
    )
    TVerTypographyType.BODY_X_SMALL -> TextStyle(
        color = color,
        fontSize = 11f.pxToSp(),
        fontWeight = FontWeight.W300,
        fontFamily = family,
        lineHeight = 16.5f.pxToSp(),
    )
    TVerTypographyType.BODY_X_SMALL_BOLD -> TextStyle(
        color = color,
        fontSize = 11f.pxToSp(),
        fontWeight = FontWeight.W600,
        fontFamily = family,
        lineHeight = 16.5f.pxToSp(),
    )
    // Label styles set the line height equal to the font size, a 1.0 ratio, giving tight
    // single-line text at weight W600.
    TVerTypographyType.LABEL_LARGE -> TextStyle(
        color = color,
        fontSize = 15f.pxToSp(),
        fontWeight = FontWeight.W600,
        fontFamily = family,
        lineHeight = 15f.pxToSp(),
    )
    TVerTypographyType.LABEL_MEDIUM -> TextStyle(
        color = color,
        fontSize = 13f.pxToSp(),
        fontWeight = FontWeight.W600,
        fontFamily = family,
        lineHeight = 13f.pxToSp(),
    )
    TVerTypographyType.LABEL_SMALL -> TextStyle(
        color = color,
        fontSize = 12f.pxToSp(),
        fontWeight = FontWeight.W600,
        fontFamily = family,
        lineHeight = 12f.pxToSp(),
    )
    // Uses the same 1.0 ratio as the labels, 11 over 11, but at the light weight W300 like the
    // body styles.
    TVerTypographyType.BUTTON_SUBTEXT -> TextStyle(
        color = color,
        fontSize = 11f.pxToSp(),
        fontWeight = FontWeight.W300,
        fontFamily = family,
        lineHeight = 11f.pxToSp(),
    )
}
