/*
 * Provides a 24 by 24 dp black exclamation-in-circle icon on TVerIconPack: a solid disc of radius
 * 10 with the exclamation mark left as transparent holes. The getter builds the ImageVector once,
 * keeps it in a private field and returns that same instance afterwards.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

public val TVerIconPack.ExclamationCircleFill: ImageVector
    get() {
        // Reuse the cached vector when one exists.
        if (_exclamationCircleFill != null) {
            return _exclamationCircleFill!!
        }
        _exclamationCircleFill = Builder(
            name = "ExclamationCircleFill", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Under NonZero, a region is filled when the summed winding of the contours around it
            // is not zero, so whether a shape becomes a hole depends on each contour's direction.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer disc centred at (12, 12) with radius 10, drawn top, right, bottom, left.
                // Control offsets of 5.51 round the four cubic segments into a near circle.
                moveTo(12.0f, 2.0f)
                curveTo(17.51f, 2.0f, 22.0f, 6.49f, 22.0f, 12.0f)
                curveTo(22.0f, 17.51f, 17.51f, 22.0f, 12.0f, 22.0f)
                curveTo(6.49f, 22.0f, 2.0f, 17.51f, 2.0f, 12.0f)
                curveTo(2.0f, 6.49f, 6.49f, 2.0f, 12.0f, 2.0f)
                close()
                // The teardrop stroke of the mark spans y 6 to 13 and is drawn left, bottom,
                // right, top, the opposite turn to the disc. Its winding therefore cancels to zero
                // and it shows as a hole.
                moveTo(10.0f, 8.0f)
                curveTo(10.0f, 9.0f, 11.0f, 12.0f, 11.0f, 12.0f)
                curveTo(11.0f, 12.0f, 11.45f, 13.0f, 12.0f, 13.0f)
                curveTo(12.55f, 13.0f, 13.0f, 12.0f, 13.0f, 12.0f)
                curveTo(13.0f, 12.0f, 14.0f, 9.0f, 14.0f, 8.0f)
                curveTo(14.0f, 7.0f, 13.5f, 6.0f, 12.0f, 6.0f)
                curveTo(10.5f, 6.0f, 10.0f, 7.0f, 10.0f, 8.0f)
                close()
                // Rounded dot from y 14.5 to 17.5, also wound against the disc, so it is cut out
                // as well.
                moveTo(11.0f, 15.5f)
                lineTo(11.0f, 16.5f)
                curveTo(11.0f, 17.05f, 11.45f, 17.5f, 12.0f, 17.5f)
                curveTo(12.55f, 17.5f, 13.0f, 17.05f, 13.0f, 16.5f)
                lineTo(13.0f, 15.5f)
                curveTo(13.0f, 14.95f, 12.55f, 14.5f, 12.0f, 14.5f)
                curveTo(11.45f, 14.5f, 11.0f, 14.95f, 11.0f, 15.5f)
                close()
            }
        }
        .build()
        return _exclamationCircleFill!!
    }

/**
 * Cached vector; null until first read.
 */
private var _exclamationCircleFill: ImageVector? = null
