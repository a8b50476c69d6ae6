/*
 * Describes a 24 by 24 icon as one even-odd path: a circle centered at (12, 12) with a triangle
 * inside it that shows as a hole. The getter returns the stored vector when it is set, and
 * otherwise builds, stores and returns it.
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
 * Filled circle of radius 9 with a play triangle cut out of it.
 * Built on the first read and cached afterwards.
 */
public val TVerIconPack.PlayCircleFill: ImageVector
    get() {
        if (_playCircleFill != null) {
            return _playCircleFill!!
        }
        _playCircleFill = ImageVector.Builder(
            name = "PlayCircleFill", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Both subpaths run clockwise on screen, so NonZero would count the triangle twice and
            // keep it filled; EvenOdd is what cuts it out.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(12.0f, 3.0f)
                // (12, 3) and (12, 21) are 18 apart, twice the radius 9, so each arc is exactly a
                // half circle.
                arcTo(9.0f, 9.0f, 0.0f, true, true, 12.0f, 21.0f)
                arcTo(9.0f, 9.0f, 0.0f, true, true, 12.0f, 3.0f)
                close()
                moveTo(10.0f, 8.0f)
                lineTo(16.0f, 12.0f)
                lineTo(10.0f, 16.0f)
                close()
            }
        }.build()
        return _playCircleFill!!
    }

private var _playCircleFill: ImageVector? = null
