/*
 * Converts sizes between Compose dp, sp and plain floats using the current LocalDensity, so every
 * function here must run inside composition. Pixel conversions multiply or divide by density,
 * while sp conversions divide or multiply by fontScale, which makes text keep a fixed dp size
 * whatever the user's text scale is.
 */
package jp.miveza.hamiand1.designsystem.tool

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun dpToPx(dp: Dp): Float {
    val density: Float = LocalDensity.current.density
    // Example: 8.dp at density 2.75 gives 22f px.
    return dp.value * density
}

@Composable
fun pxToDp(px: Float): Dp {
    val density: Float = LocalDensity.current.density
    return (px / density).dp
}

@Composable
fun dpToSp(dp: Dp): TextUnit {
    val density: Float = LocalDensity.current.density
    val fontScale: Float = LocalDensity.current.fontScale
    // Dividing by fontScale cancels the user's text scale: 12.dp at fontScale 1.2 gives 10.sp,
    // which renders as 12 dp.
    return (dp.value / fontScale).sp
}

@Composable
fun spToDp(sp: TextUnit): Dp {
    val density: Float = LocalDensity.current.density
    val fontScale: Float = LocalDensity.current.fontScale
    return (sp.value * fontScale).dp
}

/**
 * px is the design's size value, as Typography passes it (34f.pxToSp() for 34), not device pixels:
 * dividing by fontScale only keeps the text at that size in dp.
 */
@Composable
fun pxToSp(px: Float): TextUnit {
    val fontScale: Float = LocalDensity.current.fontScale
    return (px / fontScale).sp
}

@Composable
@JvmName("floatPxToSp")
fun Float.pxToSp(): TextUnit = pxToSp(this)

@Composable
fun spToPx(sp: TextUnit): Float {
    val density: Float = LocalDensity.current.density
    val fontScale: Float = LocalDensity.current.fontScale
    // Example: 10.sp with fontScale 1.5 and density 2 gives 30f, the rendered pixel size.
    return (sp.value * fontScale * density)
}
