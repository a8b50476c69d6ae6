/*
 * Builds a 24 by 24 black vector icon of four L-shaped bars, one per quadrant, each with its
 * corner near the centre and its arms reaching out to 3 or 21. The TVerIconPack extension getter
 * creates the ImageVector on first read, stores it in a file-private field, and returns that same
 * instance on every later read.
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

val TVerIconPack.ReductionOutline: ImageVector
    get() {
        // Only this getter assigns the field, and only with a built vector, so once it is non-null
        // the !! cannot fail.
        if (_reductionOutline != null) {
            return _reductionOutline!!
        }
        // Viewport and default size are both 24, so one path unit is 1 dp at default size; drawn
        // at 48 dp, each unit becomes 2 dp and the 2-unit bars become 4 dp thick.
        _reductionOutline = Builder(
            name = "ReductionOutline",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Opaque black fill and no stroke brush, so the stroke width, cap, join and miter
            // settings draw nothing.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Top-right bar: a strip along y 8 to 10 joined to one along x 14 to 16. Each
                // curveTo with a 0.55 control offset is close to a quarter circle of radius 1,
                // e.g. (14, 4) to (15, 3), which rounds the arm ends.
                moveTo(20.0f, 10.0f)
                horizontalLineTo(15.0f)
                curveTo(14.45f, 10.0f, 14.0f, 9.55f, 14.0f, 9.0f)
                verticalLineTo(4.0f)
                curveTo(14.0f, 3.45f, 14.45f, 3.0f, 15.0f, 3.0f)
                curveTo(15.55f, 3.0f, 16.0f, 3.45f, 16.0f, 4.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(20.0f)
                curveTo(20.55f, 8.0f, 21.0f, 8.45f, 21.0f, 9.0f)
                curveTo(21.0f, 9.55f, 20.55f, 10.0f, 20.0f, 10.0f)
                close()
                // Top-left bar, the mirror of the first across x = 12.
                moveTo(10.0f, 9.0f)
                verticalLineTo(4.0f)
                curveTo(10.0f, 3.45f, 9.55f, 3.0f, 9.0f, 3.0f)
                curveTo(8.45f, 3.0f, 8.0f, 3.45f, 8.0f, 4.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(4.0f)
                curveTo(3.45f, 8.0f, 3.0f, 8.45f, 3.0f, 9.0f)
                curveTo(3.0f, 9.55f, 3.45f, 10.0f, 4.0f, 10.0f)
                horizontalLineTo(9.0f)
                curveTo(9.55f, 10.0f, 10.0f, 9.55f, 10.0f, 9.0f)
                close()
                moveTo(10.0f, 20.0f)
                verticalLineTo(15.0f)
                curveTo(10.0f, 14.45f, 9.55f, 14.0f, 9.0f, 14.0f)
                horizontalLineTo(4.0f)
                curveTo(3.45f, 14.0f, 3.0f, 14.45f, 3.0f, 15.0f)
                curveTo(3.0f, 15.55f, 3.45f, 16.0f, 4.0f, 16.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(20.0f)
                curveTo(8.0f, 20.55f, 8.45f, 21.0f, 9.0f, 21.0f)
                curveTo(9.55f, 21.0f, 10.0f, 20.55f, 10.0f, 20.0f)
                close()
                // Bottom-right bar. The four subpaths never overlap, so their winding directions
                // do not change the NonZero fill.
                moveTo(16.0f, 20.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(20.0f)
                curveTo(20.55f, 16.0f, 21.0f, 15.55f, 21.0f, 15.0f)
                curveTo(21.0f, 14.45f, 20.55f, 14.0f, 20.0f, 14.0f)
                horizontalLineTo(15.0f)
                curveTo(14.45f, 14.0f, 14.0f, 14.45f, 14.0f, 15.0f)
                verticalLineTo(20.0f)
                curveTo(14.0f, 20.55f, 14.45f, 21.0f, 15.0f, 21.0f)
                curveTo(15.55f, 21.0f, 16.0f, 20.55f, 16.0f, 20.0f)
                close()
            }
        }.build()
        return _reductionOutline!!
    }

/**
 * Null until the getter is first read.
 */
private var _reductionOutline: ImageVector? = null
