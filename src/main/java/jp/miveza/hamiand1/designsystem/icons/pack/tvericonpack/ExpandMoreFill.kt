/*
 * Provides a 24 by 24 dp black downward-pointing triangle with rounded corners as a TVerIconPack
 * extension property. It is built once on first read and then returned from a private cache field.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

public val TVerIconPack.ExpandMoreFill: ImageVector
    get() {
        // A cached vector short-circuits the build.
        if (_expandMoreFill != null) {
            return _expandMoreFill!!
        }
        _expandMoreFill = Builder(
            name = "ExpandMoreFill", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // With one contour that does not cross itself, EvenOdd fills the same area NonZero
            // would.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Starts just right of the tip and runs up the right side to the rounded top-right
                // corner. It then goes along the flat top at y 8 from x 16 to 8, down the left
                // side, and curves under the tip near y 16.
                moveTo(12.8289f, 15.5571f)
                lineTo(16.8289f, 9.5514f)
                curveTo(17.2689f, 8.8908f, 16.7989f, 8.0f, 15.9989f, 8.0f)
                horizontalLineTo(7.9989f)
                curveTo(7.1989f, 8.0f, 6.7289f, 8.8908f, 7.1689f, 9.5514f)
                lineTo(11.1689f, 15.5571f)
                curveTo(11.5689f, 16.1476f, 12.4389f, 16.1476f, 12.8389f, 15.5571f)
                // Steps back 0.01 units to the exact start point before closing.
                horizontalLineTo(12.8289f)
                close()
            }
        }
        .build()
        return _expandMoreFill!!
    }

/**
 * Cache for the built icon; null before the first read.
 */
private var _expandMoreFill: ImageVector? = null
