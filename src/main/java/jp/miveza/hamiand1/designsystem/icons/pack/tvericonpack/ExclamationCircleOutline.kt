/*
 * Provides a 24 by 24 dp black ring icon with a solid exclamation mark inside, as an extension
 * property on TVerIconPack. One NonZero path combines four contours, and their directions decide
 * which areas fill. The getter builds it once, caches it in a private field and returns the cached
 * instance on later reads.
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

public val TVerIconPack.ExclamationCircleOutline: ImageVector
    get() {
        // Skip rebuilding when the vector is already cached.
        if (_exclamationCircleOutline != null) {
            return _exclamationCircleOutline!!
        }
        // Coordinates are in a 24-unit viewport matching the 24 dp default size.
        _exclamationCircleOutline = Builder(
            name = "ExclamationCircleOutline", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer circle of radius 10 about (12, 12), traced top, right, bottom, left; call
                // the winding inside it +1.
                moveTo(12.0f, 2.0f)
                curveTo(17.51f, 2.0f, 22.0f, 6.49f, 22.0f, 12.0f)
                curveTo(22.0f, 17.51f, 17.51f, 22.0f, 12.0f, 22.0f)
                curveTo(6.49f, 22.0f, 2.0f, 17.51f, 2.0f, 12.0f)
                curveTo(2.0f, 6.49f, 6.49f, 2.0f, 12.0f, 2.0f)
                close()
                // Inner circle of radius 8, traced bottom, right, top, left, which is the opposite
                // turn. Inside it the winding is 0, so only a 2-unit ring stays filled.
                moveTo(12.0f, 20.0f)
                curveTo(16.41f, 20.0f, 20.0f, 16.41f, 20.0f, 12.0f)
                curveTo(20.0f, 7.59f, 16.41f, 4.0f, 12.0f, 4.0f)
                curveTo(7.59f, 4.0f, 4.0f, 7.59f, 4.0f, 12.0f)
                curveTo(4.0f, 16.41f, 7.59f, 20.0f, 12.0f, 20.0f)
                close()
                // The mark's stroke also turns opposite to the outer circle. Inside the empty
                // centre that gives winding -1, which is nonzero, so the mark is drawn solid
                // rather than cut out.
                moveTo(10.0f, 8.0f)
                curveTo(10.0f, 9.0f, 11.0f, 12.0f, 11.0f, 12.0f)
                curveTo(11.0f, 12.0f, 11.45f, 13.0f, 12.0f, 13.0f)
                curveTo(12.55f, 13.0f, 13.0f, 12.0f, 13.0f, 12.0f)
                curveTo(13.0f, 12.0f, 14.0f, 9.0f, 14.0f, 8.0f)
                curveTo(14.0f, 7.0f, 13.5f, 6.0f, 12.0f, 6.0f)
                curveTo(10.5f, 6.0f, 10.0f, 7.0f, 10.0f, 8.0f)
                close()
                // The dot from y 14.5 to 17.5 follows the same direction, so it is filled too.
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
        return _exclamationCircleOutline!!
    }

/**
 * Cached vector; null until first read.
 */
private var _exclamationCircleOutline: ImageVector? = null
