/*
 * Supplies a filled information icon for the icon pack: one even-odd path holds a circle and two
 * rectangles, so the rectangles show as holes. The getter caches the vector in
 * _informationCircleFill.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

/**
 * Filled circle of radius 9 with the letter i cut out of it.
 * Built on the first read and cached afterwards.
 */
public val TVerIconPack.InformationCircleFill: ImageVector
    get() {
        if (_informationCircleFill != null) {
            return _informationCircleFill!!
        }
        _informationCircleFill = ImageVector.Builder(
            name = "InformationCircleFill", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // EvenOdd is what empties the stem and dot: they wind the same way as the circle, so
            // NonZero would count them twice and fill them.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(12.0f, 3.0f)
                // Two half-circle arcs of radius 9, from (12, 3) to (12, 21) and back, make a full
                // circle centred on (12, 12).
                arcTo(9.0f, 9.0f, 0.0f, true, true, 12.0f, 21.0f)
                arcTo(9.0f, 9.0f, 0.0f, true, true, 12.0f, 3.0f)
                close()
                // The stem is 2 by 7, from (11, 10) to (13, 17); the 2 by 2 dot at (11, 7) to (13,
                // 9) sits 1 unit above it.
                moveTo(11.0f, 10.0f)
                lineTo(13.0f, 10.0f)
                lineTo(13.0f, 17.0f)
                lineTo(11.0f, 17.0f)
                close()
                moveTo(11.0f, 7.0f)
                lineTo(13.0f, 7.0f)
                lineTo(13.0f, 9.0f)
                lineTo(11.0f, 9.0f)
                close()
            }
        }.build()
        return _informationCircleFill!!
    }

private var _informationCircleFill: ImageVector? = null
