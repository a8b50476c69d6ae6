/*
 * Defines fixed Compose text styles as read-only properties of a singleton object, each built once
 * when the object is first accessed. Every style uses the platform sans-serif family and differs
 * only in weight, size and line height. Line height follows a fixed ratio per group: display and
 * headline styles use 1.3 times the font size, body styles use 1.5 times, and label and
 * button-subtext styles use 1.0 times. A new size should keep its group's ratio.
 */
package jp.miveza.hamiand1.designsystem.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * TVer app text styles components
 */

object TVerTextStyle {

    /**
     * Line height 44.2 sp is 34 × 1.3, the ratio shared by all display and headline styles here.
     */
    val displayLarge = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W600,
        fontSize = 34.sp,
        lineHeight = 44.2.sp,
    )

    val displayMedium = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W600,
        fontSize = 28.sp,
        lineHeight = 36.4.sp,
    )

    val headlineXLarge = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W600,
        fontSize = 24.sp,
        lineHeight = 31.2.sp,
    )

    val headlineLarge = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W600,
        fontSize = 20.sp,
        lineHeight = 26.sp,
    )

    val headlineMedium = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W600,
        fontSize = 17.sp,
        lineHeight = 22.1.sp,
    )

    val headlineSmall = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W600,
        fontSize = 15.sp,
        lineHeight = 19.5.sp,
    )

    val headlineXSmall = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W600,
        fontSize = 13.sp,
        lineHeight = 16.9.sp,
    )

    /**
     * Body styles use weight W300 with line height 1.5 times the size, for example 15 × 1.5 = 22.5
     * sp. Each Bold variant keeps the same size and line height and only raises the weight to
     * W600.
     */
    val bodyLarge = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W300,
        fontSize = 15.sp,
        lineHeight = 22.5.sp,
    )

    val bodyLargeBold = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W600,
        fontSize = 15.sp,
        lineHeight = 22.5.sp,
    )

    val bodyMedium = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W300,
        fontSize = 13.sp,
        lineHeight = 19.5.sp,
    )

    val bodyMediumBold = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W600,
        fontSize = 13.sp,
        lineHeight = 19.5.sp,
    )

    val bodySmall = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W300,
        fontSize = 12.sp,
        lineHeight = 18.sp,
    )

    val bodySmallBold = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W600,
        fontSize = 12.sp,
        lineHeight = 18.sp,
    )

    val bodyXSmall = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W300,
        fontSize = 11.sp,
        lineHeight = 16.5.sp,
    )

    val bodyXSmallBold = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W600,
        fontSize = 11.sp,
        lineHeight = 16.5.sp,
    )

    /**
     * Label styles set line height equal to font size (15 sp here), so wrapped lines get no added
     * leading.
     */
    val labelLarge = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W600,
        fontSize = 15.sp,
        lineHeight = 15.sp,
    )

    val labelMedium = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W600,
        fontSize = 13.sp,
        lineHeight = 13.sp,
    )

    val labelSmall = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W600,
        fontSize = 12.sp,
        lineHeight = 12.sp,
    )

    /**
     * Unlike the labels, this style uses weight W300, but it keeps their 1.0 ratio with an 11 sp
     * size and an 11 sp line height.
     */
    val buttonSubtext = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.W300,
        fontSize = 11.sp,
        lineHeight = 11.sp,
    )
}
