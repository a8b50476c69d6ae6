/*
 * Draws a countdown ring in Compose: a translucent filled disc with an arc around it that shrinks
 * from a full circle to nothing over five seconds. The shared finished flag drives the cycle. The
 * first draw sets it, which moves the angle animation's target from 360 to 0. A click while
 * refreshable clears it, so the angle snaps back to 360 and the next draw starts the countdown
 * again.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview

import jp.miveza.hamiand1.tver.core.design.theme.TVerColor

@Composable
fun CircularAnimationView(modifier : Modifier = Modifier, refreshable : Boolean = false) {

    var finished = remember { mutableStateOf(false) }

    // While finished is false the target is 360 with a zero-length tween, so the arc snaps to
    // full; once it is true the angle falls linearly to 0 over 5000 ms.
    val currentAngle : Float by animateFloatAsState(
        if (finished.value) 0f else START_ANGLE,
        animationSpec = tween(
            durationMillis = if (finished.value) 5000 else 0,
            easing = LinearEasing
        )
    )

    val arcColor = TVerColor.provideTVerColor(type = TVerColor.ColorType.CONTENT_INVERSE)

    val circleColor = Color(0xB2202837)

    // Keyed on refreshable, so the lambda is rebuilt only when that flag changes; a click resets
    // nothing unless refreshable is true.
    val onClick = remember(refreshable) {{
        if (refreshable) {
            finished.value = false
        }
    }}

    Surface(onClick = onClick, enabled = refreshable) {

        Canvas(modifier = modifier
            .fillMaxSize()){
            // Writing state while drawing starts the countdown after each reset, because the flip
            // to true switches the animation to the five-second target.
            finished.value = true
            val canvasCenterXy = size.minDimension / 2f
            val canvasPaddingStroke = 15f / 2
            val innerStrokeWith = 5f
            val strokeWith = 10f
            // For a 100 px canvas, half is 50 and the disc radius is 37.5. The arc box spans 7.5
            // to 92.5 (size 85), so the 10 px stroke covers radius 37.5 to 47.5 and meets the disc
            // edge.
            drawCircle(color = circleColor, radius = canvasCenterXy - (innerStrokeWith / 2 + strokeWith))
            val cx = canvasCenterXy - canvasPaddingStroke
            val cr = cx * 2
            // The arc starts at -90 degrees, the top, and uses a negative sweep, so it runs
            // counterclockwise and shrinks back toward the top as currentAngle falls.
            drawArc(
                color = arcColor,
                startAngle = 270 - START_ANGLE,
                sweepAngle = -currentAngle,
                useCenter = false,
                topLeft = Offset(center.x - canvasCenterXy + canvasPaddingStroke, center.y - canvasCenterXy + canvasPaddingStroke),
                style = Stroke(strokeWith),
                size = Size(cr, cr)
            )
        }
    }
}

@Composable
@Preview
fun PreviewCircularAnimationView() {
    CircularAnimationView(Modifier.background(Color.Cyan), true)
}

private const val START_ANGLE = 360f
