/*
 * Builds a 24 by 24 dp vector icon on the first read and caches it in a file-private field, so
 * later reads of ExpansionFill return that same object. The icon is four separate L-shaped corner
 * brackets, one at each corner of the square spanning 3 to 21. Each bracket is a closed subpath
 * two units thick with rounded arm ends. All four share one black, NonZero-filled path, so they
 * render as solid strokes.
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

public val TVerIconPack.ExpansionFill: ImageVector
    get() {
        val current = _expansionFill
        if (current != null) {
            return current
        }
        // The built icon goes straight into the cache field instead of a local, which is why the
        // return below reads the field again.
        _expansionFill = ImageVector.Builder(
            name = "ExpansionFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(10f, 20f)
                // The control points sit 0.55 from the corner toward each end, the usual cubic
                // approximation of a quarter circle of radius 1. For example, this curve rounds
                // the arm end from (10, 20) to (9, 19).
                curveTo(10f, 19.45f, 9.55f, 19f, 9f, 19f)
                horizontalLineTo(5f)
                verticalLineTo(15f)
                curveTo(5f, 14.45f, 4.55f, 14f, 4f, 14f)
                curveTo(3.45f, 14f, 3f, 14.45f, 3f, 15f)
                verticalLineTo(20f)
                curveTo(3f, 20.55f, 3.45f, 21f, 4f, 21f)
                horizontalLineTo(9f)
                curveTo(9.55f, 21f, 10f, 20.55f, 10f, 20f)
                close()

                // This is the bottom-right bracket, with its outer corner at (21, 21) and arms
                // reaching to y 14 and x 14. The top-right and top-left subpaths below mirror it,
                // with corners at (21, 3) and (3, 3).
                moveTo(21f, 20f)
                verticalLineTo(15f)
                curveTo(21f, 14.45f, 20.55f, 14f, 20f, 14f)
                curveTo(19.45f, 14f, 19f, 14.45f, 19f, 15f)
                verticalLineTo(19f)
                horizontalLineTo(15f)
                curveTo(14.45f, 19f, 14f, 19.45f, 14f, 20f)
                curveTo(14f, 20.55f, 14.45f, 21f, 15f, 21f)
                horizontalLineTo(20f)
                curveTo(20.55f, 21f, 21f, 20.55f, 21f, 20f)
                close()

                moveTo(21f, 9f)
                verticalLineTo(4f)
                curveTo(21f, 3.45f, 20.55f, 3f, 20f, 3f)
                horizontalLineTo(15f)
                curveTo(14.45f, 3f, 14f, 3.45f, 14f, 4f)
                curveTo(14f, 4.55f, 14.45f, 5f, 15f, 5f)
                horizontalLineTo(19f)
                verticalLineTo(9f)
                curveTo(19f, 9.55f, 19.45f, 10f, 20f, 10f)
                curveTo(20.55f, 10f, 21f, 9.55f, 21f, 9f)
                close()

                moveTo(5f, 9f)
                verticalLineTo(5f)
                horizontalLineTo(9f)
                curveTo(9.55f, 5f, 10f, 4.55f, 10f, 4f)
                curveTo(10f, 3.45f, 9.55f, 3f, 9f, 3f)
                horizontalLineTo(4f)
                curveTo(3.45f, 3f, 3f, 3.45f, 3f, 4f)
                verticalLineTo(9f)
                curveTo(3f, 9.55f, 3.45f, 10f, 4f, 10f)
                curveTo(4.55f, 10f, 5f, 9.55f, 5f, 9f)
                close()
            }
        }.build()
        // The field cannot be null here because it was assigned just above.
        return _expansionFill!!
    }

private var _expansionFill: ImageVector? = null
